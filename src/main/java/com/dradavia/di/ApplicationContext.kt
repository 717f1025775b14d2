/*
 * Qualifier that separates bindings of the same type, usable on parameters and functions, kept at
 * runtime.
 */
package com.dradavia.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class ApplicationContext
