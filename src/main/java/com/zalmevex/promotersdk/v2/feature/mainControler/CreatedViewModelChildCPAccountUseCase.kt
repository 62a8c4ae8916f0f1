/*
 * Builds a CPAccountUseCase on demand from a lazily held MainRepositoryImpl, reading the
 * repository only when invoked.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.v2.repository.impl.MainRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.CPAccountUseCase

internal class CreatedViewModelChildCPAccountUseCase(private val mainRepository: Lazy<MainRepositoryImpl>) :
    () -> CPAccountUseCase {
    override fun invoke(): CPAccountUseCase {
        return CPAccountUseCase(mainRepository.value)
    }
}
