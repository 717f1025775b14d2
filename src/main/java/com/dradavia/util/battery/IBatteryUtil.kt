package com.dradavia.util.battery

import androidx.lifecycle.LiveData

/**
 * Util to retrieve current devices batter level and subscribe to a battery updates.
 *
 * Use live data to subscribe to user device battery data
 * @see androidx.lifecycle.LiveData
 */
interface IBatteryUtil {

    fun getButteryLevel() : Float
    fun subscribeToButteryLevel() : LiveData<Float>
    /**
     * Pair with each subscribe so the battery receiver gets unregistered.
     */
    fun unsubscribeFromBatteryLevel()
}
