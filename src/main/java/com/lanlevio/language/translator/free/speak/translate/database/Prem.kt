/*
 * Room entity holding the flag that says whether the premium offer is needed.
 */
package com.lanlevio.language.translator.free.speak.translate.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Prem(
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo
    var prIdNeeded: Boolean = true,
)
