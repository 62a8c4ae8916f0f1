/*
 * Holds a single OkHttp WebSocket to the tracking server in one process-wide instance and forwards
 * its lifecycle to whichever IWSFallBack was set last. connectWS opens the socket and sends the
 * STOMP CONNECT frame once it is open, sendMessage writes raw frames, and closeWS ends the
 * connection. isWebSocketConnected follows the open, close and failure events.
 */
package com.zalmevex.promotersdk.sdk.userTracking

import com.zalmevex.promotersdk.app.network.ServerUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The one WebSocket to the tracking server (ServerUtils.AW_TRACKING_URL), carrying STOMP frames.
 * Open, close, error and messages go to the callback set last.
 */
class ConnectWS private constructor() {

    /**
     * The 30-second ping lets a dead connection surface as onFailure.
     */
    private val client = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()
    private var webSocket: WebSocket? = null
    private var iwsFallBack: IWSFallBack? = null

    /**
     * Volatile because the listener writes it on OkHttp's threads while callers read it elsewhere.
     */
    @Volatile
    var isWebSocketConnected = false
        private set

    fun getIwsFallBack(): IWSFallBack? = iwsFallBack

    fun setCallback(callback: IWSFallBack): ConnectWS {
        iwsFallBack = callback
        return this
    }

    /**
     * Opens the socket and, once open, sends the STOMP CONNECT frame naming the user.
     */
    fun connectWS(userPayload: PromoterTrackingDataModel?) {
        val request = Request.Builder().url(ServerUtils.AW_TRACKING_URL).build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isWebSocketConnected = true
                // The STOMP frame is the command, then header lines, a blank line and the
                // terminator.
                webSocket.send("CONNECT\naccept-version:1.2\nxuid:" + userPayload?.getXuidValue() + "\n\n" + StompSocketConnection2.TERMINATE_MESSAGE_SYMBOL)
                iwsFallBack?.onWSOpen()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                iwsFallBack?.onMessageReceived(text)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                isWebSocketConnected = false
                iwsFallBack?.onWSClose()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                isWebSocketConnected = false
                // A throwable without a message is wrapped with its toString text.
                iwsFallBack?.onWSError(Exception(t.message ?: t.toString(), t))
            }
        })
    }

    fun sendMessage(message: String?) {
        if (message != null) webSocket?.send(message)
    }

    fun closeWS() {
        webSocket?.close(1000, null)
        // With the socket cleared, sendMessage does nothing until the next connectWS.
        webSocket = null
        isWebSocketConnected = false
    }

    companion object {
        private val instance = ConnectWS()

        @JvmStatic
        fun get(): ConnectWS = instance
    }
}
