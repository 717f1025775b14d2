// Stand-in for Firebase Storage (not served here): objects are files in a local folder, the
// system property "dradavia.storage.dir" when set, else "storage" under the app's files dir.
// putFile copies the file there; downloadUrl gives its file:// Uri.
package com.google.firebase.storage

import android.content.Context
import java.io.File

class FirebaseStorage private constructor() {

    val reference: StorageReference get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance

        /** The folder that holds the stored objects, each under its storage path. */
        @JvmStatic
        val storageDir: File
            get() = System.getProperty("dradavia.storage.dir")?.let { File(it) } ?: File(appContext().filesDir, "storage")

        private fun appContext() =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
