/*
 * Lets a page notify its owner, such as the wizard model handed to each page constructor, when
 * that page's data changes or the page tree changes.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.model;

public interface ModelCallbacks {    
    void onPageDataChanged(Page page);
    void onPageTreeChanged();
}
