/*
 * Models the user detail step for promoter name, LAPU mobile number, alternate number and email.
 * createFragment returns a FileInsuranceUserDetailFragment for this page's key. isCompleted
 * validates all four stored values and uses CommonUtility for the phone and email checks.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.model;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.fragments.FileInsuranceUserDetailFragment;

public class FileInsuranceUserDetailPage extends Page {
    public static final String DATA_KEY_PRO_NAME = "promoter_name";
    public static final String DATA_KEY_LAPU_MOB_NO = "lapu_mobile_no";
    public static final String DATA_KEY_ALTERNET_NO = "alternet_no";
    public static final String DATA_KEY_EMAIL_ID = "email_id";



    public FileInsuranceUserDetailPage(ModelCallbacks callbacks, String title) {
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return FileInsuranceUserDetailFragment.create(getKey());
    }

    @Override
    public boolean isCompleted() {
        String promoter_name = data.getString(DATA_KEY_PRO_NAME);
        String lapu_mob_no = data.getString(DATA_KEY_LAPU_MOB_NO);
        String albt_no = data.getString(DATA_KEY_ALTERNET_NO);
        String email_id = data.getString(DATA_KEY_EMAIL_ID);
        // The name needs at least four characters. Both numbers must be non-empty and pass
        // isValidPhoneNumber, so the alternate number is required here. The email must be
        // non-empty and pass isEmailValid. The || chain stops at the first failing test and
        // returns false.
        return !(
                TextUtils.isEmpty(promoter_name)
                || (promoter_name.length() < 4)
                || TextUtils.isEmpty(lapu_mob_no)
                || (!CommonUtility.isValidPhoneNumber(lapu_mob_no))
                || TextUtils.isEmpty(albt_no)
                || (!CommonUtility.isValidPhoneNumber(albt_no))
                || TextUtils.isEmpty(email_id)
                || (!CommonUtility.isEmailValid(email_id))
        );
    }
}
