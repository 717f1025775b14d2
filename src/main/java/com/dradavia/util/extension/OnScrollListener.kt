package com.dradavia.util.extension

interface OnScrollListener {
    fun onScroll(x: Float)

}
