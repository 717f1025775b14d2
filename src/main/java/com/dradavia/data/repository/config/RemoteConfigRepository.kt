/*
 * Resolves peak-detection and location settings by checking the virtual cohorts from preferences
 * in order, then the general remote config, then built-in defaults. Both getters run on the
 * Default dispatcher and log and swallow any exception, so they still return a filled entity.
 * refreshLatestData invalidates every cohort's config before the general one, on the IO
 * dispatcher.
 */
package com.dradavia.data.repository.config

import com.dradavia.Configs
import com.dradavia.data.datasource.local.source.configs.IConfigsLocalDataSource
import com.dradavia.data.datasource.remote.remote.config.cohort.ICohortRemoteConfigDataSource
import com.dradavia.data.datasource.remote.remote.config.general.IConfigRemoteDataSource
import com.dradavia.domain.model.configs.LocationConfigsEntity
import com.dradavia.domain.model.configs.PeakDetectionConfigEntity
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IRemoteConfigRepository
import com.dradavia.util.extension.loge
import com.dradavia.util.extension.logd
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteConfigRepository @Inject constructor(
    private val generalConfigRemoteDataSource: IConfigRemoteDataSource,
    private val cohortRemoteConfigDataSource: ICohortRemoteConfigDataSource,
    private val sp: IPreferences,
    private val configsDataSource: IConfigsLocalDataSource
) : IRemoteConfigRepository {

    /**
     * The three values are taken together from the first cohort that yields any positive one. For
     * example, if a cohort gives snr 0, loudness 5 and frequency 0, the loop stops there, and snr
     * and frequency then come from the general config.
     */
    override suspend fun getPeakDetectionConfigs(): PeakDetectionConfigEntity = withContext(Dispatchers.Default) {
        var snrThreshold = 0
        var loudnessThreshold = 0
        var highpassFilterFrequency = 0.0
        try {
            for (cohortIdentifier in sp.virtualCohorts) {
                snrThreshold = cohortRemoteConfigDataSource.getSnrThreshold(cohortIdentifier)
                loudnessThreshold = cohortRemoteConfigDataSource.getLoudnessThreshold(cohortIdentifier)
                highpassFilterFrequency = cohortRemoteConfigDataSource.getHighPassFreq(cohortIdentifier)
                // A zero or negative value counts as unset here and in every fallback below.
                if (loudnessThreshold > 0 || snrThreshold > 0 || highpassFilterFrequency > 0)
                    break
            }
            if (snrThreshold <= 0) snrThreshold = generalConfigRemoteDataSource.getSnrThreshold()
            if (loudnessThreshold <= 0) loudnessThreshold = generalConfigRemoteDataSource.getLoudnessThreshold()
            if (highpassFilterFrequency <= 0) highpassFilterFrequency = generalConfigRemoteDataSource.getHighPassFreq()
        } catch (e: Exception) {
            // An exception keeps whatever values were read before it; the checks below replace any
            // that are still non-positive with defaults.
            loge(e)
        }

        return@withContext  PeakDetectionConfigEntity(
            snrThreshold = snrThreshold.takeIf { it > 0 } ?: Configs.SNR_THRESHOLD_DEFAULT,
            loudnessThreshold = loudnessThreshold.takeIf { it > 0 } ?: Configs.LOUDNESS_THRESHOLD_DEFAULT,
            highPassFreq = highpassFilterFrequency.takeIf { it > 0 } ?: Configs.HIGH_PASS_FILTER_FREQ_DEFAULT
        ).also { logd(it.toString()) }
    }

    /**
     * Each field is resolved on its own: the first positive cohort zoom level and the first
     * non-null cohort flag win, but every cohort is still visited.
     */
    override suspend fun getLocationConfigs(): LocationConfigsEntity = withContext(Dispatchers.Default) {
        var locationConfigs: LocationConfigsEntity? = null
        try {
            var resolution = 0
            var enabled: Boolean? = null
            sp.virtualCohorts.forEach { cohortIdentifier ->
                if (resolution <= 0) resolution = cohortRemoteConfigDataSource.getH3ZoomLevel(cohortIdentifier)
                if (enabled == null) enabled = cohortRemoteConfigDataSource.getLocationDataEnabled(cohortIdentifier)
            }
            if (resolution <= 0) resolution = generalConfigRemoteDataSource.getH3ZoomLevel()

            // If the zoom level is still non-positive after the general config, the whole entity
            // is dropped, so the default below also replaces a resolved enabled flag.
            locationConfigs = LocationConfigsEntity(
                locationDataEnabled = enabled ?: generalConfigRemoteDataSource.getLocationDataEnabled(),
                h3ZoomLevel = resolution
            ).takeIf { resolution > 0 }
        } catch (e: Exception) {
            loge(e)
        }
        // Defaults come from the local configs data source, not from Configs as in the
        // peak-detection path.
        return@withContext locationConfigs ?: LocationConfigsEntity(
            locationDataEnabled = configsDataSource.LOCATION_DATA_ENABLED_DEFAULT,
            h3ZoomLevel = configsDataSource.ENCRYPTION_RESOLUTION_DEFAULT
        )
    }

    /**
     * Only the general source receives doubleInvalidation. An exception on one cohort skips the
     * remaining cohorts and the general invalidation.
     */
    override suspend fun refreshLatestData(doubleInvalidation: Boolean) {
        withContext(Dispatchers.IO) {
            try {
                sp.virtualCohorts.forEach { cohortIdentifier ->
                    cohortRemoteConfigDataSource.invalidateConfigs(cohortIdentifier)
                }
                generalConfigRemoteDataSource.invalidateConfigs(doubleInvalidation)
            } catch (e: Exception) {
                loge(e)
            }
        }
    }
}
