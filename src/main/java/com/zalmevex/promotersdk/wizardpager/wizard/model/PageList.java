/*
 * An ordered list of pages that also acts as a tree node. It answers key lookups and flattening by
 * delegating to each page in list order.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.model;

import java.util.ArrayList;

public class PageList extends ArrayList<Page> implements PageTreeNode {
    public PageList() {
    }

    public PageList(Page... pages) {
        for (Page page : pages) {
            add(page);
        }
    }

    @Override
    public Page findByKey(String key) {
        // Returns the first non-null match in list order, so when two pages match the same key the
        // earlier one wins. Null means no page matched.
        for (Page page : this) {
            Page retVal = page.findByKey(key);
            if (retVal != null) {
                return retVal;
            }
        }

        return null;
    }

    @Override
    public void flattenCurrentPageSequence(ArrayList<Page> dest) {
        // Fills the caller's dest list page by page, in list order.
        for (Page page : this) {
            page.flattenCurrentPageSequence(dest);
        }
    }
}
