/*
 * View contract that receives the universe list to display, along with error display.
 */
package com.cyvivik.ceatechkreactive.view

import com.cyvivik.ceatechkreactive.service.room.entity.UniverseEntity

interface ListDemonstratorView : BaseView {

    fun updateData(universes: List<UniverseEntity>)
}
