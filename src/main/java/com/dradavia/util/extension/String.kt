package com.dradavia.util.extension

import android.util.Patterns

private const val MIN_NAME_LENGTH = 3
private const val MAX_NAME_LENGTH = 30

/**
 * Is valid email?
 * @return true if email is a valid email false otherwise
 */
fun String.isValidEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Checks if this String is a valid user name
 */
fun String?.isValidName(): Boolean {
  return when {
    // Null and empty names are both invalid.
    this.isNullOrEmpty() -> false
    // Length must be 3 to 30 inclusive, and whitespace counts toward it.
    this.length !in MIN_NAME_LENGTH..MAX_NAME_LENGTH -> false
    else -> true
  }
}
