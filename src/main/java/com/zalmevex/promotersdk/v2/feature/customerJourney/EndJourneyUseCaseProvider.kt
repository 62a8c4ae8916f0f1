/*
 * Each invoke builds a new EndJourneyUseCase on the CustomerJourneyImpl from the Lazy, which is
 * created on the first read of value and reused on later reads.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney

import com.zalmevex.promotersdk.v2.repository.impl.CustomerJourneyImpl
import com.zalmevex.promotersdk.v2.usecase.EndJourneyUseCase

internal class EndJourneyUseCaseProvider(    val customerJourneyImpl: Lazy<CustomerJourneyImpl>) : Function0<EndJourneyUseCase> {
    override fun invoke(): EndJourneyUseCase { return EndJourneyUseCase(customerJourneyImpl.value)  }
}
