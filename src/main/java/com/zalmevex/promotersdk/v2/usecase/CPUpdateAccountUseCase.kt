/*
 * Sends a CP account update: run forwards its Param to the repository's update call and returns
 * the resulting Observable unchanged.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.CPARequestVO
import com.zalmevex.promotersdk.v2.displaymodel.CPAResponseDisplay
import com.zalmevex.promotersdk.v2.repository.MainRepository
import io.reactivex.Observable

class CPUpdateAccountUseCase(private val repository: MainRepository) : UseCase<CPAResponseDisplay, CPUpdateAccountUseCase.Param>() {

    /**
     * Takes the same request shape as CPAccountUseCase, but calls updateCPAccountDetails instead
     * of the fetch.
     */
    override fun run(params: Param): Observable<CPAResponseDisplay> {
        return repository.updateCPAccountDetails(params)
    }

    data class Param(val cPARequestVO: CPARequestVO)
}
