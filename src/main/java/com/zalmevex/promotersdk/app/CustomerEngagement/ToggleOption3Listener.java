/*
 * Toggles option "3" for a button on each click, keeping its selected state and the shared list in
 * step. Deselecting removes the first "3" through List.remove(Object); selecting appends "3"
 * without checking for duplicates. For example, ["3"] with the button selected becomes empty.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

class ToggleOption3Listener implements View.OnClickListener{
    public final List selectedOptions;
    public final Button button;

    public ToggleOption3Listener(Button button, ArrayList selectedOptions){
        this.button = button;
        this.selectedOptions = selectedOptions;
    }

    @Override
    public void onClick(View view) {
        if(button.isSelected()) {
            if (selectedOptions.contains("3")) {
                selectedOptions.remove("3");
            }
            button.setSelected(false);
            // Pressed is cleared in both branches so the button shows only its selected state, not
            // a leftover press highlight.
            button.setPressed(false);
        } else {
            selectedOptions.add("3");
            button.setSelected(true);
            button.setPressed(false);
        }
    }
}
