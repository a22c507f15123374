/*
 * Runtime-retained javax.inject scope annotation named for nested fragment-level bindings.
 */
package com.talmedor.needcharge.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class SubFragmentScope
