/*
 * Maps RequestType to and from its ordinal for Room.
 */
package com.lanlevio.language.translator.free.speak.translate.database.api.entity

import androidx.room.TypeConverter
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType

/**
 * Stores a RequestType as its ordinal.
 */
class RequestTypeConverter {
    @TypeConverter
    fun fromRequestType(requestType: RequestType): Int = requestType.ordinal

    @TypeConverter
    fun toRequestType(code: Int): RequestType = RequestType.entries[code]
}
