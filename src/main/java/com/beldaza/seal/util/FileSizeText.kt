/*
 * A byte count as a short text for the user.
 */
package com.beldaza.seal.util

import java.util.Locale

/** 1536.0 gives "1.5 KB"; sizes under 1 KB stay in bytes. */
fun toFileSizeText(bytes: Double): String {
    val units = listOf("B", "KB", "MB", "GB", "TB")
    var size = bytes
    var unit = 0
    while (size >= 1024 && unit < units.lastIndex) {
        size /= 1024
        unit++
    }
    return String.format(Locale.US, "%.1f %s", size, units[unit])
}
