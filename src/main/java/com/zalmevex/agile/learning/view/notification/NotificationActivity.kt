/*
 * Shows a NotificationFragement in the base container when the activity is created, sets the
 * toolbar title and adds the transaction to the back stack. The notification string is used both
 * as the toolbar title and as the fragment tag. onBackPressed looks the fragment up by that same
 * tag, so both places must use the same string.
 */
package com.zalmevex.agile.learning.view.notification

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.view.comman.BaseActivity

class NotificationActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.lnd_notification_activity
    }

    override fun setView() {
    }

    override fun onBackPressed() {
        // Looks the fragment up by the tag that navigateView gave it. If it is still present, the
        // toolbar title is restored before the default back handling runs.
        val checkFragement = supportFragmentManager.findFragmentByTag(getString(R.string.lnd_notification))
        if (checkFragement is NotificationFragement) {
            setToolbarTitle(getString(R.string.lnd_notification), true)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val notificationFragement = NotificationFragement()
        navigateView(notificationFragement, getString(R.string.lnd_notification), true)

    }

    private fun navigateView(fragement: Fragment, fragementName: String, addToBackStack: Boolean) {
        setToolbarTitle(fragementName, true)
        replaceFragment(fragement, true, fragementName, addToBackStack, R.id.lnd_base_main_container)
    }


}
