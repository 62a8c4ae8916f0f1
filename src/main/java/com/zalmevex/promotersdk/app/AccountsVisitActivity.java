/*
 * Hosts the account-visit fragment in a fullscreen window, building it from the "bundle" intent
 * extra. It registers with the shared event bus in onCreate and unregisters in onDestroy. While
 * registered, it turns valid token-validation events into a return to the login screen. Activity
 * results are passed on to the fragment.
 */
package com.zalmevex.promotersdk.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.fragments.AESAccountVisitFragment;
import com.zalmevex.promotersdk.ottoevents.TokenValidationEvent;
import com.squareup.otto.Subscribe;

public class AccountsVisitActivity extends AppBaseActivity {

    private AESAccountVisitFragment fragment;
    private Bundle mBundle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promoter_activity_account_visit);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Registration is paired with the unregister in onDestroy; without it the bus would keep
        // delivering events to a destroyed screen.
        BusProvider.getInstance().register(this);

        mBundle = getIntent().getBundleExtra("bundle");

        // The bundle is passed on unchanged and is null when the intent carries no "bundle" extra.
        fragment = AESAccountVisitFragment.newInstance(mBundle);

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    /** The camera and the crop are started from this activity; their results belong to the check-in screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Otto throws when asked to unregister an object it does not hold, so that failure is
            // swallowed here.
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onTokenExpired(TokenValidationEvent event) {

        // Any valid event sends the user to login; only the ERR_TOKEN_EXPIRED status, compared
        // ignoring case, also shows the expiry toast first.
        if (event.isValid()) {
            if (event.getStatusCode().equalsIgnoreCase("ERR_TOKEN_EXPIRED")) {
                CommonUtility.displayToast(AccountsVisitActivity.this, getString(R.string.promoter_token_expired));
            }
            CommonUtility.navigateToLoginScreen(AccountsVisitActivity.this);
        }
    }
}
