/*
 * Parses JSON strings into instances of a requested class. It uses one Gson with default settings,
 * built on the first parse.
 */
package com.dradavia.exception.parser

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Inject

class MainJsonParser @Inject constructor() : IJsonParser {

    private val gSon: Gson by lazy { createGSon() }

    override fun <T> parseJson(body: String, classOfT: Class<T>): T {
        return gSon.fromJson(body, classOfT)
    }

    private fun createGSon(): Gson = GsonBuilder()
        .create()

}
