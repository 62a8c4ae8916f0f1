/*
 * Submits QR details through HomeRepository.submitQRRequest. Its result type is
 * HandSetGenericResDisplay, not the LoanFlowResponseDisplay returned by the handset submission use
 * case.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.SubmitQRDetailRequest
import com.zalmevex.promotersdk.v2.displaymodel.HandSetGenericResDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository

import io.reactivex.Observable

class SubmitQRRequest_UseCase(private val repository: HomeRepository) :
        UseCase<HandSetGenericResDisplay, SubmitQRRequest_UseCase.Param>() {

    override fun run(params: Param): Observable<HandSetGenericResDisplay> {
        // Forwards the whole Param and returns the repository's Observable unchanged.
        return this.repository.submitQRRequest(params)
    }

    data class Param(
            val submitQRDetailRequest: SubmitQRDetailRequest
    ) {
        override fun toString(): String {
            // Matches the generated data-class format, so the output depends on
            // SubmitQRDetailRequest's toString.
            return "Param(submitQRDetailRequest=$submitQRDetailRequest)"
        }
    }

}
