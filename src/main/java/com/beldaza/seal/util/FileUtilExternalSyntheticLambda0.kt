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
    private val text: String?,
    private val id: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        // Callers must pass a File for id 0 and a SemanticsConfiguration otherwise; any other
        // argument type throws ClassCastException.
        when (this.id) {
            0 -> {
                val file = input as File
                // This is a plain substring match anywhere in the path, and directories are
                // excluded even when their path matches.
                return file.isFile && file.absolutePath.contains(text!!)
            }

            1 -> {
                val configuration = input as SemanticsConfiguration
                // Ids 0 through 9 and unlisted ids dereference text with !!, so a null string
                // throws NullPointerException in those branches.
                configuration.contentDescription = text!!
                configuration.role = Role.Image
            }

            2 -> {
                (input as SemanticsConfiguration).contentDescription = text!!
            }

            3 -> {
                (input as SemanticsConfiguration).paneTitle = text!!
            }

            4 -> {
                val configuration = input as SemanticsConfiguration
                configuration.contentDescription = text!!
                configuration.role = Role.Image
            }

            5 -> {
                val configuration = input as SemanticsConfiguration
                configuration.paneTitle = text!!
                // Traversal index 0 places this node relative to siblings that carry other indices
                // during accessibility traversal.
                configuration.traversalIndex = 0.0f
            }

            6 -> {
                (input as SemanticsConfiguration).contentDescription = text!!
            }

            7 -> {
                (input as SemanticsConfiguration).contentDescription = text!!
            }

            8 -> {
                val configuration = input as SemanticsConfiguration
                // An assertive live region makes accessibility services announce changes to this
                // node right away.
                configuration.liveRegion = LiveRegionMode.Assertive
                configuration.paneTitle = text!!
            }

            9 -> {
                (input as SemanticsConfiguration)[SemanticsProperties.Error] = text!!
            }

            10 -> {
                // Unlike the other semantics ids, a null string here leaves the configuration
                // untouched instead of throwing.
                if (this.text != null) {
                    (input as SemanticsConfiguration).contentDescription = this.text
                }
            }

            11 -> {
                if (this.text != null) {
                    (input as SemanticsConfiguration).contentDescription = this.text
                }
            }

            else -> {
                (input as SemanticsConfiguration).contentDescription = text!!
            }
        }
        // The semantics branches produce no value, so only id 0 returns a Boolean.
        return Unit
    }
}
