// Stand-in for Firebase Firestore: how values are stored (numbers as Long/Double, maps as
// HashMap, lists as ArrayList, other objects through their getters and @PropertyName), and how a
// written value is put into a document.
package com.google.firebase.firestore

import java.lang.reflect.Modifier

internal object Fields {

    fun normalize(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double, is GeoPoint, is FieldValue -> value
        is Int -> value.toLong()
        is Short -> value.toLong()
        is Byte -> value.toLong()
        is Float -> value.toDouble()
        is Map<*, *> -> HashMap<String, Any?>().apply { value.forEach { (k, v) -> put(k.toString(), normalize(v)) } }
        is Collection<*> -> value.mapTo(ArrayList()) { normalize(it) }
        is Array<*> -> value.mapTo(ArrayList()) { normalize(it) }
        is Enum<*> -> value.name
        else -> fromGetters(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun toMap(data: Any): HashMap<String, Any?> = normalize(data) as HashMap<String, Any?>

    fun deepCopy(value: Any?): Any? = when (value) {
        is Map<*, *> -> HashMap<String, Any?>().apply { value.forEach { (k, v) -> put(k as String, deepCopy(v)) } }
        is List<*> -> value.mapTo(ArrayList()) { deepCopy(it) }
        else -> value
    }

    /**
     * Puts a normalized [value] at [path] in [document], making the maps on the way. A map value is
     * merged into the map already there when [merge] is set, else it replaces it; a FieldValue is
     * applied to the value already there.
     */
    @Suppress("UNCHECKED_CAST")
    fun put(document: HashMap<String, Any?>, path: List<String>, value: Any?, merge: Boolean) {
        var map = document
        for (key in path.dropLast(1)) {
            map = map[key] as? HashMap<String, Any?> ?: HashMap<String, Any?>().also { map[key] = it }
        }
        val key = path.last()
        map[key] = when (value) {
            is Map<*, *> -> {
                val inner = (map[key] as? HashMap<String, Any?>)?.takeIf { merge } ?: HashMap()
                value.forEach { (k, v) -> put(inner, listOf(k as String), v, merge) }
                inner
            }
            is FieldValue -> value.applyTo(map[key])
            else -> value
        }
    }

    private fun fromGetters(value: Any) = HashMap<String, Any?>().apply {
        for (method in value.javaClass.methods) {
            if (method.parameterTypes.isNotEmpty() || Modifier.isStatic(method.modifiers) || method.declaringClass == Any::class.java) continue
            val name = method.getAnnotation(PropertyName::class.java)?.value ?: when {
                method.name.startsWith("get") && method.name.length > 3 -> method.name.substring(3)
                method.name.startsWith("is") && method.name.length > 2 && method.returnType == Boolean::class.javaPrimitiveType -> method.name.substring(2)
                else -> continue
            }.replaceFirstChar { it.lowercaseChar() }
            put(name, normalize(method.invoke(value)))
        }
    }
}
