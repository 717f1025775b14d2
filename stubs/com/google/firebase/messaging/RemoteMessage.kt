// Stand-in for Firebase Cloud Messaging's message: its data map and its notification part.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String> = emptyMap(), val notification: Notification? = null) {

    class Notification(val title: String?, val body: String?)

    override fun toString() = "RemoteMessage{data=$data, notification=${notification?.title}/${notification?.body}}"
}
