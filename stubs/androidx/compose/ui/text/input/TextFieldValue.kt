/*
 * Stand-in for Compose UI's text field value (the text only).
 */
package androidx.compose.ui.text.input

data class TextFieldValue(val text: String = "")
