/*
 * View contract for a screen that shows one demonstrator and reports whether rating it succeeded.
 */
package com.cyvivik.ceatechkreactive.view

import com.cyvivik.ceatechkreactive.service.room.entity.DemonstratorEntity

interface AdministratorDetailView : BaseView {

    fun showDemonstrator(demonstratorEntity: DemonstratorEntity)

    fun rateSuccess()

    fun rateFailure()
}
