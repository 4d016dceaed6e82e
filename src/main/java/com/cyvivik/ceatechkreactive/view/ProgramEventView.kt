/*
 * View contract that receives the programme list to display, along with error display.
 */
package com.cyvivik.ceatechkreactive.view

import com.cyvivik.ceatechkreactive.service.room.entity.ProgrammeEntity

interface ProgramEventView : BaseView {

    fun updateData(programmes: List<ProgrammeEntity>)

}
