/*
 * Builds a ConsentPratinidhiUpdateUseCase on demand around a lazily held MainRepositoryImpl, which
 * is read only when invoke runs, and returns a new use case on each call.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.v2.repository.impl.MainRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase

internal class CreatedViewModelChildConsentPratinidhiUpdateUseCase(private val mainRepository: Lazy<MainRepositoryImpl>) :
    () -> ConsentPratinidhiUpdateUseCase {
    override fun invoke(): ConsentPratinidhiUpdateUseCase {
        return ConsentPratinidhiUpdateUseCase(mainRepository.value)
    }
}
