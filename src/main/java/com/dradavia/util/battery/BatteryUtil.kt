/*
 * Reports battery charge as a percentage, either read once from BatteryManager or pushed through
 * LiveData by a receiver for the battery-changed broadcast. The subscribe and unsubscribe methods
 * share a flag, so the receiver is registered at most once and removed only if registered.
 */
package com.dradavia.util.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradavia.util.extension.loge
import javax.inject.Inject

/**
 * Util to retrieve current devices batter level and subscribe to a battery updates.
 *
 * Use live data to subscribe to user device battery data
 * @see androidx.lifecycle.LiveData
 */
class BatteryUtil @Inject constructor(private val context: Context) : IBatteryUtil {

    private var isReceiverRegistered: Boolean = false
    private val butteryLevel: MutableLiveData<Float> = MutableLiveData()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_BATTERY_CHANGED) {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

                // Level 45 with scale 50 gives 90.0; dividing by a Float means a scale of 0 yields
                // Infinity rather than throwing.
                butteryLevel.value = (level * 100 / scale.toFloat())
            }
        }
    }

    /**
     * Returns -1.0 when the battery service is unavailable.
     */
    override fun getButteryLevel(): Float =
        (context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)?.getIntProperty(
            BatteryManager.BATTERY_PROPERTY_CAPACITY
        )?.toFloat() ?: -1.0f

    override fun subscribeToButteryLevel(): LiveData<Float> {
        if (!isReceiverRegistered) {
            try {
                context.registerReceiver(
                    receiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )
                // Set only after a successful registration, so a failed attempt is retried on the
                // next subscribe.
                isReceiverRegistered = true
            } catch (e: IllegalArgumentException) {
                loge(e)
            }

        }

        // Every caller gets the same LiveData.
        return butteryLevel
    }

    override fun unsubscribeFromBatteryLevel() {

        if (isReceiverRegistered) {
            try {
                context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                loge(e)
            }
            // Cleared even if unregistering threw, so the next subscribe registers again.
            isReceiverRegistered = false
        }
    }
}
