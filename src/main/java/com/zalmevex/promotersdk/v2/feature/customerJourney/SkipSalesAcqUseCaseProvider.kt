/*
 * Each invoke builds a new SkipSalesAcqUseCase on the CustomerJourneyImpl from the Lazy, which is
 * created on the first read of value and reused on later reads.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney

import com.zalmevex.promotersdk.v2.repository.impl.CustomerJourneyImpl
import com.zalmevex.promotersdk.v2.usecase.SkipSalesAcqUseCase

internal class SkipSalesAcqUseCaseProvider(    val customerJourneyImpl: Lazy<CustomerJourneyImpl>) : Function0<SkipSalesAcqUseCase> {
    override fun invoke(): SkipSalesAcqUseCase { return SkipSalesAcqUseCase(customerJourneyImpl.value)    }
}
