/*
 * Deletes a file, returning false on a SecurityException.
 */
package com.dradavia.util.extension

import java.io.File

fun File.tryDeleteForce(): Boolean {
    return try {
        // If the plain delete fails, the canonical path, with links resolved, is tried.
        // Non-short-circuit or means both attempts run.
        delete() or canonicalFile.delete()
    } catch (e: SecurityException) {
        loge(e)
        false
    }
}
