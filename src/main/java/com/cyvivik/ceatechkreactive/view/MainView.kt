/*
 * Main screen contract for disconnection, progress display and a first-connection prompt. It also
 * switches the displayed content among the demonstrator list, the program, the survey and visit
 * information built from a client and a visit entity.
 */
package com.cyvivik.ceatechkreactive.view

import com.cyvivik.ceatechkreactive.service.room.entity.ClientEntity
import com.cyvivik.ceatechkreactive.service.room.entity.VisitEntity

interface MainView : BaseView {
    fun disconnection()

    fun showFirstConnection()

    fun showListDemonstratorFragment()

    fun showInfoVisit(clientEntity: ClientEntity, visitEntity: VisitEntity)

    fun showProgramFragment()

    fun displayAfter()

    fun displayBeforeFragment()

    fun showProgress()

    fun hideProgress()

    fun surveyFinished()

    fun displaySurvey()

    fun displayJ1()
}
