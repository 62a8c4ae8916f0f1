/*
 * Holds a CPA request: user ID and account number are required, while the IFSC, beneficiary, OTP,
 * mobile and IMEI fields default to null.
 */
package com.zalmevex.promotersdk.app.vo

data class CPARequestVO(val userId: String,
                        val accountNumber: String,
                        val ifscCode: String?=null,
                        val beneficiaryName:String?=null,
                        val otp : String?= null,
                        val mobileNumber: String?= null,
                        val imeiNumber:String ?= null)
