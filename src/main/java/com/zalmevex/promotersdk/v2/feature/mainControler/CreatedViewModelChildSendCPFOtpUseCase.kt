/*
 * Builds a SendCPFOtpUseCase on demand over a lazily held UserRepositoryImpl, which is read only
 * when invoke runs.
 */
package com.zalmevex.promotersdk.v2.feature.mainControler

import com.zalmevex.promotersdk.v2.repository.impl.UserRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase

internal class CreatedViewModelChildSendCPFOtpUseCase(private val userRepository: Lazy<UserRepositoryImpl>) :
    () -> SendCPFOtpUseCase {
    override fun invoke(): SendCPFOtpUseCase {
        return SendCPFOtpUseCase(userRepository.value)

    }
}
