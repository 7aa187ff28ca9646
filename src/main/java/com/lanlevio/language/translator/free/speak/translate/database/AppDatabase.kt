/*
 * Declares the Room database over four entity tables and hands out one DAO per table. The
 * companion caches a single built database per application context. Callers go through getInstance
 * and then ask that instance for the DAO they need, so every DAO reads and writes through the same
 * shared database.
 */
package com.lanlevio.language.translator.free.speak.translate.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanlevio.language.translator.free.speak.translate.database.api.dao.CountiesDao
import com.lanlevio.language.translator.free.speak.translate.database.api.dao.LastApiUpdateDao
import com.lanlevio.language.translator.free.speak.translate.database.api.dao.RadioStationsDao
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.CountryDB
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.GenresConverter
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.LastApiUpdate
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RequestTypeConverter

/**
 * The app's Room database. No Room processor runs in this build: AppDatabase_Impl beside this
 * file is written by hand and must follow any change to the entities here.
 */
@Database(
    entities = [Prem::class, CountryDB::class, RadioStation::class, LastApiUpdate::class],
    version = 1,
    exportSchema = false
)
/**
 * Registered at database level, so every DAO maps RequestType to its ordinal and genre lists to
 * JSON.
 */
@TypeConverters(RequestTypeConverter::class, GenresConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun premDao(): PremDao
    abstract fun countiesDao(): CountiesDao
    abstract fun lastApiUpdateDao(): LastApiUpdateDao
    abstract fun radioStationsDao(): RadioStationsDao

    companion object {
        /**
         * Changing the name makes Room open a different file, leaving the data in the old one
         * unread.
         */
        private const val DATABASE_NAME = "radio_database"

        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Compared by identity, not equals, so only the very same application object reuses the
         * cached database.
         */
        private var instanceContext: Context? = null

        /**
         * One database per application context. A new application object (as each Robolectric
         * test creates) gets its own database.
         */
        fun getInstance(context: Context): AppDatabase {
            // Falls back to the passed context when applicationContext is null.
            val appContext = context.applicationContext ?: context
            synchronized(this) {
                val current = instance
                if (current != null && instanceContext === appContext) return current
                // Built without migrations or a fallback, so opening a stored file of another
                // version fails.
                return Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also {
                        instance = it
                        instanceContext = appContext
                    }
            }
        }
    }
}
