/*
 * Plain class, not data, so equality is by identity; all fields nullable.
 */
package com.zalmevex.agile.learning.models.profile

class ProfileData(
    val name: String?,
    val image: String?,
    val userId: String?,
    val mobileNumber: String?,
    val gender: String?,
    val dob: String?
)
