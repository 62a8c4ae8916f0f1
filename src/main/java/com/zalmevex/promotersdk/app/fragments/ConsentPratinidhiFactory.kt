/*
 * Creates the view model for a ViewModelProvider by passing its six stored use cases, in a fixed
 * order, to a new MainControlerViewModel.
 */
package com.zalmevex.promotersdk.app.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.promotersdk.v2.feature.mainControler.MainControlerViewModel
import com.zalmevex.promotersdk.v2.usecase.CPAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase

class ConsentPratinidhiFactory
    (private val cPAccountUseCase: CPAccountUseCase,
     private val cPUpdateAccountUseCase: CPUpdateAccountUseCase,
     private val sendCPAOtpUseCase: SendCPAOtpUseCase,
     private val sendCPFOtpUseCase: SendCPFOtpUseCase,
     private val consentPratinidhiUseCase: ConsentPratinidhiStatusUseCase,
     private val consentPratinidhiUpdateUseCase: ConsentPratinidhiUpdateUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted: every request gets a MainControlerViewModel cast to T, so
        // callers must only ask for that class.
        return MainControlerViewModel(cPAccountUseCase, cPUpdateAccountUseCase, sendCPAOtpUseCase, sendCPFOtpUseCase,consentPratinidhiUseCase ,consentPratinidhiUpdateUseCase) as T
    }
}
