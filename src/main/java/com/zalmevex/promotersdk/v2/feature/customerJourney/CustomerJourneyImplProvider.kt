/*
 * Each invoke creates a new CustomerJourneyImpl around the UpdateNetworkModule held in the Lazy,
 * which Kotlin computes on the first read of value and reuses afterwards.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney

import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.repository.impl.CustomerJourneyImpl

internal class CustomerJourneyImplProvider(    val updateNetworkModule: Lazy<UpdateNetworkModule>) : Function0<CustomerJourneyImpl> {
    override fun invoke(): CustomerJourneyImpl { return CustomerJourneyImpl(updateNetworkModule.value)    }
}
