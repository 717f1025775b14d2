// Stand-in for FirebaseUI Auth's sign-in response, handed back in the result intent.
package com.firebase.ui.auth

import android.content.Intent
import java.io.Serializable

class IdpResponse internal constructor(
    val providerType: String?,
    val email: String?,
    val isNewUser: Boolean,
    val error: Exception?
) : Serializable {

    companion object {
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? =
            resultIntent?.getSerializableExtra(KickoffActivity.EXTRA_RESPONSE) as IdpResponse?
    }
}
