/*
 * The app's outlined button with a leading icon, in compiled form.
 */
package com.beldaza.seal.ui.component

import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object ButtonKt {
    fun OutlinedButtonWithIcon_yrwZFoE(
        modifier: Modifier, onClick: () -> Unit, icon: ImageVector, text: String, contentColor: Long, composer: ComposerImpl, changed: Int,
    ) = composer.within {
        // The icon precedes the text in the button's content.
        Button(onClick, modifier) {
            // A null content description leaves the text as the button's only accessible label.
            Icon(icon, null)
            Text(text)
        }
    }
}
