@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
/*
 * Implements a zero-argument function whose result depends only on the integer given at
 * construction, so one class serves as many separate default-value factories. Each invoke call
 * builds a fresh value or returns a constant for that case, or throws. Instances share no state,
 * and any id without its own case falls through to the JSON primitive descriptor.
 */
package com.kyant.monet

import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.tokens.TypographyTokens
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color

import com.beldaza.seal.download.Task
import com.beldaza.seal.ui.theme.FixedColorRoles
import com.beldaza.seal.util.DarkThemePreference

import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/* Shared default-value factory; [classId] selects which value is produced. */
class MonetKtExternalSyntheticLambda0(private val classId: Int): Function0<Any?> {
	/**
	 * Dispatches on classId on every call, and nothing is cached.
	 */
	public override fun invoke(): Any? {
		when(this.classId){
			0	-> {
				// Case 0 backs LocalTonalPalettes, so reading that local with no provider still
				// yields palettes derived from this seed color.
				return Color(0xFF007FAC).toTonalPalettes()
			}
			1	-> {
				// Passes the Material 3 token styles by position, from display through label
				// sizes, so their order must match the Typography constructor's parameters.
				return Typography(TypographyTokens.DisplayLarge, TypographyTokens.DisplayMedium, TypographyTokens.DisplaySmall, TypographyTokens.HeadlineLarge, TypographyTokens.HeadlineMedium, TypographyTokens.HeadlineSmall, TypographyTokens.TitleLarge, TypographyTokens.TitleMedium, TypographyTokens.TitleSmall, TypographyTokens.BodyLarge, TypographyTokens.BodyMedium, TypographyTokens.BodySmall, TypographyTokens.LabelLarge, TypographyTokens.LabelMedium, TypographyTokens.LabelSmall)
			}
			2	-> {
				// composeRuntimeError throws, so this case never returns a value.
				composeRuntimeError("Unexpected call to default provider")
			}
			3	-> {
				// Starts the holder with an empty map of saved states.
				return SaveableStateHolderImpl(LinkedHashMap())
			}
			4	-> {
				return null
			}
			5	-> {
				return null
			}
			6	-> {
				return null
			}
			7	-> {
				// Throws instead of giving a default, so reading this local without a provider
				// fails at once with this message.
				throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
			}
			8	-> {
				return null
			}
			9	-> {
				throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
			}
			10	-> {
				// Cases 10 to 14 build serializers for singleton objects, which encode by serial
				// name and decode back to the same instance, with no annotations.
				return ObjectSerializer("com.beldaza.seal.download.Task.DownloadState.Idle", Task.DownloadState.Idle, arrayOf<Annotation>())
			}
			11	-> {
				return ObjectSerializer("com.beldaza.seal.download.Task.DownloadState.ReadyWithInfo", Task.DownloadState.ReadyWithInfo, arrayOf<Annotation>())
			}
			12	-> {
				return ObjectSerializer("com.beldaza.seal.download.Task.RestartableAction.Download", Task.RestartableAction.Download, arrayOf<Annotation>())
			}
			13	-> {
				return ObjectSerializer("com.beldaza.seal.download.Task.RestartableAction.FetchInfo", Task.RestartableAction.FetchInfo, arrayOf<Annotation>())
			}
			14	-> {
				return ObjectSerializer("com.beldaza.seal.download.Task.TypeInfo.URL", Task.TypeInfo.URL, arrayOf<Annotation>())
			}
			15	-> {
				return DarkThemePreference(1, false)
			}
			16	-> {
				return 10736781
			}
			17	-> {
				return WindowWidthSizeClass.Compact
			}
			18	-> {
				return false
			}
			19	-> {
				return 0
			}
			20	-> {
				val lightColorScheme = lightColorScheme()
				val darkColorScheme = darkColorScheme()
				// Pairs light-scheme and dark-scheme colors for the primary, secondary and
				// tertiary groups in the order FixedColorRoles takes them.
				return FixedColorRoles(
					lightColorScheme.primaryContainer, darkColorScheme.primary,
					lightColorScheme.onPrimaryContainer, darkColorScheme.primaryContainer,
					lightColorScheme.secondaryContainer, darkColorScheme.secondary,
					lightColorScheme.onSecondaryContainer, darkColorScheme.secondaryContainer,
					lightColorScheme.tertiaryContainer, darkColorScheme.tertiary,
					lightColorScheme.onTertiaryContainer, darkColorScheme.tertiaryContainer)
			}
			21	-> {
				return Unit
			}
			22	-> {
				return false
			}
			23	-> {
				// Each call creates a separate observable flag that starts as false.
				return mutableStateOf(false)
			}
			24	-> {
				return Unit
			}
			25	-> {
				throw IllegalStateException()
			}
			26	-> {
				throw IllegalStateException()
			}
			27	-> {
				// Each call creates a new, empty snapshot-backed list whose changes Compose can
				// observe.
				return SnapshotStateList<Any>()
			}
			28	-> {
				return true
			}
			else	-> {
				// Any other classId, including negative ones, returns the JSON primitive
				// serializer's descriptor.
				return JsonPrimitiveSerializer.descriptor
			}
		}
	}
}
