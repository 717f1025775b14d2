// Stand-in for Branch (a link service not reachable here): a session's referring parameters are
// the query parameters of the given data Uri (else of the activity intent's data), an empty object
// when there is none. The callback is posted on the main Looper, as the real SDK answers later.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Branch private constructor() {

    interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        fun init() {
            val uri = data ?: activity.intent?.data
            val params = JSONObject()
            uri?.takeIf { it.isHierarchical }?.let { link ->
                link.queryParameterNames.forEach { params.put(it, link.getQueryParameter(it)) }
            }
            Handler(Looper.getMainLooper()).post { callback?.onInitFinished(params, null) }
        }

        fun reInit() = init()
    }

    companion object {
        private val instance = Branch()

        @JvmStatic
        fun getAutoInstance(context: Context): Branch = instance

        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}
