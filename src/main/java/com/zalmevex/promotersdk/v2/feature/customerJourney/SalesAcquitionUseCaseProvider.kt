/*
 * Each invoke builds a new SalesAcquitionUseCase on the CustomerJourneyImpl from the Lazy, which
 * is created on the first read of value and reused on later reads.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney

import com.zalmevex.promotersdk.v2.repository.impl.CustomerJourneyImpl
import com.zalmevex.promotersdk.v2.usecase.SalesAcquitionUseCase

internal class SalesAcquitionUseCaseProvider(    val customerJourneyImpl: Lazy<CustomerJourneyImpl>) : Function0<SalesAcquitionUseCase> {
    override fun invoke(): SalesAcquitionUseCase {return SalesAcquitionUseCase(customerJourneyImpl.value)    }
}
