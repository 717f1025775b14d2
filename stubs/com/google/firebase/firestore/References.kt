// Stand-in for Firebase Firestore's references and queries, over the in-memory FirebaseFirestore.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, (Any?) -> Boolean>>
) {

    /**
     * A missing field reads as null, so a null value here also matches documents without the
     * field, unlike Firestore, which matches only stored nulls.
     */
    fun whereEqualTo(field: String, value: Any?): Query =
        where(field) { compare(it, value)?.let { c -> c == 0 } ?: (it == Fields.normalize(value)) }

    fun whereGreaterThan(field: String, value: Any): Query = where(field) { (compare(it, value) ?: 0) > 0 }

    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = where(field) { (compare(it, value) ?: -1) >= 0 }

    fun whereLessThanOrEqualTo(field: String, value: Any): Query = where(field) { (compare(it, value) ?: 1) <= 0 }

    fun get(): Task<QuerySnapshot> = Tasks.forResult(firestore.query(this))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen({ FirebaseFirestore.parentOf(it) == collectionPath }, { firestore.query(this) }, listener)

    internal fun matches(snapshot: DocumentSnapshot) = filters.all { (field, test) -> test(snapshot[field]) }

    private fun where(field: String, test: (Any?) -> Boolean) = Query(firestore, collectionPath, filters + (field to test))

    /** Numbers compare as numbers and strings as strings; other pairs do not compare (null). */
    private fun compare(stored: Any?, value: Any?): Int? = when {
        stored is Long && value is Long -> stored.compareTo(value)
        stored is Number && value is Number -> stored.toDouble().compareTo(value.toDouble())
        stored is String && value is String -> stored.compareTo(value)
        else -> null
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList()) {

    val id: String get() = collectionPath.substringAfterLast('/')
    val path: String get() = collectionPath

    fun document(): DocumentReference = document(newId())

    /**
     * No check of the segment count, unlike Firestore, which throws IllegalArgumentException when
     * the path does not point to a document.
     */
    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, "$collectionPath/${documentPath.trim('/')}")

    private fun newId() = String(CharArray(20) { ID_CHARS[random.nextInt(ID_CHARS.length)] })

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
    }
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = get(Source.DEFAULT)

    /**
     * source is ignored, unlike Firestore, where CACHE reads only the local cache.
     */
    fun get(source: Source): Task<DocumentSnapshot> = Tasks.forResult(firestore.read(path))

    fun set(data: Any): Task<Void> = firestore.write(path) {
        HashMap<String, Any?>().apply { Fields.toMap(data).forEach { (key, value) -> Fields.put(this, listOf(key), value, merge = false) } }
    }

    /** With [SetOptions.merge] nested maps are merged into what is stored and a dotted key is a field path. */
    fun set(data: Any, options: SetOptions): Task<Void> = firestore.write(path) { current ->
        (current ?: HashMap()).apply { Fields.toMap(data).forEach { (key, value) -> Fields.put(this, key.split('.'), value, merge = true) } }
    }

    /** Each key is a dotted field path; fails with NOT_FOUND when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> = firestore.write(path) { current ->
        current ?: throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
        current.apply { data.forEach { (key, value) -> Fields.put(this, key.split('.'), Fields.normalize(value), merge = false) } }
    }

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    fun delete(): Task<Void> = firestore.write(path) { null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen({ it == path }, { firestore.read(path) }, listener)
}
