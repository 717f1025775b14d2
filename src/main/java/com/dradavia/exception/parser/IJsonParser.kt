/*
 * Declares a parser that turns a JSON string into a given class.
 */
package com.dradavia.exception.parser

interface IJsonParser {
    fun <T> parseJson(body: String, classOfT: Class<T>): T
}
