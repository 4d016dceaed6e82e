/*
 * Top-level helpers that cache API models in the Room database, one table per kind, each reached
 * through the AppDataBase singleton. Every save wipes its table before inserting the mapped
 * entities, so a table holds only the latest saved batch. Each getter reads that batch back, so
 * reads depend on a matching save having run first.
 */
package com.cyvivik.ceatechkreactive.service.utils

import android.content.Context

import com.cyvivik.ceatechkreactive.service.api.Client
import com.cyvivik.ceatechkreactive.service.api.Demonstrateur
import com.cyvivik.ceatechkreactive.service.api.Programme
import com.cyvivik.ceatechkreactive.service.api.Visit
import com.cyvivik.ceatechkreactive.service.room.AppDataBase
import com.cyvivik.ceatechkreactive.service.room.entity.ClientEntity
import com.cyvivik.ceatechkreactive.service.room.entity.DemonstratorEntity
import com.cyvivik.ceatechkreactive.service.room.entity.ProgrammeEntity
import com.cyvivik.ceatechkreactive.service.room.entity.UniverseEntity
import com.cyvivik.ceatechkreactive.service.room.entity.VisitEntity
import com.cyvivik.ceatechkreactive.service.room.entity.clientMapper
import com.cyvivik.ceatechkreactive.service.room.entity.demonstratorListMapper
import com.cyvivik.ceatechkreactive.service.room.entity.programmeListMapper
import com.cyvivik.ceatechkreactive.service.room.entity.universeListMapper
import com.cyvivik.ceatechkreactive.service.room.entity.visitMapper

fun saveClient(context: Context, client: Client) {
    val db = AppDataBase.getInstance(context.applicationContext).clientDao()
    db?.apply {
        // Clearing first keeps the table to a single client row, which getClient reads back at
        // index 0.
        deleteAll()
        insert(clientMapper(client))
    }
}

fun getClient(context: Context): ClientEntity? {
    val db = AppDataBase.getInstance(context.applicationContext).clientDao()
    // Because apply is inline, the return inside it leaves getClient itself, and the trailing
    // return null runs only when the DAO is null.
    db?.apply {
        // This needs a row stored by saveClient; on an empty result the index lookup fails instead
        // of yielding null.
        return getAll()[0]
    }
    return null
}

fun saveProgrammes(context: Context, programmes: List<Programme>) {
    val db = AppDataBase.getInstance(context.applicationContext).programmesDao()
    db?.apply {
        // Because the whole list is replaced, programmes absent from the new batch are dropped.
        deleteAll()
        insertAll(programmeListMapper(programmes))
    }
}

fun getProgrammes(context: Context): List<ProgrammeEntity>? {
    val db = AppDataBase.getInstance(context.applicationContext).programmesDao()
    db?.apply {
        return getAll()
    }
    return null
}

fun saveVisit(context: Context, visit: Visit) {
    val db = AppDataBase.getInstance(context.applicationContext).visitDao()
    db?.apply {
        deleteAll()
        insert(visitMapper(visit))
    }
}

fun getVisit(context: Context): VisitEntity? {
    val db = AppDataBase.getInstance(context.applicationContext).visitDao()
    db?.apply {
        // Unlike getClient, firstOrNull yields null on an empty table.
        return getAll().firstOrNull()
    }
    return null
}

/**
 * This takes the same Demonstrateur list as saveDemonstrator, and universeListMapper decides which
 * universe rows result.
 */
fun saveUniverse(context: Context, demonstrateurs: List<Demonstrateur>) {
    val db = AppDataBase.getInstance(context.applicationContext).universeDao()
    db?.apply {
        deleteAll()
        insertAll(universeListMapper(demonstrateurs))
    }
}

fun getUniverse(context: Context): List<UniverseEntity>? {
    val db = AppDataBase.getInstance(context.applicationContext).universeDao()
    db?.apply {
        return getAll()
    }
    return null
}

fun saveDemonstrator(context: Context, demonstrateurs: List<Demonstrateur>) {
    val db = AppDataBase.getInstance(context.applicationContext).demonstratorDao()
    db?.apply {
        deleteAll()
        insertAll(demonstratorListMapper(demonstrateurs))
    }
}

/**
 * Returns the first demonstrator matched by both ids, or null when nothing matches or the DAO is
 * null. The query runs once for the emptiness check and again to fetch the element.
 */
fun getDemonstratorByIdUniverse(context: Context, idUniverse: String, idDemonstrator: String): DemonstratorEntity? {
    val db = AppDataBase.getInstance(context.applicationContext).demonstratorDao()
    db?.apply {
        return if(getAllByUniverseId(idUniverse, idDemonstrator).isEmpty()){
            null
        } else {
            getAllByUniverseId(idUniverse, idDemonstrator)[0]
        }
    }
    return null
}
