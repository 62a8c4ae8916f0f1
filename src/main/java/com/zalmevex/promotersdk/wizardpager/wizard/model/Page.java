package com.zalmevex.promotersdk.wizardpager.wizard.model;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * One step of a wizard. Its title is its key; the fragment it creates fills data and calls
 * notifyDataChanged, which reaches the model through the callbacks.
 */
public abstract class Page implements PageTreeNode {
    protected ModelCallbacks mCallbacks;
    protected Bundle data = new Bundle();
    protected String mTitle;
    protected boolean mRequired = false;

    protected Page(ModelCallbacks callbacks, String title) {
        mCallbacks = callbacks;
        mTitle = title;
    }

    public Bundle getData() {
        return data;
    }

    public String getKey() {
        return mTitle;
    }

    public Page setRequired(boolean required) {
        mRequired = required;
        return this;
    }

    public abstract Fragment createFragment();

    public abstract boolean isCompleted();

    @Override
    public Page findByKey(String key) {
        return getKey().equals(key) ? this : null;
    }

    @Override
    public void flattenCurrentPageSequence(ArrayList<Page> dest) {
        dest.add(this);
    }

    public void notifyDataChanged() {
        mCallbacks.onPageDataChanged(this);
    }
}
