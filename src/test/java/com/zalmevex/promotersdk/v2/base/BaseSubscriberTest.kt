package com.zalmevex.promotersdk.v2.base

import com.zalmevex.promotersdk.v2.api.BaseResponse
import com.zalmevex.promotersdk.v2.api.response.GenericResponse
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.UnknownHostException

class BaseSubscriberTest {

    private fun failureFor(source: Observable<BaseResponse<GenericResponse>>): Failure? {
        var result: Failure? = null
        source.map(object : BaseMapFunction<GenericResponse, GenericDisplay>(GenericDisplay()) {})
            .subscribe(object : BaseSubscriber<GenericDisplay>() {
                override fun onFailure(failure: Failure) {
                    result = failure
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: GenericDisplay) {}
            })
        return result
    }

    private fun reply(code: Int) = BaseResponse<GenericResponse>().apply {
        this.code = code
        description = "reply $code"
    }

    @Test
    fun replyCodesMapToTheirFailures() {
        val token = failureFor(Observable.just(reply(401)))
        assertTrue(token is Failure.TokenFailure)
        assertEquals("reply 401", token!!.message)
        assertTrue(failureFor(Observable.just(reply(392))) is Failure.TemperedRequestFailure)
        assertTrue(failureFor(Observable.just(reply(500))) is Failure.ServerError)
        assertTrue(failureFor(Observable.error(UnknownHostException())) is Failure.NetworkConnection)
    }
}
