package com.dradavia.util.extension

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Get this task synchronously (might be slow!).
 * @param timeoutMillis the maximum time to wait. Returns the task once the time has passed, even if it is not complete.
 */
@Throws(InterruptedException::class)
fun <T> Task<T>.get(timeoutMillis: Long = 10000L): Task<T> {
    val latch = CountDownLatch(1)
    addOnCompleteListener(object : OnCompleteListener<T> {
        override fun onComplete(task: Task<T>) {
            latch.countDown()
        }
    })
    // The result of await is ignored. After a timeout the unfinished task is returned, so callers
    // must check isComplete.
    latch.await(timeoutMillis, TimeUnit.MILLISECONDS)
    return this
}
