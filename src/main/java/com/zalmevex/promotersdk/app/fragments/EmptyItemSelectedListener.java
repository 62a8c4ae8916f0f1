/*
 * Spinner selection listener that ignores every event; the TM spinner's selection is read only
 * when the change dialog's save button is pressed.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public EmptyItemSelectedListener() {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
