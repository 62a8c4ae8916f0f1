/*
 * Each invoke builds a new SaveMitraDataUseCase on the CustomerJourneyImpl from the Lazy, which is
 * created on the first read of value and reused on later reads.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney

import com.zalmevex.promotersdk.v2.repository.impl.CustomerJourneyImpl
import com.zalmevex.promotersdk.v2.usecase.SaveMitraDataUseCase

internal class SaveMitraDataUseCaseProvider(    val customerJourneyImpl: Lazy<CustomerJourneyImpl>) : Function0<SaveMitraDataUseCase> {
    override fun invoke(): SaveMitraDataUseCase { return SaveMitraDataUseCase(customerJourneyImpl.value)  }
}
