/*
 * Submits handset details in the loan flow. A SubmitHandsetDetailRequest is wrapped in Param and
 * passed to HomeRepository.submitHandsetRequest, whose LoanFlowResponseDisplay stream is returned.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.SubmitHandsetDetailRequest
import com.zalmevex.promotersdk.v2.displaymodel.LoanFlowResponseDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository

import io.reactivex.Observable

class SubmitHandsetRequest_UseCase
/**
 * The explicit constructor keyword has no effect here; it declares the same primary constructor as
 * the shorter form used by the other use cases.
 */
constructor(private val repository: HomeRepository) :
        UseCase<LoanFlowResponseDisplay, SubmitHandsetRequest_UseCase.Param>() {

    override fun run(params: Param): Observable<LoanFlowResponseDisplay> {
        // Returns the repository's Observable directly, with no mapping or error handling in
        // between.
        return this.repository.submitHandsetRequest(params)
    }

    data class Param(
            val submitHandsetDetailRequest: SubmitHandsetDetailRequest
    ) {
        override fun toString(): String {
            // Reproduces the default data-class format around the request's own toString.
            return "Param(submitHandsetDetailRequest=$submitHandsetDetailRequest)"
        }
    }

}
