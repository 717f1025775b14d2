/*
 * Tests whether two inclusive Long ranges, given as start and end pairs, share a value; ranges
 * that only touch at an end count as overlapping.
 */
package com.dradavia.util.extension

fun Pair<Long, Long>.overlap(range: Pair<Long, Long>): Boolean {
    return this.first in range.first..range.second ||
            this.second in range.first..range.second ||
            range.first in this.first..this.second
}
