/*
 * Reads per-cohort tuning values from a Firestore document keyed by cohort id and caches them in
 * process-wide maps so later lookups skip the network. Each getter checks its map, treats an
 * absent entry or -1 as unknown, then fetches the document through getCohort, reads the nested
 * config field and stores the result before returning it. invalidateConfigs re-reads one cohort's
 * document and overwrites all five entries at once, writing -1 for fields the document lacks so
 * the next getter call fetches again. The maps live in a Kotlin object, so every instance of this
 * class shares them.
 */
package com.dradavia.data.datasource.remote.remote.config.cohort

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.dradavia.util.extension.logd
import kotlinx.coroutines.tasks.await
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CohortRemoteConfigDataSource @Inject constructor() :
    ICohortRemoteConfigDataSource {

    /**
     * Maps are keyed by cohort id; in the Int maps -1 means unknown, while 0 is what a getter
     * caches when the document lacks the field, so a 0 is never fetched again.
     */
    private object Configs {
        @get:Synchronized @set:Synchronized
        var snrThreshold = mutableMapOf<String, Int>()

        @get:Synchronized @set:Synchronized
        var loudnessThreshold = mutableMapOf<String, Int>()

        @get:Synchronized @set:Synchronized
        var h3ZoomLevel = mutableMapOf<String, Int>()

        @get:Synchronized @set:Synchronized
        var highPassFreq = mutableMapOf<String, Double>()

        /**
         * Holds 1 for true, 0 for false, NOT_SPECIFIED_BOOLEAN_VALUE when the field is absent, and
         * -1 for unknown.
         */
        @get:Synchronized @set:Synchronized
        var locationDataEnabled: MutableMap<String, Int> = mutableMapOf()
    }

    /**
     * Ties each setting to its field name inside the document's config map.
     */
    sealed class Config(private val configKey: String) {
        object SnrThreshold : Config("snr_threshold")
        object LoudnessThreshold : Config("loudness_threshold")
        object LocationDataEnabled : Config("location_data_enabled")
        object H3ZoomLevel : Config("h3_zoom_level")
        object HighPassFreq : Config("highpass_freq")

        /**
         * SnrThreshold yields "config.snr_threshold", a dotted path that Firestore resolves to
         * field snr_threshold nested inside map config.
         */
        val key: String
            get() = "$COHORT_CONFIG_MAP_KEY.$configKey"

        companion object {
            private const val COHORT_CONFIG_MAP_KEY = "config"
        }
    }

    companion object {
        private const val COHORT_COLLECTION_PATH = "companion_target_cohorts"
        /**
         * Differs from 1, 0 and -1, so an absent flag is cached yet still read back as null.
         */
        private const val NOT_SPECIFIED_BOOLEAN_VALUE = 2
    }

    private val fireStore: FirebaseFirestore =
        FirebaseFirestore.getInstance()

    /**
     * Example: the first call for cohort "a" finds no entry, gets -1 and fetches; a stored
     * snr_threshold of 12 is cached and returned as 12, while an absent field is cached and
     * returned as 0.
     */
    override suspend fun getSnrThreshold(cohortId: String): Int {
        var snrThreshold = Configs.snrThreshold[cohortId] ?: -1

        if (snrThreshold == -1) {
            logd("config: getSnrThreshold(get new value from BD) cohortId = $cohortId, Configs.snrThreshold= ${Configs.snrThreshold}")

            // Firestore returns numbers as Long, narrowed here with toInt.
            Configs.snrThreshold[cohortId] = getCohort(cohortId)
                .getLong(Config.SnrThreshold.key)?.toInt() ?: 0

            snrThreshold = Configs.snrThreshold[cohortId] ?: -1
        }

        logd("config: getSnrThreshold. snrThreshold = ${Configs.snrThreshold}")

        return snrThreshold
    }

    override suspend fun getLoudnessThreshold(cohortId: String): Int {
        var loudnessThreshold = Configs.loudnessThreshold[cohortId] ?: -1

        if (loudnessThreshold == -1) {
            logd("config: getLoudnessThreshold(get new value from BD) cohortId = $cohortId, Configs.loudnessThreshold= ${Configs.loudnessThreshold}")

            Configs.loudnessThreshold[cohortId] = getCohort(cohortId)
                .getLong(Config.LoudnessThreshold.key)?.toInt() ?: 0

            loudnessThreshold = Configs.loudnessThreshold[cohortId] ?: -1
        }

        logd("config: getLoudnessThreshold. loudnessThreshold = ${Configs.loudnessThreshold}")

        return loudnessThreshold
    }

    override suspend fun getH3ZoomLevel(cohortId: String): Int {
        var h3ZoomLevel = Configs.h3ZoomLevel[cohortId] ?: -1

        if (h3ZoomLevel == -1) {
            logd("config: getH3ZoomLevel(get new value from BD) cohortId = $cohortId, Configs.h3ZoomLevel= ${Configs.h3ZoomLevel}")

            Configs.h3ZoomLevel[cohortId] = getCohort(cohortId)
                .getLong(Config.H3ZoomLevel.key)?.toInt() ?: 0

            h3ZoomLevel = Configs.h3ZoomLevel[cohortId] ?: -1
        }

        logd("config: getH3ZoomLevel. h3ZoomLevel = ${Configs.h3ZoomLevel}")

        return h3ZoomLevel
    }

    override suspend fun getHighPassFreq(cohortId: String): Double {
        // A cached Double never equals the Int marker, so only a missing entry triggers a fetch
        val highPassFreq: Any = Configs.highPassFreq[cohortId] ?: -1

        if (highPassFreq == -1) {
            logd("config: getHighPassFreq(get new value from BD) cohortId = $cohortId, Configs.highPassFreq= ${Configs.highPassFreq}")

            Configs.highPassFreq[cohortId] = getCohort(cohortId).getDouble(Config.HighPassFreq.key) ?: 0.0
        }

        logd("config: getHighPassFreq. highPassFreq = ${Configs.highPassFreq}")

        // The Any-to-Int check means a -1.0 written by invalidateConfigs stays cached and is
        // returned as -1.0.
        return Configs.highPassFreq[cohortId] ?: -1.0
    }

    override suspend fun getLocationDataEnabled(cohortId: String): Boolean? {
        var locationDataEnabled = Configs.locationDataEnabled[cohortId] ?: -1

        if (locationDataEnabled == -1) {
            logd("config: getLocationDataEnabled(get new value from BD) cohortId = $cohortId, Configs.locationDataEnabled= ${Configs.locationDataEnabled}")

            // An absent flag is cached as NOT_SPECIFIED_BOOLEAN_VALUE rather than -1, so it is not
            // fetched on every call.
            Configs.locationDataEnabled[cohortId] = getCohort(cohortId)
                .getBoolean(Config.LocationDataEnabled.key)
                ?.toConfigsInt()
                ?: NOT_SPECIFIED_BOOLEAN_VALUE

            // The entry was just written, so null comes back only if it is gone when re-read.
            locationDataEnabled = Configs.locationDataEnabled[cohortId] ?: return null
        }

        logd("config: getLocationDataEnabled.locationDataEnabled = ${Configs.locationDataEnabled}")

        // Cached 1 gives true, 0 gives false, and NOT_SPECIFIED_BOOLEAN_VALUE gives null.
        return when (locationDataEnabled) {
            NOT_SPECIFIED_BOOLEAN_VALUE -> null

            else -> locationDataEnabled == 1
        }
    }

    /**
     * Only the given cohort's entries change; cached values of other cohorts stay as they are.
     */
    override suspend fun invalidateConfigs(cohortId: String) {
        logd("config: fetchLatestChanges")

        logd("config: fetchLatestChanges. Configs.snrThreshold = ${Configs.snrThreshold}")
        logd("config: fetchLatestChanges. Configs.loudnessThreshold = ${Configs.loudnessThreshold}")
        logd("config: fetchLatestChanges. Configs.h3ZoomLevel = ${Configs.h3ZoomLevel}")
        logd("config: fetchLatestChanges. Configs.highPassFreq = ${Configs.highPassFreq}")
        logd("config: fetchLatestChanges. Configs.locationDataEnabled = ${Configs.locationDataEnabled}")

        // If this read fails, the exception leaves before any map is written, so the old cached
        // values remain.
        val cohortData = getCohort(cohortId)
        logd("config: fetchLatestChanges. cohortData = $cohortData")

        // A missing field stores -1 here, not 0, so the next getter call treats it as unknown and
        // fetches it.
        Configs.snrThreshold[cohortId] = cohortData.getLong(Config.SnrThreshold.key)?.toInt() ?: -1
        logd("config: fetchLatestChanges. Configs.snrThreshold = ${Configs.snrThreshold}")

        Configs.loudnessThreshold[cohortId] = cohortData.getLong(Config.LoudnessThreshold.key)?.toInt() ?: -1
        logd("config: fetchLatestChanges. Configs.loudnessThreshold = ${Configs.loudnessThreshold}")

        Configs.h3ZoomLevel[cohortId] = cohortData.getLong(Config.H3ZoomLevel.key)?.toInt() ?: -1
        logd("config: fetchLatestChanges. Configs.h3ZoomLevel = ${Configs.h3ZoomLevel}")

        Configs.highPassFreq[cohortId] = cohortData.getDouble(Config.HighPassFreq.key) ?: -1.0
        logd("config: fetchLatestChanges. Configs.highPassFreq = ${Configs.highPassFreq}")

        Configs.locationDataEnabled[cohortId] = cohortData.getBoolean(Config.LocationDataEnabled.key)
            ?.toConfigsInt()
            ?: -1
        logd("config: fetchLatestChanges. Configs.locationDataEnabled = ${Configs.locationDataEnabled}")
    }

    /**
     * Turns true into 1 and false into 0 for the Int cache.
     */
    private fun Boolean.toConfigsInt(): Int = 1.takeIf { this } ?: 0

    /**
     * Source.DEFAULT asks the server and falls back to Firestore's local cache when offline; await
     * suspends until the read ends and rethrows its failure, and a missing document gives a
     * snapshot whose field getters return null, so the callers' defaults apply.
     */
    suspend fun getCohort(cohortId: String): DocumentSnapshot {
        return fireStore.collection(COHORT_COLLECTION_PATH)
            .document(cohortId)
            .get(Source.DEFAULT)
            .await()
    }
}
