/*
 * Maps API programmes to ProgrammeEntity rows: programmeListMapper puts two fixed placeholder rows
 * first and then one mapped row per programme, in input order.
 */
@file:JvmName("ProgrammeEntityKt")

package com.cyvivik.ceatechkreactive.service.room.entity

import com.cyvivik.ceatechkreactive.service.api.Programme
import com.cyvivik.ceatechkreactive.ui.adapters.item.TYPE_AR
import com.cyvivik.ceatechkreactive.ui.adapters.item.TYPE_PROGRAMME
import com.cyvivik.ceatechkreactive.ui.adapters.item.TYPE_TITLE

fun programmeMapper(programme: Programme): ProgrammeEntity {
    val id = programme.id ?: ""
    val time = programme.time ?: ""
    val name = programme.name ?: ""
    // Null details give two empty lists; each detail adds one entry to both lists, an empty string
    // when its value is null, so the lists stay the same length.
    val detailsName = mutableListOf<String>()
    val detailsImg = mutableListOf<String>()
    programme.details?.forEach {
        if (it.name != null) {
            detailsName.add(it.name)
        } else {
            detailsName.add("")
        }
        if (it.img != null) {
            detailsImg.add(it.img)
        } else {
            detailsImg.add("")
        }
    }
    return ProgrammeEntity(id, TYPE_PROGRAMME, time, name, detailsName, detailsImg)
}


fun programmeListMapper(programmes: List<Programme>): MutableList<ProgrammeEntity> {
    val items = mutableListOf<ProgrammeEntity>()
    // Example: three programmes yield five rows, TYPE_AR, then TYPE_TITLE, then three
    // TYPE_PROGRAMME rows.
    items.add(ProgrammeEntity("0", TYPE_AR, "0", "0", mutableListOf<String>(), mutableListOf<String>()))
    items.add(ProgrammeEntity("0", TYPE_TITLE, "0", "0", mutableListOf<String>(), mutableListOf<String>()))
    programmes.forEach {
        items.add(programmeMapper(it))
    }
    return items
}
