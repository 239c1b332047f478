/*
 * Stand-in for Compose UI's semantic roles.
 */
package androidx.compose.ui.semantics

enum class Role { Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList }
