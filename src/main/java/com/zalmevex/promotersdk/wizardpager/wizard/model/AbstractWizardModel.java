/*
 * Root of a wizard's model. The constructor builds the page tree once through the subclass's
 * createPageList. Acting as ModelCallbacks itself, the model passes each page-data or page-tree
 * change to every registered listener in registration order. Key lookups and the flattened page
 * sequence are delegated to that root list.
 */
package com.zalmevex.promotersdk.wizardpager.wizard.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a wizard's pages (from createPageList) and passes page changes on to its listeners.
 */
public abstract class AbstractWizardModel implements ModelCallbacks {
    protected Context mContext;

    private final List<ModelCallbacks> mListeners = new ArrayList<>();
    private final PageList mRootPageList;

    public AbstractWizardModel(Context context) {
        mContext = context;
        // createPageList runs inside this superclass constructor, so a subclass's own fields are
        // not yet initialised when it is called. Only mContext, set just above, is usable there.
        mRootPageList = createPageList();
    }

    protected abstract PageList createPageList();

    @Override
    public void onPageDataChanged(Page page) {
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onPageDataChanged(page);
        }
    }

    @Override
    public void onPageTreeChanged() {
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onPageTreeChanged();
        }
    }

    public Page findByKey(String key) {
        return mRootPageList.findByKey(key);
    }

    public void registerListener(ModelCallbacks listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(ModelCallbacks listener) {
        mListeners.remove(listener);
    }

    /**
     * The pages in the order the wizard shows them.
     */
    public List<Page> getCurrentPageSequence() {
        ArrayList<Page> flattened = new ArrayList<>();
        mRootPageList.flattenCurrentPageSequence(flattened);
        return flattened;
    }
}
