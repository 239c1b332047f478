/*
 * The four stored entities, one table each, named after the class; the field names are the
 * column names. An id of 0 lets the database pick the next id on insert.
 */
package com.beldaza.seal.database.objects

data class DownloadedVideoInfo(
    val id: Int = 0,
    val videoTitle: String,
    val videoAuthor: String,
    val videoUrl: String,
    val thumbnailUrl: String,
    val videoPath: String,
    val extractor: String,
)

data class CommandTemplate(val id: Int = 0, val name: String, val template: String)

data class CookieProfile(val id: Int = 0, val url: String, val content: String)

data class OptionShortcut(val id: Long = 0, val option: String)
