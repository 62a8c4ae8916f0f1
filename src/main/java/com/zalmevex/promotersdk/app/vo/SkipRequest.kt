/*
 * Groups a user id, a skip reason and a customer MSISDN, each nullable, into one value.
 */
package com.zalmevex.promotersdk.app.vo

data class SkipRequest(var userId: String?, var skipReason: String?, var custMsisdn: String?)
