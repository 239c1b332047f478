/*
 * A text slot of the app's fields and chips: 4 draws the text as a field's label or placeholder.
 */
package com.beldaza.seal.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl

class `ChipsKt$ButtonChip$1`(private val text: String, private val id: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = (composer as ComposerImpl).within { Text(text) }
}
