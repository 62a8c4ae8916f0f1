package com.zalmevex.agile.learning.models.quiz

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Option(
    val id: Int,
    val optionName: String,
    val optionType: String,
    val optionValue: String,
    var correct: Boolean,
    var selected: Boolean
) : Parcelable {

    /**
     * Only id counts, so options that differ in selected or correct still compare equal and stay
     * findable in sets after being toggled.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Option)
            return false
        return id == other.id
    }

    // Options are equal by id alone, so the hash must depend on id alone too
    override fun hashCode(): Int = id
}
