/*
 * Parcelable data holder for a login token, user name, mobile number, SDK client and client type.
 */
package com.zalmevex.agile.sdk.login.lib

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginDataModel(var token: String,var userName: String,var mobileNumber: String,var sdk_client: String,var client_type: String): Parcelable
