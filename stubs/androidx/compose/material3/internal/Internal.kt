/*
 * Stand-in for Material 3 internals: the semantics bounds paddings and the placement that undoes
 * them, the text field label alignment and container value getter, the float producer.
 */
package androidx.compose.material3.internal

import androidx.compose.material3.`TextFieldLabelPosition$Attached`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

val HorizontalSemanticsBoundsPadding = 4.dp

val VerticalSemanticsBoundsPadding = 4.dp

/** Places [placeable] moved back by [padding] px on the x axis (id 1) or the y axis (id 0). */
class AccessibilityUtilPlacementLambda(private val padding: Int, private val id: Int, private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) =
        if (id == 1) scope.place(placeable, -padding, 0) else scope.place(placeable, 0, -padding)
}

fun interface FloatProducer {
    operator fun invoke(): Float
}

object TextFieldImplKt {
    fun getMinimizedAlignment(position: `TextFieldLabelPosition$Attached`) = position.minimizedAlignment
}

/** Reads the state's value (a property reference in compiled form). */
class `TextFieldImplKt$CommonDecorationBox$3$borderContainerWithId$1$1`(
    private val state: MutableState<*>, owner: Class<*>, name: String, signature: String, flags: Int,
) : () -> Any? {
    override fun invoke() = state.value
}
