/*
 * Converts API Demonstrateur objects into UniverseEntity rows, turning every null text value into
 * an empty string. universeListMapper applies universeMapper to each item and keeps the input
 * order.
 */
package com.cyvivik.ceatechkreactive.service.room.entity

import com.cyvivik.ceatechkreactive.service.api.Demonstrateur

fun universeMapper(
    demonstrateur: Demonstrateur
): UniverseEntity {
    val id = demonstrateur.id ?: ""
    val name = demonstrateur.name ?: ""
    val img = demonstrateur.img ?: ""
    val demonstrators = demonstrateur.details
    // A null details list gives three null lists rather than empty ones, so a missing list stays
    // distinct from an empty one.
    if (demonstrators != null) {
        val demonstratorsId = mutableListOf<String>()
        val demonstratorsName = mutableListOf<String>()
        val demonstratorsImg = mutableListOf<String>()
        // Each detail adds exactly one entry to all three lists, even when its fields are null, so
        // indexes stay aligned. For example, two details where the second has a null name give
        // names ["a", ""] and ids of length 2.
        for (cur in demonstrators) {
            demonstratorsId.add(cur.id ?: "")
            demonstratorsName.add(cur.name ?: "")
            demonstratorsImg.add(cur.img ?: "")
        }
        return UniverseEntity(id, name, img, demonstratorsId, demonstratorsName, demonstratorsImg)
    } else {
        return UniverseEntity(id, name, img, null, null, null)
    }
}

fun universeListMapper(demonstrators: List<Demonstrateur>): List<UniverseEntity> {
    val res = mutableListOf<UniverseEntity>()
    for (cur in demonstrators) {
        res.add(universeMapper(cur))
    }
    return res
}
