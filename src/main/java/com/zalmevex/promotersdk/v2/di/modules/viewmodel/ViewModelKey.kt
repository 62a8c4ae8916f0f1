/*
 * Map-key annotation that lets Dagger place each bound ViewModel provider into the factory's map,
 * keyed by its class.
 */
package com.zalmevex.promotersdk.v2.di.modules.viewmodel

import androidx.lifecycle.ViewModel

import dagger.MapKey

import javax.inject.Named

import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
@Named(value = "ViewModelKey")
annotation class ViewModelKey(val value : KClass<out ViewModel>)
