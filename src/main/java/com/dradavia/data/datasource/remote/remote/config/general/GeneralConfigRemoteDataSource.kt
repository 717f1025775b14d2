/*
 * Serves SNR and loudness thresholds, H3 zoom level, a location flag and a high-pass frequency
 * from Firebase Remote Config, with a local default for each key. The init block forces the lazy
 * Firebase setup at construction: it applies settings and defaults, then runs a fetch-and-activate
 * once the defaults finish. Getters read whatever values are active at call time.
 * invalidateConfigs forces fresh fetches that bypass the six-hour minimum interval.
 */
package com.dradavia.data.datasource.remote.remote.config.general

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dradavia.Configs
import com.dradavia.util.extension.logd
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

@Singleton
class GeneralConfigRemoteDataSource @Inject constructor() :
    IConfigRemoteDataSource {
    /**
     * Every Config object must appear here; a missing key would read Firebase's static default (0
     * or false) whenever no remote value is active.
     */
    private val remoteConfigDefaults: Map<String, Any> = mapOf(
        Config.SnrThreshold.key to Config.SnrThreshold.defaultValue,
        Config.LoudnessThreshold.key to Config.LoudnessThreshold.defaultValue,
        Config.H3ZoomLevel.key to Config.H3ZoomLevel.defaultValue,
        Config.LocationDataEnabled.key to Config.LocationDataEnabled.defaultValue,
        Config.HighPassFreq.key to Config.HighPassFreq.defaultValue
    )

    private val remoteConfigs: FirebaseRemoteConfig by lazy {
        val instance = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(MIN_CONFIG_FETCH_INTERVAL_SECONDS)
            .build()
        // Neither setter is awaited; only completion of the defaults, successful or not, chains
        // the initial fetchAndActivate, and its result is ignored.
        instance.setConfigSettingsAsync(settings)
        instance.setDefaultsAsync(remoteConfigDefaults)
            .addOnCompleteListener {
                instance.fetchAndActivate()
            }
        return@lazy instance
    }

    init {
        // Touching remoteConfigs runs the lazy setup right away, then activates any values fetched
        // earlier so getters can use them before the new fetch finishes.
        remoteConfigs.activate()
    }

    override suspend fun getSnrThreshold(): Int {
        // getLong falls back to the defaults map when no fetched value is active; toInt keeps only
        // the low 32 bits, so a remote value above Int.MAX_VALUE wraps.
        return remoteConfigs.getLong(Config.SnrThreshold.key).toInt()
    }

    override suspend fun getLoudnessThreshold(): Int {
        return remoteConfigs.getLong(Config.LoudnessThreshold.key).toInt()
    }

    override suspend fun getH3ZoomLevel(): Int {
        return remoteConfigs.getLong(Config.H3ZoomLevel.key).toInt()
    }

    override suspend fun getHighPassFreq(): Double {
        return remoteConfigs.getDouble(Config.HighPassFreq.key)
    }

    override suspend fun getLocationDataEnabled(): Boolean {
        return remoteConfigs.getBoolean(Config.LocationDataEnabled.key)
    }

    /**
     * With doubleInvalidation, two fetch-and-activate rounds run 30 seconds apart. fetch(0L) skips
     * the minimum interval. A failed fetch makes await throw to the caller, and activate runs only
     * after a successful fetch.
     */
    override suspend fun invalidateConfigs(doubleInvalidation: Boolean) {
        if (doubleInvalidation) {
            // fetch once, wait, then fetch again below
            remoteConfigs.fetch(0L).onSuccessTask { remoteConfigs.activate() }.await()
            delay(DOUBLE_DATA_REFRESH_RATE)
        }

        remoteConfigs.fetch(0L).onSuccessTask { remoteConfigs.activate() }.await().also {
            // it is activate's Boolean result, true when newly fetched values became active.
            logd("config: fetchLatestChanges. result = $it")
        }
    }

    /**
     * Pairs each Firebase key with its typed default; the same key drives both the defaults map
     * and the getters.
     */
    sealed class Config<T>(val key: String, val defaultValue: T) {
        object SnrThreshold : Config<Int>(
            key = "snr_threshold",
            defaultValue = Configs.SNR_THRESHOLD_DEFAULT
        )

        object LoudnessThreshold : Config<Int>(
            key = "loudness_threshold",
            defaultValue = Configs.LOUDNESS_THRESHOLD_DEFAULT
        )

        object H3ZoomLevel : Config<Int>(
            key = "h3_zoom_level",
            defaultValue = Configs.ENCRYPTION_RESOLUTION_DEFAULT
        )

        object LocationDataEnabled : Config<Boolean>(
            key = "location_data_enabled",
            defaultValue = Configs.LOCATION_DATA_ENABLED_DEFAULT
        )

        object HighPassFreq : Config<Double>(
            key = "highpass_freq",
            defaultValue = Configs.HIGH_PASS_FILTER_FREQ_DEFAULT
        )
    }

    companion object {
        /**
         * 21,600 seconds is six hours.
         */
        private const val MIN_CONFIG_FETCH_INTERVAL_SECONDS = 21_600L
        private const val MIN_CONFIG_FETCH_COUNT_PER_DAY = 4L

        private const val DOUBLE_DATA_REFRESH_RATE = 30_000L // 30 seconds
    }
}
