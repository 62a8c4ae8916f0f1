/*
 * Models the policy detail step. createFragment returns a FileInsurancePolicyDetailFragment for
 * this page's key, and isCompleted judges the step from the incident date and loss location stored
 * in data.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.model;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.fragments.FileInsurancePolicyDetailFragment;

public class FileInsurancePolicyDetailPage extends Page {
    public static final String DATA_KEY_INCIDENT_DATE = "incodent_date";
    public static final String DATA_KEY_LOSS_LOC = "loss_location";
    public static final String DATA_KEY_CLAIMED_POLICY = "claimed_policy";


    public FileInsurancePolicyDetailPage(ModelCallbacks callbacks, String title) {
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return FileInsurancePolicyDetailFragment.create(getKey());
    }

    @Override
    public boolean isCompleted() {
        String incodent_date = data.getString(DATA_KEY_INCIDENT_DATE);
        String loss_location = data.getString(DATA_KEY_LOSS_LOC);
        // Needs a non-empty incident date and a loss location of at least five characters, so
        // "abcd" fails and "abcde" passes. The length test runs only after isEmpty has ruled out
        // null.
        return !(TextUtils.isEmpty(incodent_date)
                || TextUtils.isEmpty(loss_location)
                || (loss_location.length() < 5));
    }
}
