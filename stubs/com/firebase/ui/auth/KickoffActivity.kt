// Stand-in for FirebaseUI Auth's sign-in screen: shows the picker layout given in the intent; a tap
// on its Google or Email button signs in the local user (system properties "dradavia.auth.uid",
// "dradavia.auth.name", "dradavia.auth.email", else a fixed local identity) and finishes with
// RESULT_OK and an IdpResponse. Backing out finishes with RESULT_CANCELED and no response.
package com.firebase.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth

class KickoffActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(intent.getIntExtra(EXTRA_LAYOUT, 0))
        val providers = intent.getStringArrayExtra(EXTRA_PROVIDERS).orEmpty()
        mapOf(PROVIDER_GOOGLE to EXTRA_GOOGLE_BUTTON, PROVIDER_EMAIL to EXTRA_EMAIL_BUTTON).forEach { (provider, button) ->
            if (provider in providers) {
                findViewById<View>(intent.getIntExtra(button, View.NO_ID))?.setOnClickListener { signIn(provider) }
            }
        }
    }

    private fun signIn(provider: String) {
        val user = FirebaseAuth.getInstance().signIn(
            System.getProperty("dradavia.auth.uid", "local-user"),
            System.getProperty("dradavia.auth.name", "Local User"),
            System.getProperty("dradavia.auth.email", "local.user@example.com")
        )
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESPONSE, IdpResponse(provider, user.email, user.isNewUser, null)))
        finish()
    }

    internal companion object {
        const val PROVIDER_GOOGLE = "google.com"
        const val PROVIDER_EMAIL = "password"
        const val EXTRA_LAYOUT = "auth.layout"
        const val EXTRA_GOOGLE_BUTTON = "auth.google_button"
        const val EXTRA_EMAIL_BUTTON = "auth.email_button"
        const val EXTRA_PROVIDERS = "auth.providers"
        const val EXTRA_THEME = "auth.theme"
        const val EXTRA_TOS_URL = "auth.tos_url"
        const val EXTRA_PRIVACY_URL = "auth.privacy_url"
        const val EXTRA_RESPONSE = "auth.response"
    }
}
