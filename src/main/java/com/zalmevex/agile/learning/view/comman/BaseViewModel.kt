/*
 * Base ViewModel that publishes loading, error and success states through one replaying subject,
 * so a screen that subscribes late still receives every earlier state in order. It also reads the
 * stored app token through SharedPrefs.
 */
package com.zalmevex.agile.learning.view.comman

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zalmevex.agile.learning.data.db.SharedPrefs
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

abstract class BaseViewModel : ViewModel() {

    /**
     * ReplaySubject.create keeps every state posted since creation and replays all of them to each
     * new subscriber.
     */
    val viewStateObservable: Subject<ViewState> = ReplaySubject.create<ViewState>()

    lateinit var sharedPref : SharedPrefs

    sealed class ViewState {
        data class Loading(val message: String) : ViewState()
        data class Error(val message: String) : ViewState() {
            /**
             * Uses the throwable's message, or its string form when it has no message.
             */
            constructor(t: Throwable) : this(t.message ?: t.toString())
        }

        object Success : ViewState()
    }

    fun postError(e: Throwable) {
        viewStateObservable.onNext(ViewState.Error(e))
    }

    /**
     * Callers that pass no message get "Please wait...".
     */
    fun postLoading(message: String = "Please wait...") {
        viewStateObservable.onNext(ViewState.Loading(message))
    }

    fun postSuccess() {
        viewStateObservable.onNext(ViewState.Success)
    }

    fun getToken(context: Context): String? {
        // A new SharedPrefs is created and stored on every call.
        sharedPref = SharedPrefs(context)
        return sharedPref.appToken
    }


}
