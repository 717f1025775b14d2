/*
 * Parcelable argument holder with one token string, which is empty unless a caller sets it.
 */
package com.dradavia.presentation.main.fragments.test.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TestFragmentArgs(
    val token: String = ""
): Parcelable
