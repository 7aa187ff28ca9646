/*
 * Stores stations grouped by RequestType; each list is read as a Flow and cleared without touching
 * other types' rows.
 */
package com.lanlevio.language.translator.free.speak.translate.database.api.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import kotlinx.coroutines.flow.Flow

@Dao
interface RadioStationsDao {
    /**
     * REPLACE overwrites only a row with the same generated id, not one with the same radioId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRadioStations(radioStations: ArrayList<RadioStation>)

    @Query("DELETE FROM radio_station WHERE request_type = :requestType")
    suspend fun deleteAllRadioStations(requestType: RequestType)

    /**
     * Re-emits after any write to radio_station, even one to another type.
     */
    @Query("SELECT * FROM radio_station WHERE request_type = :requestType")
    fun getAllRadioStations(requestType: RequestType): Flow<List<RadioStation>>
}
