/*
 * Pairs each pause length in milliseconds with the command string that the pause extras write. For
 * example, three hours is 60*60*3*1000 = 10,800,000 ms.
 */
package com.dradavia.util.service.cough

sealed class PauseType(val pauseTime: Long, val type: String) {
    class PauseType15Min : PauseType(15 * 60 * 1000L, "EXTRA_PAUSE_RECORDING_15_MIN")
    class PauseType1Hour : PauseType(60 * 60 * 1000L, "EXTRA_PAUSE_RECORDING_1_H")
    class PauseType3Hours : PauseType(60 * 60 * 3 * 1000L, "EXTRA_PAUSE_RECORDING_3_H")
    /**
     * Carries -1 as its time and falls to the else branch of toTextTime.
     */
    class PauseTypeUnknown : PauseType(-1, "")
}
