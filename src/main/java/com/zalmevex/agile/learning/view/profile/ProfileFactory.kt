/*
 * Like the change-password factory, create returns a ProfileViewModel on the given repository
 * whatever class is requested.
 */
package com.zalmevex.agile.learning.view.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileFactory(private val profileRepository: ProfileRepository): ViewModelProvider.Factory  {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return ProfileViewModel(profileRepository) as T
    }
}
