/*
 * Hosts the profile flow in a single container: onCreate shows the profile fragment, and
 * navigateChangePasswordView swaps in the change-password fragment. Each navigation uses its title
 * string both as the toolbar title and as the fragment tag, and onBackPressed relies on that tag
 * to find the profile fragment and restore its title.
 */
package com.zalmevex.agile.learning.view.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.view.comman.BaseActivity

class ProfileActivity : BaseActivity() {
    override fun setView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.lnd_profile_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateView(ProfileFragement(), getString(R.string.lnd_profile), true)

    }

    private fun navigateView(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        setToolbarTitle(tag, true)
        replaceFragment(fragment, true, tag, addToBackStack, R.id.lnd_base_main_container)
    }

    internal fun navigateChangePasswordView() {
        // Unlike the profile fragment, this one is not added to the back stack.
        navigateView(ChangePasswordFragement(), getString(R.string.lnd_change_password), false)
    }
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(getString(R.string.lnd_profile))
        if (fragment is ProfileFragement) {
            setToolbarTitle(getString(R.string.lnd_profile), true)
        }
        super.onBackPressed()
    }
}
