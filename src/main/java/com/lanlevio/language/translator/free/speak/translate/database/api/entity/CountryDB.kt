package com.lanlevio.language.translator.free.speak.translate.database.api.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A country of the stations API with its station count. An id of 0 lets the table assign one.
 */
@Entity(tableName = "countries")
data class CountryDB(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val countryName: String,
    val stationCount: Int,
    val code: String,
)
