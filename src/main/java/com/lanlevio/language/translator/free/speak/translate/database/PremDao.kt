/*
 * Reads and replaces the prem row; getPrem returns null while the table is empty, and getPremFlow
 * emits again after each write.
 */
package com.lanlevio.language.translator.free.speak.translate.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PremDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePrem(prem: Prem)

    @Query("SELECT * FROM prem")
    suspend fun getPrem(): Prem?

    @Query("SELECT * FROM prem")
    fun getPremFlow(): Flow<Prem?>
}
