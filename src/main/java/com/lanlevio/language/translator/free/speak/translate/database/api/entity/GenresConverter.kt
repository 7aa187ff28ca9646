package com.lanlevio.language.translator.free.speak.translate.database.api.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the genre list as a JSON array. A NULL column reads back as an empty list.
 */
class GenresConverter {
    private val gson = Gson()

    @TypeConverter
    fun listToGenres(genres: List<String>?): String? = genres?.let { gson.toJson(it) }

    @TypeConverter
    fun genresToList(genres: String?): List<String> {
        if (genres == null) return emptyList()
        return gson.fromJson(genres, object : TypeToken<List<String>>() {}.type) ?: emptyList()
    }
}
