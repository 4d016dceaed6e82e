/*
 * Declares the Room database stored in ceatech.db, with five entity tables and one DAO getter per
 * table; callers get the shared database from getInstance and then call a DAO getter.
 */
package com.cyvivik.ceatechkreactive.service.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cyvivik.ceatechkreactive.service.room.dao.ClientDao
import com.cyvivik.ceatechkreactive.service.room.dao.DemonstratorDao
import com.cyvivik.ceatechkreactive.service.room.dao.ProgrammeDao
import com.cyvivik.ceatechkreactive.service.room.dao.UniverseDao
import com.cyvivik.ceatechkreactive.service.room.dao.VisitDao
import com.cyvivik.ceatechkreactive.service.room.entity.ClientEntity
import com.cyvivik.ceatechkreactive.service.room.entity.DemonstratorEntity
import com.cyvivik.ceatechkreactive.service.room.entity.ProgrammeEntity
import com.cyvivik.ceatechkreactive.service.room.entity.UniverseEntity
import com.cyvivik.ceatechkreactive.service.room.entity.VisitEntity

/**
 * Changing any listed entity changes the schema, which Room checks against this version number.
 */
@Database(entities = [ClientEntity::class,ProgrammeEntity::class,VisitEntity::class,UniverseEntity::class,DemonstratorEntity::class],version = 1)
abstract class AppDataBase:RoomDatabase() {

    companion object {
        private var INSTANCE: AppDataBase? = null
        /**
         * The database is built on the first call, from the application context, so it does not
         * keep the passed-in context alive.
         */
        fun getInstance(context: Context): AppDataBase {
            if (INSTANCE == null) {
                synchronized(AppDataBase::class) {
                    // allowMainThreadQueries lets the blocking DAO methods, which return plain
                    // lists, run on the main thread without Room throwing.
                    INSTANCE = Room.databaseBuilder(context.applicationContext,
                        AppDataBase::class.java, "ceatech.db")
                        .allowMainThreadQueries().build()
                }
            }
            return INSTANCE!!
        }
    }

    abstract fun clientDao(): ClientDao

    abstract fun demonstratorDao(): DemonstratorDao

    abstract fun programmesDao(): ProgrammeDao

    abstract fun universeDao(): UniverseDao

    abstract fun visitDao(): VisitDao

}
