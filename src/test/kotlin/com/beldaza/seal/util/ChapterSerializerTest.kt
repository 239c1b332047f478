/*
 * Checks ChapterSerializer round trips. Each JSON text decodes to the expected Chapter and encodes
 * back to the identical text. An absent key decodes as a null field, and a null field is left out
 * on encode.
 */
package com.beldaza.seal.util

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

// Chapters as the engine's info JSON holds them
class ChapterSerializerTest {
    @Test
    fun decodesAndEncodesBack() {
        val cases = mapOf(
            """{"title":"Intro","start_time":0.0,"end_time":12.5}""" to Chapter("Intro", 0.0, 12.5),
            """{"start_time":3.0,"end_time":4.5}""" to Chapter(null, 3.0, 4.5),
            """{"title":"A","end_time":4.5}""" to Chapter("A", null, 4.5),
            """{"title":"A","start_time":3.0}""" to Chapter("A", 3.0, null),
            "{}" to Chapter(),
        )
        for ((text, chapter) in cases) {
            assertEquals(chapter, Json.decodeFromString(ChapterSerializer, text))
            // Exact string equality also pins the key order title, start_time, end_time in the
            // encoded text.
            assertEquals(text, Json.encodeToString(ChapterSerializer, chapter))
        }
        // Any key order, through Chapter's own serializer; explicit nulls, written back on request
        val list = Json.decodeFromString<List<Chapter>>("""[{"end_time":1.0,"title":null,"start_time":0.5}]""")
        assertEquals(listOf(Chapter(null, 0.5, 1.0)), list)
        assertEquals("""{"title":null,"start_time":null,"end_time":null}""", Json { encodeDefaults = true }.encodeToString(Chapter()))
    }
}
