/*
 * Where a backup of the app's data goes.
 */
package com.beldaza.seal.database.backup

object BackupUtil {
    enum class BackupDestination { File, Clipboard }
}
