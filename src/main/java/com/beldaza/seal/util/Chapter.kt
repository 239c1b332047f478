/*
 * One chapter of a video as the engine's info JSON gives it; ChapterSerializer reads and writes
 * it, and a key missing from the JSON leaves its field null.
 */
package com.beldaza.seal.util

import kotlinx.serialization.Serializable

@Serializable(with = ChapterSerializer::class)
data class Chapter(val title: String? = null, val startTime: Double? = null, val endTime: Double? = null) {
    /** The serializer's form: [seenMask] marks the keys read, and the others keep their null. */
    constructor(@Suppress("UNUSED_PARAMETER") seenMask: Int, title: String?, startTime: Double?, endTime: Double?) :
        this(title, startTime, endTime)
}
