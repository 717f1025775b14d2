/*
 * Fetches cough timestamps and location records for the same date range from two remote sources,
 * then pairs each cough with a location record lying within 30 minutes of it. Each pair becomes a
 * map point built from that record's center coordinates and the cough time. Coughs with no such
 * location are dropped, and the first failed fetch is returned instead of any points.
 */
package com.dradavia.domain.usecase.coughmap

import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource
import com.dradavia.data.datasource.remote.remote.user.IUserRemoteDataSource
import com.dradavia.data.datasource.remote.remote.user.dto.LocationDataDTO
import com.dradavia.domain.model.coughmap.CoughMapPointEntity
import com.dradavia.domain.usecase.UseCase
import com.dradavia.util.extension.format
import com.dradavia.util.extension.logd
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

class GetCoughMapPointsUseCase @Inject constructor(
        private val userRemoteDataSource: IUserRemoteDataSource,
        private val analyticsDataRemoteDataSource: IAnalyticsDataRemoteDataSource
) : UseCase<GetCoughMapPointsUseCase.SubscribeCoughMapParams, Result<List<CoughMapPointEntity>>>() {
    data class SubscribeCoughMapParams(val startDate: Long, val endDate: Long)

    /**
     * Возвращаем карту кашля, которая отображает точки на месте,
     * где пользователь мог покашлять в определённые промежутки времени
     * */
    override suspend fun run(params: SubscribeCoughMapParams): Result<List<CoughMapPointEntity>> {
        val coughsResult = userRemoteDataSource.getCoughCountByDates(params.startDate, params.endDate)
        /**
         * A non-Success cough result is returned as an Error right away, so locations are never
         * requested when the cough fetch fails.
         */
        if (coughsResult !is Result.Success) return coughsResult as Result.Error
        val locationsResult = analyticsDataRemoteDataSource.getLocationDataByDates(params.startDate, params.endDate)
        if (locationsResult !is Result.Success) return locationsResult as Result.Error
        val coughs = coughsResult.data
        val locationsPerDate = locationsResult.data
        val coughMapPoints = coughs.mapNotNull { coughDate ->
            val nearestLocation = locationsPerDate.findLocationByNearestDate(coughDate, TimeUnit.MINUTES.toMillis(30))
            return@mapNotNull nearestLocation?.let {
                CoughMapPointEntity(nearestLocation.centerLatLng, coughDate)
            }
        }
        logd(
                "SubscribeCoughMapPointsUseCase",
                "Locations/Coughs\n" +
                        "locationsPerPeriod = ${locationsPerDate.map { it.timestamp.format("dd/MM/yyyy HH:mm") }}, \n" +
                        "coughsPerPeriod = ${coughs.map { it.format("dd/MM/yyyy HH:mm") }}, \n" +
                        "coughMapPoints = $coughMapPoints"
        )
        return Result.Success(coughMapPoints)
    }

    /**
     * Linear scan with a strict comparison, so a record exactly 30 minutes away is rejected; an
     * empty list or no match gives null.
     */
    private fun List<LocationDataDTO>.findLocationByNearestDate(desiredDate: Long, acceptedInterval: Long): LocationDataDTO? {
        this.forEach { locationByDate ->
            if (abs(locationByDate.timestamp - desiredDate) < acceptedInterval) {
                return locationByDate
            }
        }
        return null
    }
}
