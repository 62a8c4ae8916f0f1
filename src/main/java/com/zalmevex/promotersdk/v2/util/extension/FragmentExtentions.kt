/*
 * Begins a fragment transaction, runs the caller's changes on it, then commits it.
 */
package com.zalmevex.promotersdk.v2.util.extension

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

//
// Extension Functions
//
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        func()
        commit()
    }
}
