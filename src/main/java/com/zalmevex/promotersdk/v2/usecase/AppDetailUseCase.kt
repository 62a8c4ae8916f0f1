/*
 * Delegates an app-details fetch to the repository; run needs no input, so callers pass Unit.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.repository.AppRepository
import io.reactivex.Observable

class AppDetailUseCase(private val repository: AppRepository) : UseCase<AppDetailDisplay, Unit>(){
    /**
     * Returns the repository's stream unchanged.
     */
    override fun run(params: Unit): Observable<AppDetailDisplay> {
        return repository.getAppDetails()
    }
}
