/*
 * Sends a prebuilt IMEI/MSISDN request to the home repository's validateMSISDNReq. Param only
 * wraps the request object, and nothing is validated before the call.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.IMEIMsisdnRequest
import com.zalmevex.promotersdk.v2.displaymodel.IMEIMsisdnResponseDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository

import io.reactivex.Observable

class ValidMSISDNUseCase(private val repository: HomeRepository) : UseCase<IMEIMsisdnResponseDisplay, ValidMSISDNUseCase.Param>() {

    data class Param(val imeiMsisdnRequest: IMEIMsisdnRequest)

    override fun run(params: Param): Observable<IMEIMsisdnResponseDisplay> {
        return repository.validateMSISDNReq(params)
    }

}
