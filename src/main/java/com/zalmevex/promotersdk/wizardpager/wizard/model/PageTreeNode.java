/*
 * Common contract for a single page or a list of pages: look up a page by key, and add the
 * currently active page sequence to a list the caller supplies.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.model;

import java.util.ArrayList;

public interface PageTreeNode {
    Page findByKey(String key);
    void flattenCurrentPageSequence(ArrayList<Page> dest);
}
