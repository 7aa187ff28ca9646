/*
 * Keeps one update record per RequestType: inserting a record whose type is already stored
 * replaces it, and getLastUpdate returns null for a type never stored.
 */
package com.lanlevio.language.translator.free.speak.translate.database.api.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.LastApiUpdate

@Dao
interface LastApiUpdateDao {
    /**
     * REPLACE works per type because request_type is the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastUpdate(lastUpdate: LastApiUpdate)

    /**
     * Blocking: call it off the main thread.
     */
    @Query("SELECT * FROM last_api_update WHERE request_type = :requestType")
    fun getLastUpdate(requestType: RequestType): LastApiUpdate?
}
