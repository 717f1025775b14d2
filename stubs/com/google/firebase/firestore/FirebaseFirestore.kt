// Stand-in for Firebase Firestore (not served here): one in-memory document store per process.
// Documents are kept by path; every write notifies the snapshot listeners that watch it, on the
// main Looper as the real client does. Tasks come back already completed.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.TreeMap

class FirebaseFirestore private constructor() {

    private val documents = TreeMap<String, HashMap<String, Any?>>()
    private val listeners = mutableListOf<Registration<*>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(this, collectionPath.trim('/'))

    /** Drops every document and listener, so a test starts from an empty store. */
    @VisibleForTesting
    fun clear() = synchronized(this) {
        documents.clear()
        listeners.clear()
    }

    internal fun read(path: String): DocumentSnapshot = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        DocumentSnapshot(DocumentReference(this, path), documents[path]?.let { Fields.deepCopy(it) as HashMap<String, Any?> })
    }

    internal fun query(query: Query): QuerySnapshot = synchronized(this) {
        QuerySnapshot(documents.keys.filter { parentOf(it) == query.collectionPath }.map { read(it) }.filter { query.matches(it) })
    }

    /** Replaces the document at [path] with what [change] makes of it (null deletes it). */
    internal fun write(path: String, change: (HashMap<String, Any?>?) -> HashMap<String, Any?>?): Task<Void> = synchronized(this) {
        val next = try {
            change(documents[path]?.let { @Suppress("UNCHECKED_CAST") (Fields.deepCopy(it) as HashMap<String, Any?>) })
        } catch (e: FirebaseFirestoreException) {
            return Tasks.forException(e)
        }
        if (next == null) documents.remove(path) else documents[path] = next
        listeners.filter { it.watches(path) }.forEach { it.post() }
        Tasks.forResult(null)
    }

    internal fun <T> listen(watches: (String) -> Boolean, snapshot: () -> T, listener: EventListener<T>): ListenerRegistration =
        synchronized(this) {
            Registration(watches, snapshot, listener).also {
                listeners += it
                it.post()
            }
        }

    private inner class Registration<T>(
        val watches: (String) -> Boolean,
        private val snapshot: () -> T,
        private val listener: EventListener<T>
    ) : ListenerRegistration {

        fun post() {
            val value = snapshot()
            mainHandler.post {
                if (synchronized(this@FirebaseFirestore) { this in listeners }) listener.onEvent(value, null)
            }
        }

        override fun remove() {
            synchronized(this@FirebaseFirestore) { listeners.remove(this) }
        }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance

        internal fun parentOf(path: String) = path.substringBeforeLast('/', "")
    }
}
