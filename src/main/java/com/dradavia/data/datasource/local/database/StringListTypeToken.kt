/*
 * Keeps the List<String> generic type available to Gson at runtime.
 */
package com.dradavia.data.datasource.local.database

import com.google.gson.reflect.TypeToken

internal class StringListTypeToken : TypeToken<List<String>>() {}
