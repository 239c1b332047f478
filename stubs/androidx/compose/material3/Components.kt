/*
 * Stand-in for Material 3's components in their source form. Each draws one node into the
 * composer's tree: its text, what it does when tapped or typed into, and its children.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * Styling arguments such as color, font weight, overflow, maxLines, tint and shape are taken but
 * never drawn here, so only text, taps and children reach the tree.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle? = null,
) = emitNode("Text", modifier, { this.text = text })

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    emitNode("Icon", modifier, { text = contentDescription; props["icon"] = imageVector.name })

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) =
    emitNode("IconButton", modifier, { if (enabled) this.onClick = onClick }, content)

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    emitNode("Button", modifier, { if (enabled) this.onClick = onClick }) { RowScopeInstance.content() }

@Composable
fun Card(modifier: Modifier = Modifier, shape: Shape? = null, content: @Composable ColumnScope.() -> Unit) =
    emitNode("Card", modifier) { ColumnScopeInstance.content() }

@Composable
fun FilterChip(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    emitNode("FilterChip", modifier, { props["selected"] = selected; if (enabled) this.onClick = onClick }, label)

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    shape: Shape? = null,
) = emitNode("TextField", modifier, { text = value; if (enabled) this.onValueChange = onValueChange }) {
    label?.invoke()
    // The placeholder is shown whenever the value is empty here, while Compose, when a label is
    // given, shows it only while the field is focused.
    if (value.isEmpty()) placeholder?.invoke()
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) = emitNode("TopAppBar", modifier) {
    navigationIcon()
    title()
    RowScopeInstance.actions()
}

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp? = null) =
    emitNode("Progress", modifier)
