/*
 * Stand-in for Compose's material icons: each icon is an ImageVector named after it.
 */
package androidx.compose.material.icons

object Icons {
    object Filled

    object Outlined

    val Default = Filled
}
