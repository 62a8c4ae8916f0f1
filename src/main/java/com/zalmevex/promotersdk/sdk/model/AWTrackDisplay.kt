package com.zalmevex.promotersdk.sdk.model

import com.zalmevex.promotersdk.v2.base.BaseDisplayData

/**
 * Reply to one location sent through the tracking API (the socket's fallback).
 */
class AWTrackDisplay : BaseDisplayData<String>() {

    var message: String? = null

    override fun update(data: String) {
        message = data
    }

    override fun toString(): String = "AWTrackDisplay(message=$message)"
}
