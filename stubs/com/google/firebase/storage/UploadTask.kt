// Stand-in for Firebase Storage's UploadTask: a Task (already finished) over the copy that
// StorageReference.putFile made.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * Wraps a Task that putFile has already finished and passes each Task call to it; unlike
 * Firebase's UploadTask, it has no progress listeners, pause, resume or cancel.
 */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {

    class TaskSnapshot internal constructor(val metadata: StorageMetadata?, val error: Exception?)

    override fun isComplete() = task.isComplete
    override fun isSuccessful() = task.isSuccessful
    override fun isCanceled() = task.isCanceled
    override fun getResult(): TaskSnapshot = task.result
    override fun <X : Throwable?> getResult(exceptionType: Class<X>): TaskSnapshot = task.getResult(exceptionType)
    override fun getException() = task.exception
    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(activity, listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(executor, listener) }
    override fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) = apply { task.addOnFailureListener(activity, listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) = apply { task.addOnFailureListener(executor, listener) }
    override fun addOnCompleteListener(listener: OnCompleteListener<TaskSnapshot>) = apply { task.addOnCompleteListener(listener) }
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TaskSnapshot>) = apply { task.addOnCompleteListener(executor, listener) }
}
