/*
 * Builds a SendCPAOtpUseCase on demand over a lazily held UserRepositoryImpl, which is read only
 * when invoke runs.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.v2.repository.impl.UserRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase

internal class CreatedViewModelChildSendCPAOtpUseCase(private val userRepository: Lazy<UserRepositoryImpl>) :
    () -> SendCPAOtpUseCase {
    override fun invoke(): SendCPAOtpUseCase {
        return SendCPAOtpUseCase(userRepository.value)

    }
}
