/*
 * Builds a CPUpdateAccountUseCase on demand, reading the MainRepositoryImpl from its Lazy holder
 * only when invoke runs and making a new use case on every call.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.v2.repository.impl.MainRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase

internal class CreatedViewModelChildCPUpdateAccountUseCase(private val mainRepository: Lazy<MainRepositoryImpl>) :
    () -> CPUpdateAccountUseCase {
    override fun invoke(): CPUpdateAccountUseCase {
        return CPUpdateAccountUseCase(
            mainRepository.value
        )
    }
}
