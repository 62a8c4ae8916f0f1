/*
 * Models the step that collects a communication address, PIN code, state and email alongside TM
 * fields. createFragment returns a FileInsuranceTMnAddDetailFragment for this page's key, and
 * isCompleted validates four of the stored strings.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.model;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.fragments.FileInsuranceTMnAddDetailFragment;

public class FileInsuranceTMnAddDetailPage extends Page {
    public static final String DATA_KEY_TM_NAME = "tm_name";
    public static final String DATA_KEY_COMM_ADDRESS = "communication_address";
    public static final String DATA_KEY_PIN_CODE = "pin_code";
    public static final String DATA_KEY_STATE = "state";
    public static final String DATA_KEY_TM_EMAIL = "tm_email_id";
    public static final String DATA_KEY_TM_MOB = "tm_mob";



    public FileInsuranceTMnAddDetailPage(ModelCallbacks callbacks, String title) {
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return FileInsuranceTMnAddDetailFragment.create(getKey());
    }

    @Override
    public boolean isCompleted() {
        String comm_add = data.getString(DATA_KEY_COMM_ADDRESS);
        String pin_code = data.getString(DATA_KEY_PIN_CODE);
        String state = data.getString(DATA_KEY_STATE);
        String tm_email = data.getString(DATA_KEY_TM_EMAIL);
        // Minimum lengths are 10 for the address, 6 for the PIN code and 4 for the state, so a
        // five-character PIN such as "12345" fails. The email must be non-empty and accepted by
        // CommonUtility.isEmailValid. Each isEmpty check comes before its length or validity call,
        // so those calls never receive null.
        return !(
                TextUtils.isEmpty(comm_add)
                        || (comm_add.length()<10)
                        || TextUtils.isEmpty(pin_code) || (pin_code.length() < 6)
                        || TextUtils.isEmpty(state) || (state.length() < 4)
                        || TextUtils.isEmpty(tm_email)
                        || (!CommonUtility.isEmailValid(tm_email))
        );


    }
}
