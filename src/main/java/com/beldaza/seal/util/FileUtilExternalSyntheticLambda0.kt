/*
 * Holds one captured string and an id, and when invoked runs the branch for that id on its
 * argument. Id 0 treats the argument as a File and returns true only for a regular file whose
 * absolute path contains the string. Every other id treats the argument as a Compose
 * SemanticsConfiguration and writes the string as a content description, pane title or error. Some
 * ids also set a role, traversal index or live region, and all semantics branches return Unit.
 */
package com.beldaza.seal.util

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import java.io.File

// Several single-argument lambdas sharing one captured string, selected by id:
// id 0 is a file filter, the others fill in semantics.
class FileUtilExternalSyntheticLambda0(
    private val type: String?,
    private val id: Int,
) : (Any?) -> Any {
    override fun invoke(newValue: Any?): Any {
        // Callers must pass a File for id 0 and a SemanticsConfiguration otherwise; any other
        // argument type throws ClassCastException.
        when (this.id) {
            0 -> {
                val file = newValue as File
                // This is a plain substring match anywhere in the path, and directories are
                // excluded even when their path matches.
                return file.isFile && file.absolutePath.contains(type!!)
            }

            1 -> {
                val configuration = newValue as SemanticsConfiguration
                // Ids 0 through 9 and unlisted ids dereference type with !!, so a null string
                // throws NullPointerException in those branches.
                configuration.contentDescription = type!!
                configuration.role = Role.Image
            }

            2 -> {
                (newValue as SemanticsConfiguration).contentDescription = type!!
            }

            3 -> {
                (newValue as SemanticsConfiguration).paneTitle = type!!
            }

            4 -> {
                val configuration = newValue as SemanticsConfiguration
                configuration.contentDescription = type!!
                configuration.role = Role.Image
            }

            5 -> {
                val configuration = newValue as SemanticsConfiguration
                configuration.paneTitle = type!!
                // Traversal index 0 places this node relative to siblings that carry other indices
                // during accessibility traversal.
                configuration.traversalIndex = 0.0f
            }

            6 -> {
                (newValue as SemanticsConfiguration).contentDescription = type!!
            }

            7 -> {
                (newValue as SemanticsConfiguration).contentDescription = type!!
            }

            8 -> {
                val configuration = newValue as SemanticsConfiguration
                // An assertive live region makes accessibility services announce changes to this
                // node right away.
                configuration.liveRegion = LiveRegionMode.Assertive
                configuration.paneTitle = type!!
            }

            9 -> {
                (newValue as SemanticsConfiguration)[SemanticsProperties.Error] = type!!
            }

            10 -> {
                // Unlike the other semantics ids, a null string here leaves the configuration
                // untouched instead of throwing.
                if (this.type != null) {
                    (newValue as SemanticsConfiguration).contentDescription = this.type
                }
            }

            11 -> {
                if (this.type != null) {
                    (newValue as SemanticsConfiguration).contentDescription = this.type
                }
            }

            else -> {
                (newValue as SemanticsConfiguration).contentDescription = type!!
            }
        }
        // The semantics branches produce no value, so only id 0 returns a Boolean.
        return Unit
    }
}
