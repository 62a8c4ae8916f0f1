/*
 * Forwards a user's new store location to the user repository's updateStoreLocation with no local
 * checks, returning its Observable as is.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.repository.UserRepository

import io.reactivex.Observable

class UpdateStoreUseCase constructor(private val repository: UserRepository) :
    UseCase<GenericDisplay, UpdateStoreUseCase.Param>() {

    override fun run(params: Param): Observable<GenericDisplay> {
        return repository.updateStoreLocation(params)
    }

    /**
     * Latitude and longitude are held as strings and passed on unparsed.
     */
    data class Param(
        var userId: String,
        var latitude: String,
        var longitude: String
    )

}
