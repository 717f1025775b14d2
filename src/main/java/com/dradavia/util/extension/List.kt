package com.dradavia.util.extension

/**
 * Long accumulator, so totals past Int.MAX_VALUE do not overflow.
 */
inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    var sum = 0L
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * find items to remove from this list and remove them
 * @return list of removed items, or null if nothing was removed
 */
inline fun <T> MutableList<T>.findAllAndRemoveOrNull(predicate: (T) -> Boolean): List<T>? {
    // Matches are collected first, because removing during iteration would throw
    // ConcurrentModificationException.
    val itemsToRemove = mutableListOf<T>()
    for (item in this) {
        if (predicate(item)) {
            itemsToRemove.add(item)
        }
    }
    this.removeAll(itemsToRemove)
    return itemsToRemove.ifEmpty { null }
}
