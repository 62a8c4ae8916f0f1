/*
 * Defines a five-step insurance wizard by building, in createPageList, an ordered list of page
 * objects, each given this model as its ModelCallbacks and one of the string constants below. The
 * page set and its order are fixed here. The first four pages are marked with setRequired(true);
 * the FIR detail page is created without that call.
 */
package com.zalmevex.promotersdk.wizardpager;

import android.content.Context;

import com.zalmevex.promotersdk.wizardpager.wizard.model.AbstractWizardModel;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileFirDetailPage;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileInsurancePolicyDetailPage;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileInsuranceSubmissionPage;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileInsuranceTMnAddDetailPage;
import com.zalmevex.promotersdk.wizardpager.wizard.model.FileInsuranceUserDetailPage;
import com.zalmevex.promotersdk.wizardpager.wizard.model.PageList;

public class FileInsuranceWizardModel extends AbstractWizardModel
{
    public FileInsuranceWizardModel(Context context) {
        super(context);
    }
    /**
     * Each of the next five strings is passed as the second constructor argument of exactly one
     * page in createPageList.
     */
    public static final String USER_DETAIL_PAGE = "user_detail";
    public static final String TM_N_ADD_DETAIL_PAGE = "tm_n_add_detail";
    public static final String POLICY_DETAIL_PAGE = "policy_detail";
    public static final String SUMIT_INSURANCE_PAGE = "submit_policy";
    public static final String FIR_DETAIL_PAGE = "fir_detail";
    public static final String ARG_KEY = "key";

    @Override
    public final PageList createPageList() {
        // PageList stores the pages in argument order, and flattenCurrentPageSequence walks them
        // in that order, so the FIR page comes last.
        return new PageList(
                new FileInsuranceUserDetailPage(this, USER_DETAIL_PAGE).setRequired(true),
                new FileInsuranceTMnAddDetailPage(this, TM_N_ADD_DETAIL_PAGE).setRequired(true),
                new FileInsurancePolicyDetailPage(this, POLICY_DETAIL_PAGE).setRequired(true),
                new FileInsuranceSubmissionPage(this, SUMIT_INSURANCE_PAGE).setRequired(true),
                new FileFirDetailPage(this, FIR_DETAIL_PAGE)
        );
    }
}
