/*
 * Stores the country list: insert, delete all, and a Flow of every row that emits again after each
 * change to countries.
 */
package com.lanlevio.language.translator.free.speak.translate.database.api.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.CountryDB
import kotlinx.coroutines.flow.Flow

@Dao
interface CountiesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(countries: List<CountryDB>)

    /**
     * Empties the table; the next emission of getAllCountries is then an empty list.
     */
    @Query("DELETE FROM countries")
    suspend fun deleteAllCountries()

    @Query("SELECT * FROM countries")
    fun getAllCountries(): Flow<List<CountryDB>>
}
