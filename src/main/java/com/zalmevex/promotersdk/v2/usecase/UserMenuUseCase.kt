/*
 * Fetches a user's menu details by passing the user id unchecked to the user repository's userMenu
 * and returning its Observable directly.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.ListMenuDetailsDisplay
import com.zalmevex.promotersdk.v2.repository.UserRepository

import io.reactivex.Observable

class UserMenuUseCase constructor(private val repository: UserRepository) :
    UseCase<ListMenuDetailsDisplay, UserMenuUseCase.Param>() {

    data class Param(var userId: String)

    override fun run(params: Param): Observable<ListMenuDetailsDisplay> {
        return repository.userMenu(params)
    }
}
