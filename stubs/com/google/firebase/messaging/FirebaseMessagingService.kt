// Stand-in for Firebase Cloud Messaging's service base: a plain Service whose callbacks a
// subclass overrides; a test delivers a message or a token by calling them.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
