/*
 * Models the FIR details step. createFragment builds a FileFirDetailFragment for this page's key,
 * and isCompleted reads three strings from the page's data under the DATA_KEY constants to decide
 * whether the step is filled in.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.model;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.fragments.FileFirDetailFragment;

public class FileFirDetailPage extends Page {
    /**
     * isCompleted reads its entries from data under these key strings, so input for this step must
     * be stored under the same strings.
     */
    public static final String DATA_KEY_FIR_NO = "fir_no";
    public static final String DATA_KEY_POLICE_STATION = "police_station_name";
    public static final String DATA_KEY_INJURY_SUSTAINED_BY = "injury_sustained_by";

    public FileFirDetailPage(ModelCallbacks callbacks, String title) {
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return FileFirDetailFragment.create(getKey());
    }

    @Override
    public boolean isCompleted() {
        String fir_no = data.getString(DATA_KEY_FIR_NO);
        String police_station_name = data.getString(DATA_KEY_POLICE_STATION);
        String injury_sust_by = data.getString(DATA_KEY_INJURY_SUSTAINED_BY);

        // The step is complete only when all three values are non-empty and fir_no has at least
        // four characters, so "123" fails and "1234" passes. isEmpty runs before length(), so a
        // missing fir_no never reaches length().
        return !(
                TextUtils.isEmpty(fir_no)
                        || fir_no.length() < 4
                        || TextUtils.isEmpty(police_station_name)
                        || TextUtils.isEmpty(injury_sust_by)
        );

    }
}
