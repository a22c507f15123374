/*
 * Runtime-retained javax.inject qualifier that tells apart bindings of the same type.
 */
package com.talmedor.needcharge.di.scope

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Base
