/*
 * Checks the default values behind MonetKtExternalSyntheticLambda0 for a series of ids. The value
 * helper builds and invokes one for an id, and error catches the exception of an id that throws. A
 * separate test reads the default TonalPalettes from LocalTonalPalettes inside a ComposerImpl.
 * Each id's result is checked by type and content against typography, saved-state holders, nulls,
 * serializers, preferences, colour roles or states.
 */
package com.kyant.monet

import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.tokens.TypographyTokens
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import com.beldaza.seal.download.Task
import com.beldaza.seal.ui.theme.FixedColorRoles
import com.beldaza.seal.util.DarkThemePreference
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonetDefaultsTest {
    private fun value(id: Int) = MonetKtExternalSyntheticLambda0(id)()

    /**
     * The cast itself fails the test if the id did not throw, or threw a different type.
     */
    private fun error(id: Int) = runCatching { value(id) }.exceptionOrNull() as IllegalStateException

    @Test
    fun tonalPalettesAreTheDefaultOfTheLocal() {
        val palettes = ComposerImpl().within { LocalTonalPalettes.current } as TonalPalettes
        // Tone 0 of the accent palette must be white and tone 1000 black.
        assertEquals(Color.White to Color.Black, palettes.accent1[0] to palettes.accent1[1000])
        val seedLike = palettes.accent1.getValue(700).value
        assertTrue((seedLike and 0xFF) > (seedLike shr 16 and 0xFF))
        // The neutral and accent palettes must differ at tone 500.
        assertTrue(palettes.neutral1.getValue(500) != palettes.accent1.getValue(500))
    }

    @Test
    fun eachIdGivesItsValueOrError() {
        assertEquals(TypographyTokens.LabelSmall, (value(1) as Typography).labelSmall)
        assertTrue(error(2).message!!.contains("Unexpected call to default provider"))
        assertTrue((value(3) as SaveableStateHolderImpl).savedStates.isEmpty())
        // Ids 4, 5, 6 and 8 each return null.
        assertEquals(listOf(null, null, null, null), listOf(4, 5, 6, 8).map { value(it) })
        assertTrue(error(7).message!!.contains("LocalLifecycleOwner"))
        assertTrue(error(9).message!!.contains("LocalSavedStateRegistryOwner"))
        @Suppress("UNCHECKED_CAST")
        val idle = value(10) as KSerializer<Task.DownloadState.Idle>
        // Id 10 yields a serializer for Idle that must round-trip to the same singleton object.
        assertSame(Task.DownloadState.Idle, Json.decodeFromString(idle, Json.encodeToString(idle, Task.DownloadState.Idle)))
        assertEquals(listOf(DarkThemePreference(1, false), 10736781, WindowWidthSizeClass.Compact, false, 0, Unit, false, Unit, true),
            listOf(15, 16, 17, 18, 19, 21, 22, 24, 28).map { value(it) })
        assertEquals(lightColorScheme().primaryContainer, (value(20) as FixedColorRoles).primaryFixed)
        // Id 23 builds a new MutableState on each call, starting at false.
        assertNotSame(value(23), value(23))
        assertEquals(false, (value(23) as MutableState<*>).value)
        assertTrue((value(27) as SnapshotStateList<*>).isEmpty())
        // Id -1 gives the descriptor whose serial name is
        // kotlinx.serialization.json.JsonPrimitive.
        assertEquals("kotlinx.serialization.json.JsonPrimitive", (value(-1) as kotlinx.serialization.descriptors.SerialDescriptor).serialName)
    }
}
