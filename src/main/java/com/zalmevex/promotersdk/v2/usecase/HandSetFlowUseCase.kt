/*
 * Runs the handset flow: run forwards a Param wrapping a string-to-string HashMap to the home
 * repository and returns its Observable.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.HandSetResponseDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository
import io.reactivex.Observable
import java.util.HashMap

class HandSetFlowUseCase(private val repository: HomeRepository) : UseCase<HandSetResponseDisplay, HandSetFlowUseCase.Param>() {
    override fun run(params: Param): Observable<HandSetResponseDisplay> {
        return repository.handsetFlow(params)
    }

    /**
     * The map is held by reference, not copied, so later changes to it are seen through the Param.
     */
    data class Param(val handsetRequest : HashMap<String,String>)
}
