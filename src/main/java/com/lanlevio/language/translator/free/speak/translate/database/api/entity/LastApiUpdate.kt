package com.lanlevio.language.translator.free.speak.translate.database.api.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType

/**
 * When a list of one RequestType was last fetched, and for which countries. One row per type.
 */
@Entity(tableName = "last_api_update")
data class LastApiUpdate(
    @PrimaryKey
    @ColumnInfo(name = "request_type")
    val requestType: RequestType,
    val lastUpdateByCountry: String?,
    val lastUpdateByCountryAlarm: String?,
    val lastUpdateDay: Int,
)
