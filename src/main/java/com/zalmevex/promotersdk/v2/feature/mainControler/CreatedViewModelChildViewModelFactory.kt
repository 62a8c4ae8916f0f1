/*
 * Assembles a MainControlerFactory on demand from six lazily held use cases: account lookup and
 * update, two OTP senders, and consent status and update. None of the Lazy holders is read until
 * invoke runs, so building this object creates no use case.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.v2.usecase.CPAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase

internal class CreatedViewModelChildViewModelFactory(
    private val cpAccountUseCase: Lazy<CPAccountUseCase>,
    private val cpUpdateAccountUseCase: Lazy<CPUpdateAccountUseCase>,
    private val sendCPAOtpUseCase: Lazy<SendCPAOtpUseCase>,
    private val sendCPFOtpUseCase: Lazy<SendCPFOtpUseCase>,
    private val consentPratinidhiStatusUseCase: Lazy<ConsentPratinidhiStatusUseCase>,
    private val consentPratinidhiUpdateUseCase: Lazy<ConsentPratinidhiUpdateUseCase>,
) : () -> MainControlerFactory {
    override fun invoke(): MainControlerFactory {
        // Arguments are passed by position, so this order must match the MainControlerFactory
        // constructor.
        return MainControlerFactory(
            cpAccountUseCase.value,
            cpUpdateAccountUseCase.value,
            sendCPAOtpUseCase.value,
            sendCPFOtpUseCase.value,
            consentPratinidhiStatusUseCase.value,
            consentPratinidhiUpdateUseCase.value
        )

    }
}
