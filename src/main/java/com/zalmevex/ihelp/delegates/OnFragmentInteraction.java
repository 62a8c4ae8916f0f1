/*
 * Callbacks a fragment uses to ask its host to navigate, toggle progress, and adjust the header,
 * draft button or search keyboard.
 */
package com.zalmevex.ihelp.delegates;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.ihelp.util.Fragments;

public interface OnFragmentInteraction {
    void onInteraction(Fragments fragments, View view, Bundle bundle);
    void showProgressBar();
    void dismissProgressBar();
    void headerTitleUpdate(String title);
    void openSearchKeyboard();
    void hideShowSaveDraftButton(boolean showOption);
    void resetHeader();

    void updateHeaderForSearch();
}
