/*
 * Builds a ConsentPratinidhiStatusUseCase on demand, despite the class name, making a new one on
 * each call over the lazily held MainRepositoryImpl.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.v2.repository.impl.MainRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase

internal class CreatedViewModelChildConsentPratinidhiUseCase(private val mainRepository: Lazy<MainRepositoryImpl>) :
    () -> ConsentPratinidhiStatusUseCase {
    override fun invoke(): ConsentPratinidhiStatusUseCase {
        return ConsentPratinidhiStatusUseCase(mainRepository.value)
    }
}
