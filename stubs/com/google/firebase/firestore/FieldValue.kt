// Stand-in for Firebase Firestore's FieldValue, SetOptions, Source, GeoPoint and @PropertyName.
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {

    /** What the field holds after this value is written over [current]. */
    internal abstract fun applyTo(current: Any?): Any?

    companion object {
        /** Adds each element that the stored array does not hold yet. */
        @JvmStatic
        fun arrayUnion(vararg elements: Any): FieldValue = object : FieldValue() {
            override fun applyTo(current: Any?) = ArrayList<Any?>((current as? List<*>).orEmpty()).apply {
                elements.map { Fields.normalize(it) }.forEach { if (it !in this) add(it) }
            }
        }

        /** Removes every copy of each element from the stored array. */
        @JvmStatic
        fun arrayRemove(vararg elements: Any): FieldValue = object : FieldValue() {
            override fun applyTo(current: Any?) = ArrayList<Any?>((current as? List<*>).orEmpty()).apply {
                removeAll(elements.map { Fields.normalize(it) }.toSet())
            }
        }
    }
}

class SetOptions private constructor() {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions()
    }
}

enum class Source { DEFAULT, SERVER, CACHE }

data class GeoPoint(val latitude: Double, val longitude: Double)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class PropertyName(val value: String)
