// Stand-in for FirebaseUI Auth's custom picker layout: the layout and its Google and Email buttons.
package com.firebase.ui.auth

class AuthMethodPickerLayout private constructor(
    internal val layoutId: Int,
    internal val googleButtonId: Int,
    internal val emailButtonId: Int
) {

    class Builder(private val layoutId: Int) {
        private var googleButtonId = 0
        private var emailButtonId = 0

        fun setGoogleButtonId(googleButtonId: Int) = apply { this.googleButtonId = googleButtonId }

        fun setEmailButtonId(emailButtonId: Int) = apply { this.emailButtonId = emailButtonId }

        fun build() = AuthMethodPickerLayout(layoutId, googleButtonId, emailButtonId)
    }
}
