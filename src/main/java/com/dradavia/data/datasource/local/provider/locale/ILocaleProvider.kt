/*
 * Declares one query that returns the current locale's language as a String.
 */
package com.dradavia.data.datasource.local.provider.locale

interface ILocaleProvider {

    fun getCurrentLocaleLang(): String
}
