/*
 * Builds the screen's view model by passing six injected use cases, in a fixed order, to the
 * MainControlerViewModel constructor whenever a ViewModelProvider asks for an instance. The same
 * use-case instances go to every view model this factory creates.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.promotersdk.v2.usecase.CPAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase

class MainControlerFactory(
    private val cPAccountUseCase: CPAccountUseCase,
    private val cPUpdateAccountUseCase: CPUpdateAccountUseCase,
    private val sendCPAOtpUseCase: SendCPAOtpUseCase,
    private val sendCPFOtpUseCase: SendCPFOtpUseCase,
    private val consentPratinidhiUseCase: ConsentPratinidhiStatusUseCase,
    private val consentPratinidhiUpdateUseCase: ConsentPratinidhiUpdateUseCase

) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted: every request yields a MainControlerViewModel under an
        // unchecked cast, so callers must ask for that class.
        return MainControlerViewModel(
            cPAccountUseCase,
            cPUpdateAccountUseCase,
            sendCPAOtpUseCase,
            sendCPFOtpUseCase,
            consentPratinidhiUseCase,
            consentPratinidhiUpdateUseCase
        ) as T
    }
}
