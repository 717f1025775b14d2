// Stand-in for Firebase Storage's StorageReference: a path in the local storage folder.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

class StorageReference internal constructor(val path: String) {

    val name: String get() = path.substringAfterLast('/')

    private val file: File get() = File(FirebaseStorage.storageDir, path)

    fun child(pathString: String): StorageReference =
        StorageReference((path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /**
     * Copies at once and returns an already completed task, unlike Firebase, which uploads in the
     * background; the Uri's path must name a local file.
     */
    fun putFile(uri: Uri, metadata: StorageMetadata): UploadTask = UploadTask(
        try {
            file.parentFile?.mkdirs()
            File(uri.path!!).copyTo(file, overwrite = true)
            Tasks.forResult(UploadTask.TaskSnapshot(StorageMetadata(path, metadata.contentType), null))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    )

    val downloadUrl: Task<Uri>
        get() = if (file.exists()) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(FileNotFoundException(path))
}

class StorageMetadata internal constructor(val path: String, val contentType: String?) {

    val name: String get() = path.substringAfterLast('/')

    class Builder {
        private var contentType: String? = null

        fun setContentType(contentType: String?) = apply { this.contentType = contentType }

        fun build() = StorageMetadata("", contentType)
    }
}
