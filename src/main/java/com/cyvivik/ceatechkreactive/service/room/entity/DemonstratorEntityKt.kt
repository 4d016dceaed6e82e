/*
 * Flattens API demonstrator groups into DemonstratorEntity rows: demonstratorListMapper walks each
 * group's details and calls demonstratorMapper for each one, passing the group's id as idUniverse;
 * null strings become empty strings.
 */
@file:JvmName("DemonstratorEntityKt")

package com.cyvivik.ceatechkreactive.service.room.entity

import com.cyvivik.ceatechkreactive.service.api.Demonstrateur
import com.cyvivik.ceatechkreactive.service.api.DetailDemonstrateur

/**
 * Splits medias into three lists of equal length in the same order, so a media's icon, name and
 * file share an index; if medias is null, all three lists are null rather than empty.
 */
fun demonstratorMapper(demonstrateur: DetailDemonstrateur, idUniverse : String): DemonstratorEntity {
    return DemonstratorEntity(
        idDemonstrator = demonstrateur.id ?: "",
        idUniverse = idUniverse,
        name = demonstrateur.name ?: "",
        img = demonstrateur.img ?: "",
        description = demonstrateur.description ?: "",
        mediasImg = if (demonstrateur.medias != null) {
            demonstrateur.medias.map {
                // A null value is stored as an empty string so the three lists stay aligned.
                if (it.icon == null) {
                    ""
                } else {
                    it.icon
                }
            } as MutableList<String>
        } else {
            null
        },
        mediasName = if (demonstrateur.medias != null) {
            demonstrateur.medias.map {
                if (it.name == null) {
                    ""
                } else {
                    it.name
                }
            } as MutableList<String>
        } else {
            null
        },
        mediasUrl = if (demonstrateur.medias != null) {
            demonstrateur.medias.map {
                if (it.file == null) {
                    ""
                } else {
                    it.file
                }
            } as MutableList<String>
        } else {
            null
        },
    )

}

fun demonstratorListMapper(demonstrateurs: List<Demonstrateur>): List<DemonstratorEntity> {

    val demonstratorEntityList: MutableList<DemonstratorEntity> = mutableListOf()

    // Example: group A with two details and group B with null details give two rows, both with A's
    // id as idUniverse; B adds nothing.
    demonstrateurs.forEach {
        if (it.details != null) {
            it.details.forEach { detail ->
                demonstratorEntityList.add(
                    demonstratorMapper(
                        detail,
                        idUniverse = it.id ?: ""
                    )
                )
            }
        }
    }

    return demonstratorEntityList

}
