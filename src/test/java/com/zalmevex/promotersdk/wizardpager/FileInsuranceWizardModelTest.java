package com.zalmevex.promotersdk.wizardpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zalmevex.promotersdk.wizardpager.wizard.model.ModelCallbacks;
import com.zalmevex.promotersdk.wizardpager.wizard.model.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The insurance claim wizard as FileInsuranceFragment drives it: pages in order, each found by
 * its key, and a page's data change reaching the wizard's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class FileInsuranceWizardModelTest {

    @Test
    public void pagesComeInWizardOrderAndReportTheirChanges() {
        FileInsuranceWizardModel model = new FileInsuranceWizardModel(RuntimeEnvironment.getApplication());
        List<Page> pages = model.getCurrentPageSequence();
        List<String> keys = new ArrayList<>();
        for (Page page : pages) {
            keys.add(page.getKey());
        }
        assertEquals(Arrays.asList(FileInsuranceWizardModel.USER_DETAIL_PAGE,
                FileInsuranceWizardModel.TM_N_ADD_DETAIL_PAGE, FileInsuranceWizardModel.POLICY_DETAIL_PAGE,
                FileInsuranceWizardModel.SUMIT_INSURANCE_PAGE, FileInsuranceWizardModel.FIR_DETAIL_PAGE), keys);
        assertSame(pages.get(2), model.findByKey(FileInsuranceWizardModel.POLICY_DETAIL_PAGE));

        final List<Page> changed = new ArrayList<>();
        model.registerListener(new ModelCallbacks() {
            @Override
            public void onPageDataChanged(Page page) {
                changed.add(page);
            }

            @Override
            public void onPageTreeChanged() {
            }
        });
        Page fir = model.findByKey(FileInsuranceWizardModel.FIR_DETAIL_PAGE);
        fir.getData().putString("fir_no", "1234");
        fir.notifyDataChanged();
        assertEquals(Arrays.asList(fir), changed);
    }
}
