/*
 * Base screen for searches: it inflates the shared search layout and gives the result list a
 * vertical linear layout. It passes each edit of the search field to onSearchTextChanged and sends
 * the back icon through the back-press dispatcher. Subclasses provide the search logic and
 * results.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmevex.promotersdk.app.databinding.PromoterActivitySearchBinding

abstract class BaseSearchActivity : AppCompatActivity() {
    private var _binding: PromoterActivitySearchBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PromoterActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Called after every change, including deletions and clearing the field, with the
                // whole current text.
                onSearchTextChanged(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    abstract fun onSearchTextChanged(s: CharSequence?)

    /**
     * Final, so no subclass can skip releasing the binding.
     */
    final override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
