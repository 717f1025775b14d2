/*
 * Helpers that navigate only when an action id resolves, and that pass results between back stack
 * entries through their saved state handles. The Fragment overload posts to its view and then
 * calls the NavDirections overload, which looks the action up again at that moment.
 * setNavigationResult writes to the previous entry, so the fragment that receives it reads the
 * value with getNavigationResult or getNavigationResultLive once it is current again. Both sides
 * must use the same key, which defaults to a shared constant.
 */
package com.dradavia.util.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun NavController.navigateSafe(
    @IdRes destination: Int,
    allowDuplicateAction: Boolean = false,
    bundle: Bundle? = null
) {
    // Looks on the current destination first, then among the graph's actions; an id with no
    // matching action makes the call do nothing.
    val action = currentDestination?.getAction(destination) ?: graph.getAction(destination)
    if (action != null) {
        // When the action leads to the destination already shown, a repeated call is ignored
        // unless duplicates are allowed.
        if (!allowDuplicateAction && currentDestination?.id == action.destinationId) return

        if (bundle != null) {
            navigate(destination, bundle)
        } else {
            navigate(destination)
        }
    }
}

fun NavController.navigateSafe(
    direction: NavDirections,
    allowDuplicateAction: Boolean = false
) {
    val action = currentDestination?.getAction(direction.actionId)
        ?: graph.getAction(direction.actionId)

    if (action != null) {
        if (!allowDuplicateAction && currentDestination?.id == action.destinationId) return
        navigate(direction)
    }
}

fun Fragment.navigateSafe(
    direction: NavDirections,
    allowDuplicateAction: Boolean = false
) {
    // Navigation is deferred to the view's message queue; nothing happens without a view.
    view?.post {
        findNavController().navigateSafe(direction, allowDuplicateAction)
    }
}

/**
 * The default key shared by the readers and the writer of a result.
 */
private const val DEFAULT_RESULT_KEY = "result"

fun <T> Fragment.getNavigationResult(key: String = DEFAULT_RESULT_KEY): T? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)
}

fun <T> Fragment.getNavigationResultLive(key: String = DEFAULT_RESULT_KEY): MutableLiveData<T>? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
}

/**
 * With no previous entry the result is dropped.
 */
fun <T : Any> Fragment.setNavigationResult(result: T, key: String = DEFAULT_RESULT_KEY) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
