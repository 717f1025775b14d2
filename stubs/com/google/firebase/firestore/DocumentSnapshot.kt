// Stand-in for Firebase Firestore's snapshots: a copy of a document's fields (or of a query's
// documents) taken at the time of the read.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val fields: HashMap<String, Any?>?
) {

    val id: String get() = reference.id

    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any?>? get() = fields?.let { Fields.deepCopy(it) as Map<String, Any?> }

    fun exists(): Boolean = fields != null

    /** [field] is a dotted path into nested maps. */
    operator fun get(field: String): Any? =
        field.split('.').fold(fields as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    fun getString(field: String): String? = get(field) as String?

    fun getBoolean(field: String): Boolean? = get(field) as Boolean?

    fun getLong(field: String): Long? = (get(field) as Number?)?.toLong()

    fun getDouble(field: String): Double? = (get(field) as Number?)?.toDouble()

    override fun toString() = "DocumentSnapshot{path=${reference.path}, data=$fields}"
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {

    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size

    override fun toString() = "QuerySnapshot{documents=$documents}"
}
