/*
 * Logs a job's completion cause under CoughTrackingService.TAG, in the handler shape of
 * Job.invokeOnCompletion, where th is null on normal completion.
 */
package com.dradavia.util.service.cough

import com.dradavia.util.extension.loge

internal object HeartBeatErrorLogger : (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        loge(
            CoughTrackingService.TAG,
            "heartBeatJob invokeOnCompletion: th = $th",
            true
        )
    }
}
