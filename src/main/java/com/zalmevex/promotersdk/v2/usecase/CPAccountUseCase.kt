/*
 * Requests CP account details: run hands its Param, which wraps a CPARequestVO, straight to the
 * repository and returns that Observable with no mapping.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.CPARequestVO
import com.zalmevex.promotersdk.v2.displaymodel.CPAResponseDisplay
import com.zalmevex.promotersdk.v2.repository.MainRepository
import io.reactivex.Observable

class CPAccountUseCase(private val repository: MainRepository) : UseCase<CPAResponseDisplay, CPAccountUseCase.Param>() {

    override fun run(params: Param): Observable<CPAResponseDisplay> {
        return repository.getCPAccountDetails(params)
    }

    /**
     * Gives run a single typed argument; the whole Param, not just the VO, reaches the repository.
     */
    data class Param(val cPARequestVO: CPARequestVO)
}
