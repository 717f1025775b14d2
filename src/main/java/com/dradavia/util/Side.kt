/*
 * Names the two edges a side tap can report.
 */
package com.dradavia.util

enum class Side {
    LEFT, RIGHT
}
