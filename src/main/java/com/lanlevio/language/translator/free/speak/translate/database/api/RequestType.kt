package com.lanlevio.language.translator.free.speak.translate.database.api

/**
 * Which list a stored station or update time belongs to. RequestTypeConverter stores the
 * ordinal, so new constants go at the end.
 */
enum class RequestType {
    LOCAL,
    TOP,
    ALARM,
    SEARCH,
    RECORD
}
