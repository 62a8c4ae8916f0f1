/*
 * Models the submission step, which holds a brief narration and nominee details. createFragment
 * returns a FileInsuranceSubmissionFragment for this page's key. isCompleted checks the stored
 * strings and hands phone number validation to CommonUtility.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.model;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.fragments.FileInsuranceSubmissionFragment;

public class FileInsuranceSubmissionPage extends Page {
    public static final String DATA_KEY_BRIEF_NARRATION = "brief_narration";
    public static final String DATA_KEY_NOMINEE_NAME = "nominee_name";
    public static final String DATA_KEY_NOMINEE_RELATION = "nominee_relation";
    public static final String DATA_KEY_NOMINEE_OTHER_RELATION = "other_relation";
    public static final String DATA_KEY_NOMINEE_PH_NO = "nominee_ph_no";



    public FileInsuranceSubmissionPage(ModelCallbacks callbacks, String title) {
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return FileInsuranceSubmissionFragment.create(getKey());
    }

    @Override
    public boolean isCompleted() {
        String brief_narration = data.getString(DATA_KEY_BRIEF_NARRATION);
        String nominee_name = data.getString(DATA_KEY_NOMINEE_NAME);
        String nominee_relation = data.getString(DATA_KEY_NOMINEE_RELATION);
        String other_relation = data.getString(DATA_KEY_NOMINEE_OTHER_RELATION);
        String nominee_ph_no = data.getString(DATA_KEY_NOMINEE_PH_NO);

        // The step passes only if the narration has at least five characters, a nominee name is
        // present, isValidPhoneNumber accepts the phone value and a relation is set. When the
        // relation equals "Other" in any letter case, other_relation must also have at least four
        // characters: relation "OTHER" with "abc" fails, and with "abcd" it passes. For any other
        // relation, other_relation is not consulted.
        return !(
                TextUtils.isEmpty(brief_narration)
                        || (brief_narration.length() < 5)
                        || TextUtils.isEmpty(nominee_name)
                        || (!CommonUtility.isValidPhoneNumber(nominee_ph_no))
                        || TextUtils.isEmpty(nominee_relation)
                        || (nominee_relation.equalsIgnoreCase("Other") 
                            && (TextUtils.isEmpty(other_relation)
                            || (other_relation.length()<4)
                    ))
        );

    }
}
