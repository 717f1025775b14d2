// Stand-in for Firebase Dynamic Links (a link service not reachable here). A built link is the
// long form "<domainUriPrefix>?link=<link>&apn=<package>"; reading a link gives the "link"
// parameter of such a Uri, or the Uri itself when it has none.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> =
        intent?.data?.let { getDynamicLink(it) } ?: Tasks.forResult(null)

    fun getDynamicLink(dynamicLinkUri: Uri): Task<PendingDynamicLinkData?> =
        Tasks.forResult(PendingDynamicLinkData(dynamicLinkUri.getQueryParameter("link")?.let { Uri.parse(it) } ?: dynamicLinkUri))

    fun createDynamicLink() = DynamicLink.Builder()

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?)

class ShortDynamicLink internal constructor(val shortLink: Uri?)

class DynamicLink private constructor() {

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        private var androidParameters: AndroidParameters? = null

        fun setAndroidParameters(androidParameters: AndroidParameters) = apply { this.androidParameters = androidParameters }

        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val uri = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString())
            androidParameters?.let { uri.appendQueryParameter("apn", it.packageName) }
            return Tasks.forResult(ShortDynamicLink(uri.build()))
        }
    }

    class AndroidParameters private constructor(internal val packageName: String) {

        class Builder(private val packageName: String) {
            fun build() = AndroidParameters(packageName)
        }
    }
}
