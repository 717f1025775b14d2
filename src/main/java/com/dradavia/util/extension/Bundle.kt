/*
 * Converts between string-keyed Kotlin maps and Android Bundles for passing data through Android
 * APIs.
 */
package com.dradavia.util.extension

import android.os.Bundle
import androidx.core.os.bundleOf

/* ktlint-disable indent */
inline fun <reified T> Map<String, T>.toBundle(): Bundle = bundleOf(*this.toList().toTypedArray())

/**
 * Each key maps to its stored value, so keys holding null keep a null entry.
 */
fun Bundle.toMap(): Map<String, Any?> = this.keySet().map { it to get(it) }.toMap()
