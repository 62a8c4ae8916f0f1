/*
 * Supplies SearchViewModel instances to ViewModelProvider, each built on this factory's single
 * SearchRepository, whatever class is requested.
 */
package com.zalmevex.agile.learning.view.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchFactory(private val searchRepository: SearchRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SearchViewModel(searchRepository) as T

}
