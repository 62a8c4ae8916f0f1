/*
 * Pairs a role id with a role name, bound to matching JSON keys by Gson.
 */
package com.zalmevex.promotersdk.v2.model.cp_activities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserRoleVO(

    @SerializedName("roleId") var roleId: String,
    @SerializedName("roleName") var roleName: String
) : Serializable {

}
