/*
 * Packs three dialog confirm actions into one no-argument function, picked by the classId each
 * public constructor fixes. 0 runs a command template, 1 finishes the video clip dialog, and 2
 * builds a FormatConfig. The constructors fill the shared callback, capture and state slots in
 * different orders, so each invoke branch must cast the slots back in the order its own
 * constructor wrote them. State values are read when invoked.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.util.DownloadType
import com.beldaza.seal.util.DownloadUtil.DownloadPreferences
import com.beldaza.seal.util.VideoClip

@Suppress("UNCHECKED_CAST")
class DownloadDialogV2SyntheticLambda38 private constructor(
    @JvmField
    val classId: Int,
    @JvmField val callback: Function1<Any?, Any?>,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val firstState: MutableState<*>,
    @JvmField val secondState: MutableState<*>,
    @JvmField val thirdState: MutableState<*>
) : Function0<Any> {

    /**
     * For classId 2, secondList goes to firstCapture and firstList to secondCapture.
     * formatListState goes to thirdCapture, titleState to fourthCapture, and clip enabled, clip
     * range and option fill the three states.
     */
    constructor(
        onFormatConfigured: (FormatConfig) -> Unit,
        firstList: SnapshotStateList<*>,
        secondList: SnapshotStateList<*>,
        formatListState: State<*>,
        clipEnabledState: MutableState<*>,
        clipRangeState: MutableState<*>,
        optionState: MutableState<*>,
        titleState: MutableState<*>
    ) : this(
        2,
        onFormatConfigured as Function1<Any?, Any?>,
        secondList,
        firstList,
        formatListState,
        titleState,
        clipEnabledState,
        clipRangeState,
        optionState
    )

    /**
     * For classId 0, config, onActionPost, url and preferences fill the captures in order, while
     * configFlag, type and template fill the states.
     */
    constructor(
        onConfigUpdate: (Config) -> Unit,
        config: Config,
        onActionPost: (DownloadDialogViewModel.Action) -> Unit,
        url: String,
        preferences: DownloadPreferences,
        configFlagState: MutableState<*>,
        typeState: MutableState<*>,
        templateState: MutableState<*>
    ) : this(
        0,
        onConfigUpdate as Function1<Any?, Any?>,
        config,
        onActionPost,
        url,
        preferences,
        configFlagState,
        typeState,
        templateState
    )

    /**
     * For classId 1, onDismissRequest goes to firstCapture and range to secondCapture. The fourth
     * and fifth dialog states go to the third and fourth captures, and the first three dialog
     * states go to the state slots.
     */
    constructor(
        range: IntRange,
        onConfirm: Function1<*, *>,
        onDismissRequest: () -> Unit,
        firstDialogState: MutableState<*>,
        secondDialogState: MutableState<*>,
        thirdDialogState: MutableState<*>,
        fourthDialogState: MutableState<*>,
        fifthDialogState: MutableState<*>
    ) : this(
        1,
        onConfirm as Function1<Any?, Any?>,
        onDismissRequest,
        range,
        fourthDialogState,
        fifthDialogState,
        firstDialogState,
        secondDialogState,
        thirdDialogState
    )

    override fun invoke(): Any {
        when (classId) {
            0 -> {
                // The updated config reaches the callback before the RunCommand action is posted.
                // A state holding a wrong type throws ClassCastException.
                val configFlag = firstState.value as Boolean
                val type = secondState.value as DownloadType
                val updatedConfig = (firstCapture as Config).copy(type, configFlag)
                callback(updatedConfig)
                val template = thirdState.value as CommandTemplate
                val url = thirdCapture as String
                val preferences = fourthCapture as DownloadPreferences
                val command = DownloadDialogViewModel.Action.RunCommand(url, template, preferences)
                (secondCapture as (DownloadDialogViewModel.Action) -> Unit)(command)
                return Unit
            }

            1 -> {
                // Arguments return to the third constructor's order: range, onConfirm,
                // onDismissRequest, then dialog states one to five.
                videoClipDialogOnDone(
                    secondCapture as IntRange,
                    callback,
                    firstCapture as () -> Unit,
                    firstState,
                    secondState,
                    thirdState,
                    thirdCapture as MutableState<*>,
                    fourthCapture as MutableState<*>
                )
                return Unit
            }

            else -> {
                val formatList = (thirdCapture as State<*>).value as List<Nothing>
                // One VideoClip is built from the current float range only when the clip toggle is
                // on; otherwise the list is empty.
                val videoClips = if (firstState.value as Boolean) {
                    listOf(VideoClip(secondState.value as ClosedFloatingPointRange<Float>))
                } else {
                    emptyList()
                }
                val optionEnabled = thirdState.value as Boolean
                val title = (fourthCapture as MutableState<*>).value as String
                // secondCapture holds firstList and firstCapture holds secondList, so FormatConfig
                // receives firstList before secondList.
                val formatConfig = FormatConfig(
                    formatList,
                    videoClips,
                    optionEnabled,
                    title,
                    secondCapture as SnapshotStateList<Nothing>,
                    firstCapture as SnapshotStateList<Nothing>
                )
                callback(formatConfig)
                return Unit
            }
        }
    }
}
