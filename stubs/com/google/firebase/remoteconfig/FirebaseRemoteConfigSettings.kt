// Stand-in for Firebase Remote Config's settings: only the minimum fetch interval.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        private var minimumFetchIntervalInSeconds = 43_200L

        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { minimumFetchIntervalInSeconds = duration }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
