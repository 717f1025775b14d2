// Stand-in for FirebaseUI Auth: the sign-in intent opens KickoffActivity (a stand-in), which shows
// the app's own picker layout and signs a local user in to the FirebaseAuth stand-in.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {

    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    class IdpConfig private constructor(val providerId: String) {

        class EmailBuilder {
            fun build() = IdpConfig(KickoffActivity.PROVIDER_EMAIL)
        }

        class GoogleBuilder {
            fun build() = IdpConfig(KickoffActivity.PROVIDER_GOOGLE)
        }
    }

    class SignInIntentBuilder internal constructor() {
        private val intent = Intent(appContext(), KickoffActivity::class.java)

        fun setAuthMethodPickerLayout(layout: AuthMethodPickerLayout) = apply {
            intent.putExtra(KickoffActivity.EXTRA_LAYOUT, layout.layoutId)
                .putExtra(KickoffActivity.EXTRA_GOOGLE_BUTTON, layout.googleButtonId)
                .putExtra(KickoffActivity.EXTRA_EMAIL_BUTTON, layout.emailButtonId)
        }

        fun setAvailableProviders(providers: List<IdpConfig>) = apply {
            intent.putExtra(KickoffActivity.EXTRA_PROVIDERS, providers.map { it.providerId }.toTypedArray())
        }

        fun setTheme(theme: Int) = apply { intent.putExtra(KickoffActivity.EXTRA_THEME, theme) }

        fun setTosAndPrivacyPolicyUrls(tosUrl: String, privacyPolicyUrl: String) = apply {
            intent.putExtra(KickoffActivity.EXTRA_TOS_URL, tosUrl).putExtra(KickoffActivity.EXTRA_PRIVACY_URL, privacyPolicyUrl)
        }

        fun build(): Intent = Intent(intent)

        private fun appContext() =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }

    companion object {
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = instance
    }
}
