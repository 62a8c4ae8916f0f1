package com.zalmevex.promotersdk.wizardpager.wizard.ui;

import com.zalmevex.promotersdk.wizardpager.wizard.model.Page;

/**
 * Implemented by the wizard's host; a page fragment looks up its page by key.
 */
public interface PageFragmentCallbacks {
    Page onGetPage(String key);
}
