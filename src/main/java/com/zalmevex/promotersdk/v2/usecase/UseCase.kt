package com.zalmevex.promotersdk.v2.usecase

import io.reactivex.Observable

/**
 * One request of a feature: run turns the params into the stream of display data; the caller
 * picks the schedulers and subscribes.
 */
abstract class UseCase<Type, in Params> {

    abstract fun run(params: Params): Observable<Type>
}
