/*
 * Tests FileUtilExternalSyntheticLambda0, whose second constructor argument selects its behaviour.
 * With 0 it filters files by the given text. With the other ids tested it writes semantics
 * properties into a SemanticsConfiguration.
 */
package com.beldaza.seal.util

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileAndSemanticsLambdaTest {
    @Test
    fun idZeroFindsARegularFileByAPieceOfItsPath() {
        val dir = Files.createTempDirectory("downloads").toFile()
        val video = File(dir, "lesson-clip.mp4").apply { writeText("x") }
        val other = File(dir, "other.mp4").apply { writeText("x") }
        val folder = File(dir, "clip.mp4.parts").apply { mkdir() }
        // Id 0 accepts a regular file whose path contains "clip.mp". It rejects a file without
        // that text, and it rejects a directory whose name contains the text.
        val filter = FileUtilExternalSyntheticLambda0("clip.mp", 0)
        assertEquals(listOf(true, false, false), listOf(video, other, folder).map { filter(it) })
    }

    /**
     * Applies the lambda to a new configuration and returns its props map, so whole maps can be
     * compared.
     */
    private fun semantics(id: Int, text: String?) = SemanticsConfiguration().also { FileUtilExternalSyntheticLambda0(text, id)(it) }.props

    @Test
    fun otherIdsSetTheDescribedSemantics() {
        val p = SemanticsProperties
        assertEquals(mapOf(p.ContentDescription to "صورة", p.Role to Role.Image), semantics(1, "صورة"))
        assertEquals(mapOf(p.PaneTitle to "لوحة", p.TraversalIndex to 0f), semantics(5, "لوحة"))
        assertEquals(mapOf(p.LiveRegion to LiveRegionMode.Assertive, p.PaneTitle to "تنبيه"), semantics(8, "تنبيه"))
        assertEquals(mapOf(p.Error to "خطأ"), semantics(9, "خطأ"))
        // Id 42 sets only the content description.
        assertEquals(mapOf(p.ContentDescription to "وصف"), semantics(42, "وصف"))
        assertEquals(emptyMap<Any, Any>(), semantics(10, null))
        // Id 10 with null text sets nothing, while id 3 with null text throws
        // NullPointerException.
        assertEquals(NullPointerException::class, runCatching { semantics(3, null) }.exceptionOrNull()!!::class)
    }
}
