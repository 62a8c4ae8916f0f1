/*
 * Mutable request holder whose five fields all start as null.
 */
package com.zalmevex.promotersdk.v2.model

class SkipSalesRequest(){

    var previousRuleFired: String? = null
    var saleEngagementId: Long? = null
    var msisdn: String? = null
    var userId: Long? = null
    var acqId: Long? = null

}
