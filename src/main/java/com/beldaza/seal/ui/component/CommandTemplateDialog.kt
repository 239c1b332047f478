/*
 * The dialog that edits a command template's name and text and hands the edited template to its
 * callback, in compiled form. It leaves its restart lambda on its node.
 */
package com.beldaza.seal.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.updateScope
import com.beldaza.seal.database.objects.CommandTemplate

object CommandTemplateDialogKt {
    fun CommandTemplateDialog(
        template: CommandTemplate, isEdit: Boolean, onDismiss: () -> Unit, onAddOrEdit: (CommandTemplate) -> Unit,
        composer: ComposerImpl, changed: Int, defaultMask: Int,
    ) {
        composer.within {
            // Keyed on template: a different template resets both fields, while recompositions
            // with the same template keep the user's edits.
            var name by remember(template) { mutableStateOf(template.name) }
            var text by remember(template) { mutableStateOf(template.template) }
            Column {
                // isEdit changes only the heading; saving works the same either way.
                Text(if (isEdit) "تعديل القالب" else "قالب جديد")
                OutlinedTextField(name, { name = it }, label = { Text("الاسم") })
                OutlinedTextField(text, { text = it }, label = { Text("القالب") })
                // The copy keeps the template's id, so a new template (id 0) gets an id on insert
                // and an edited one keeps its row. Saving doesn't call onDismiss; closing is left
                // to onAddOrEdit's caller.
                Button({ onAddOrEdit(template.copy(name = name, template = text)) }) { Text("حفظ") }
                Button(onDismiss) { Text("إلغاء") }
            }
        }
        composer.updateScope(VideoListItemLambda4(template, isEdit, onDismiss, onAddOrEdit, changed, defaultMask))
    }
}
