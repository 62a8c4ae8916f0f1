/*
 * Produces the customer-journey ViewModelProvider.Factory. The four use cases stay unresolved Lazy
 * values until invoke runs. Each invoke then reads them, creating any not yet computed, and wraps
 * them in a new CustomerJopurneyFactory.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney

import androidx.lifecycle.ViewModelProvider
import com.zalmevex.promotersdk.v2.usecase.EndJourneyUseCase
import com.zalmevex.promotersdk.v2.usecase.SalesAcquitionUseCase
import com.zalmevex.promotersdk.v2.usecase.SaveMitraDataUseCase
import com.zalmevex.promotersdk.v2.usecase.SkipSalesAcqUseCase

internal class ViewModelFactoryProvider(    val salesAcquitionUseCase: Lazy<SalesAcquitionUseCase>,  val saveMitraDataUseCase: Lazy<SaveMitraDataUseCase>,val endJourneyUseCase: Lazy<EndJourneyUseCase>,val skipSalesAcqUseCase: Lazy<SkipSalesAcqUseCase>) : () -> ViewModelProvider.Factory {
    /**
     * The declared return type is the concrete CustomerJopurneyFactory, which Kotlin accepts as a
     * narrower override of the function type's Factory result.
     */
    override fun invoke(): CustomerJopurneyFactory {return CustomerJopurneyFactory(salesAcquitionUseCase.value,saveMitraDataUseCase.value,endJourneyUseCase.value,skipSalesAcqUseCase.value)    }
}
