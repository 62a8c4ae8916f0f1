/*
 * Keeps the message of a GenericResponse. Update stores String.empty() in place of a null message,
 * so message is never null.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.v2.api.response.GenericResponse
import com.zalmevex.promotersdk.v2.base.BaseDisplayData
import com.telvatro.alarmlocationtracker.util.empty

class GenericDisplay :BaseDisplayData<GenericResponse>(){
    var message = String.empty()

    override fun update(t: GenericResponse) {
        message = t.message ?: String.empty()
    }

}
