/*
 * Forwards the SDK token, mobile number, Firebase id, app type and app version unchanged to the
 * user repository's sdkLogin. Unlike LoginUseCase, it does no local checks first.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.UserDisplay
import com.zalmevex.promotersdk.v2.repository.UserRepository

import io.reactivex.Observable

class SDKLoginUseCase(private val repository: UserRepository) :
    UseCase<UserDisplay, SDKLoginUseCase.Param>() {
    override fun run(params: Param): Observable<UserDisplay> {
        return repository.sdkLogin(params)
    }

    data class Param(
        val appSDKToken: String,
        val mobileNumber: String,
        val firebaseId: String,
        val appType: String,
        val appVersion: String
    )
}
