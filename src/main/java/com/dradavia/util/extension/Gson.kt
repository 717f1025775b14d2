/*
 * Reified Gson parsing, so generic types such as List<Foo> keep their type arguments.
 */
package com.dradavia.util.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> Gson.fromJson(json: String): T = this.fromJson(json, object : TypeToken<T>() {}.type)
