/*
 * Holds a State plus a start time that defaults to -1 when none is given. PAUSED works out its end
 * from its start timestamp and the pause type's length, then measures progress against the system
 * clock.
 */
package com.dradavia.util.service.cough

data class RunningState(
    val state: State,
    val startTime: Long = -1
) {

    sealed class State {
        object INTERRUPTED : State()

        object STOPPED : State()

        object UNINITIALIZED : State()

        data class RUNNING(
            val sessionId: String
        ) : State()

        data class PAUSED(
            val startedPauseTimestamp: Long = System.currentTimeMillis(),
            val pauseType: PauseType = PauseType.PauseTypeUnknown()
        ) : State() {

            val finishTime get() = startedPauseTimestamp + pauseType.pauseTime

            // Remaining share of the pause in percent: 0 once it is over, 100 before it has begun.
            fun calculatePercentageLeft(): Int {
                val currentTime = System.currentTimeMillis()

                // With a start of 1000, a pause length of 4000 and the clock at 2000, finishTime
                // is 5000 and the result is 3000 * 100 / 4000 = 75. A zero or negative pause
                // length takes the first branch, so the division never sees a zero divisor.
                return if (startedPauseTimestamp >= finishTime || currentTime >= finishTime) {
                    0
                } else when {
                    currentTime <= startedPauseTimestamp -> 100
                    else -> (finishTime - currentTime) * 100 / (finishTime - startedPauseTimestamp)
                }.toInt()
            }

            /**
             * Goes negative once the clock has passed finishTime.
             */
            fun getTimeLeft() = finishTime - System.currentTimeMillis()
        }

        object BATTERY_PAUSED : State()
        object MUTED : State()
    }
}
