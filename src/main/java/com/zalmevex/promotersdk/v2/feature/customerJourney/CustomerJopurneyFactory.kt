/*
 * Builds CustomerJourneyViewModel instances for the Android ViewModelProvider. It passes along the
 * four use cases this factory was constructed with, which lets the ViewModel take constructor
 * arguments.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.promotersdk.v2.usecase.EndJourneyUseCase
import com.zalmevex.promotersdk.v2.usecase.SalesAcquitionUseCase
import com.zalmevex.promotersdk.v2.usecase.SaveMitraDataUseCase
import com.zalmevex.promotersdk.v2.usecase.SkipSalesAcqUseCase

class CustomerJopurneyFactory(private val salesAcquitionUseCase: SalesAcquitionUseCase, private val saveMitraDataUseCase: SaveMitraDataUseCase,private  val endJourneyUseCase: EndJourneyUseCase,private val skipSalesAcqUseCase: SkipSalesAcqUseCase):
    ViewModelProvider.Factory{

    /**
     * modelClass is never checked. Each call creates a fresh CustomerJourneyViewModel from the
     * same four use cases and returns it through an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
       return CustomerJourneyViewModel(salesAcquitionUseCase,saveMitraDataUseCase,endJourneyUseCase,skipSalesAcqUseCase) as T
    }

}
