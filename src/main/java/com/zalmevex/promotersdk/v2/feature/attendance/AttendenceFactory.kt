/*
 * Builds the attendance map view model for a ViewModelProvider, passing it six injected use cases.
 * The factory holds no state of its own, and each call to create builds a new
 * AttendanceMapViewModel from the same use case instances.
 */
package com.zalmevex.promotersdk.v2.feature.attendance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdateStoreUseCase

class AttendenceFactory(
    private val cPUpdateAccountUseCase: CPUpdateAccountUseCase,
    private val sendCPAOtpUseCase: SendCPAOtpUseCase,
    private val sendCPFOtpUseCase: SendCPFOtpUseCase,
    private val consentPratinidhiUseCase: ConsentPratinidhiStatusUseCase,
    private val consentPratinidhiUpdateUseCase: ConsentPratinidhiUpdateUseCase,
    private val updateStoreUseCase: UpdateStoreUseCase
) : ViewModelProvider.Factory {
    /**
     * The suppression covers the cast to T below. modelClass is never read, so any requested T
     * receives an AttendanceMapViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AttendanceMapViewModel(
            cPUpdateAccountUseCase = cPUpdateAccountUseCase,
            sendCPAOtpUseCase = sendCPAOtpUseCase,
            sendCPFOtpUseCase = sendCPFOtpUseCase,
            consentPratinidhiUseCase = consentPratinidhiUseCase,
            consentPratinidhiUpdateUseCase = consentPratinidhiUpdateUseCase,
            updateStoreUseCase = updateStoreUseCase,
        ) as T
    }
}
