/*
 * Supplies the language code of the JVM default locale, such as "en", to ILocaleProvider callers.
 */
package com.dradavia.util.locale

import com.dradavia.data.datasource.local.provider.locale.ILocaleProvider

import java.util.Locale

import javax.inject.Inject

class LocaleProvider @Inject constructor() : ILocaleProvider {
    override fun getCurrentLocaleLang(): String {
        return Locale.getDefault().language
    }
}
