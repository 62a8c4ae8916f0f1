/*
 * Keeps two parallel arrays, items and selected, which setItems sizes together. performClick shows
 * them as ticks in a dialog, and each tick reaches selected through onClick. Every change calls
 * showSelection, which swaps the adapter's single entry for the joined string.
 */
package com.zalmevex.promotersdk.customviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Spinner that lets the user tick several items in a dialog. The spinner shows the ticked items
 * as one comma-separated string, which getSelectedItemsAsString also returns.
 */
public class MultiSelectionSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

	private String[] items = new String[0];
	private boolean[] selected = new boolean[0];
	private final ArrayAdapter<String> simpleAdapter;

	public MultiSelectionSpinner(Context context) {
		super(context);
		simpleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
		super.setAdapter(simpleAdapter);
	}

	public MultiSelectionSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		simpleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
		super.setAdapter(simpleAdapter);
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// Drops indexes outside selected, for example from a dialog opened before setItems swapped
		// the arrays.
		if (which >= 0 && which < selected.length) {
			selected[which] = isChecked;
			showSelection();
		}
	}

	/**
	 * Opens the tick list in place of the spinner's drop-down.
	 */
	@Override
	public boolean performClick() {
		// The dialog works on the same selected array, so its ticks start as stored. OK only
		// closes it, since onClick has already saved each change.
		new AlertDialog.Builder(getContext())
				.setMultiChoiceItems(items, selected, this)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		return true;
	}

	public void setItems(String[] items) {
		this.items = items;
		this.selected = new boolean[items.length];
		showSelection();
	}

	/**
	 * Ticks only the item at index.
	 */
	@Override
	public void setSelection(int index) {
		// Clears every tick first, so an out-of-range index leaves nothing ticked:
		// setSelection(-1) empties the text.
		for (int i = 0; i < selected.length; i++) {
			selected[i] = false;
		}
		if (index >= 0 && index < selected.length) {
			selected[index] = true;
		}
		showSelection();
	}

	public String getSelectedItemsAsString() {
		StringBuilder sb = new StringBuilder();
		// With items {A, B, C} and A and C ticked this gives "A, C"; with none ticked it gives an
		// empty string.
		for (int i = 0; i < items.length; i++) {
			if (selected[i]) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				sb.append(items[i]);
			}
		}
		return sb.toString();
	}

	private void showSelection() {
		simpleAdapter.clear();
		simpleAdapter.add(getSelectedItemsAsString());
	}
}
