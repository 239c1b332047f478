/*
 * Packs the arguments of two unrelated composable calls into one class whose shared slots are
 * typed Any?. The secondary constructors fix which call a given instance rebuilds. invoke switches
 * on classID and casts each slot back to the type that call expects, while the Boolean slot is
 * typed directly and needs no cast.
 */
package com.beldaza.seal.ui.component

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

import com.beldaza.seal.database.objects.CommandTemplate

// Restart lambda shared by MediaImage (classID 0) and CommandTemplateDialog (classID 1).
class VideoListItemLambda4 private constructor(
    private val classID: Int,
    private val modifierOrTemplate: Any?,
    private val titleOrOnDismiss: Any?,
    private val flag: Boolean,
    private val descriptionOrOnAddOrEdit: Any?,
    private val changed: Int,
    private val defaultMask: Int,
) : Function2<ComposerImpl, Int, Unit>
{
    /**
     * Sets classID to 0 and fills the slots in the order modifier, title, inProgress, description,
     * which is the order the MediaImage branch reads them.
     */
    constructor(
        modifier: Modifier,
        title: String,
        inProgress: Boolean,
        description: String,
        changed: Int,
        defaultMask: Int,
    ) : this(0, modifier, title, inProgress, description, changed, defaultMask)

    /**
     * Sets classID to 1. onClick goes into the second slot and isEdit into flag, so the other
     * branch reads the template, flag, the no-argument callback and the CommandTemplate callback
     * in that order.
     */
    constructor(
        uiState: CommandTemplate,
        isEdit: Boolean,
        onClick: () -> Unit,
        onAddOrEdit: (CommandTemplate) -> Unit,
        changed: Int,
        defaultMask: Int,
    ) : this(1, uiState, onClick, isEdit, onAddOrEdit, changed, defaultMask)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer_0: ComposerImpl, UnusedInt_0: Int) {
        // The primary constructor is private, so classID can only be 0 or 1, and the else branch
        // always handles the classID 1 case.
        when (classID) {
            0 -> {
                // The lowest bit forces the call to be treated as changed.
                val updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                VideoListItemKt.MediaImage(
                    modifierOrTemplate as Modifier,
                    titleOrOnDismiss as String,
                    flag,
                    descriptionOrOnAddOrEdit as String,
                    composer_0,
                    updatedChanged,
                    defaultMask
                )
            }
            else -> {
                // This uses the same flag handling as the MediaImage branch: changed = 4 becomes
                // 5, and defaultMask is forwarded unchanged.
                val updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                CommandTemplateDialogKt.CommandTemplateDialog(
                    modifierOrTemplate as CommandTemplate,
                    flag,
                    titleOrOnDismiss as () -> Unit,
                    descriptionOrOnAddOrEdit as (CommandTemplate) -> Unit,
                    composer_0,
                    updatedChanged,
                    defaultMask
                )
            }
        }
    }
}
