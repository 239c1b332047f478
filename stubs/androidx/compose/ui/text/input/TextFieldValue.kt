/*
 * Stand-in for Compose UI's text field value (the text only) and visual transformation.
 */
package androidx.compose.ui.text.input

data class TextFieldValue(val text: String = "")

/** The visual transformation a text field shows its value through (none here). */
class VisualTransformation
