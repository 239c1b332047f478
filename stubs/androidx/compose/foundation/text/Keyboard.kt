/*
 * Stand-in for Compose foundation's keyboard options and actions of a text field.
 */
package androidx.compose.foundation.text

class KeyboardOptions

class KeyboardActions

class KeyboardActionRunner
