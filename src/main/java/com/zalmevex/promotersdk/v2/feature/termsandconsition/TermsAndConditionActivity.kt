/*
 * Shows HTML terms text, passed in the "htmlData" intent extra, in a scrollable TextView under a
 * toolbar. The toolbar's up arrow acts like the back button. If the extra is missing, the view
 * keeps whatever text the layout gives it.
 */
package com.zalmevex.promotersdk.v2.feature.termsandconsition

import android.os.Bundle
import android.text.method.ScrollingMovementMethod

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

import com.zalmevex.promotersdk.app.databinding.PromoterTermsandconditionBinding

class TermsAndConditionActivity : AppCompatActivity() {

    private var _binding: PromoterTermsandconditionBinding? = null

    /**
     * Throws if read before onCreate has set _binding.
     */
    val binding get() = _binding!!
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PromoterTermsandconditionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            title = "Terms and Condition"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        if (intent.hasExtra("htmlData")) {

            // The trim lambda removes leading and trailing characters up to and including a space,
            // which covers whitespace and control characters, before the HTML is parsed.
            binding.termsAndCondition.text =
                HtmlCompat.fromHtml(intent.getStringExtra("htmlData")!!.trim { it <= ' ' },
                    HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Lets the TextView scroll its own text.
            binding.termsAndCondition.movementMethod = ScrollingMovementMethod()

        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is routed through the back dispatcher, so it closes the screen the same
        // way a back press does.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }
}
