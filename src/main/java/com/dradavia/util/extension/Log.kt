/*
 * Wraps Android logging so that a message goes both to Log and to the shared Logger instance, but
 * only when the caller passes force = true; without it, every call returns with no output. The
 * receiver overloads use the caller's class name as the tag. The Throwable overload appends a
 * stack trace built by getStackTraceString.
 */
package com.dradavia.util.extension

import android.util.Log
import com.dradavia.util.logger.Logger
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

inline fun loge(tag: String, message: String, force: Boolean = false) {
    if (!force) {
        return
    }
    Log.e(tag, message)


    if (force) {
        Logger.instance.e(message)
    }
}

inline fun loge(tag: String, ex: Throwable?, force: Boolean = false) {
    // A null ex logs as "null" with no stack trace, because getStackTraceString returns an empty
    // string for null.
    loge(tag, ex.toString() + getStackTraceString(ex), force = force)
}

inline fun Any.loge(ex: Exception, force: Boolean = false) {
    loge(javaClass.name, ex, force = force)
}


inline fun Any.loge(message: String, force: Boolean = false) {
    loge(javaClass.name, message, force = force)
}



inline fun Any.logd(message: String, force: Boolean = false) {
    logd(javaClass.name, message, force = force)
}

/**
 * This overload does nothing and returns Unit.
 */
inline fun Any.loge(message: String) = Unit
inline fun Any.logi(message: String) = Unit

inline fun logd(tag: String, message: String, force: Boolean = false) {
    if (!force) {
        return
    }
    Log.d(tag, message)
    if (force) {
        Logger.instance.d(message)
    }
}

@PublishedApi
internal inline fun getStackTraceString(tr: Throwable?): String {
    if (tr == null) {
        return ""
    }

    // No stack trace when any cause is an UnknownHostException.
    var t: Throwable? = tr
    // Walks the whole cause chain, so an IOException caused by an UnknownHostException yields an
    // empty trace and only ex.toString() is logged.
    while (t != null) {
        if (t is UnknownHostException) {
            return ""
        }
        t = t.cause
    }

    return StringWriter().let { sw ->
        val pw = PrintWriter(sw)
        tr.printStackTrace(pw)
        pw.flush()
        sw.toString()
    }

}
