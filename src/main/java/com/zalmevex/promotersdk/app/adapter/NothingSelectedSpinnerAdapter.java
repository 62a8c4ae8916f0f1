/*
 * Wraps another SpinnerAdapter and adds a placeholder at position 0, moving each wrapped item up
 * by one. The placeholder shows label inside `layout`, which must contain a TextView with id text.
 * It is disabled and its item is null, so the spinner can show a hint until a real entry is
 * picked. Data-set observers and isEmpty go straight to the wrapped adapter.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;

public class NothingSelectedSpinnerAdapter implements SpinnerAdapter, ListAdapter {
    public final SpinnerAdapter wrappedAdapter;
    /**
     * Shown in the placeholder row; null until setLabel is called.
     */
    public String label;
    public final int layout;
    /**
     * -1 means no placeholder layout for the drop-down, so getDropDownView returns a bare View at
     * position 0.
     */
    public final int dropDownLayout;
    public final LayoutInflater inflater;
    public final Context context;

    public NothingSelectedSpinnerAdapter(SpinnerAdapter wrapped, int layout, Context context) {
        this(wrapped, layout, -1, context);
    }

    public NothingSelectedSpinnerAdapter(SpinnerAdapter wrapped, int layout, int dropDownLayout,
            Context context) {
        this.wrappedAdapter = wrapped;
        this.context = context;
        this.layout = layout;
        this.dropDownLayout = dropDownLayout;
        this.inflater = LayoutInflater.from(context);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Clears the wrapped adapter when it is an ArrayAdapter or another
     * NothingSelectedSpinnerAdapter; other adapters are left as they are.
     */
    public void clear() {
        if (wrappedAdapter instanceof NothingSelectedSpinnerAdapter) {
            ((NothingSelectedSpinnerAdapter) wrappedAdapter).clear();
        } else if (wrappedAdapter instanceof ArrayAdapter) {
            ((ArrayAdapter<?>) wrappedAdapter).clear();
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 is disabled so the placeholder cannot be chosen from the drop-down.
        return (position != 0);
    }

    @Override
    public int getCount() {
        int count = wrappedAdapter.getCount();
        // An empty wrapped adapter gives 0, not 1, so the placeholder never appears alone; 3
        // wrapped items give 4.
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 has no item; position 2 returns wrapped item 1.
        return position == 0 ? null : wrappedAdapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Position 0 gets id -1; position 3 gets the wrapped adapter's id for its item 2.
        return position > 0 ? wrappedAdapter.getItemId(position - 1) : (position - 1);
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;

        if (position == 0) {
            view = inflater.inflate(layout, parent, false);

            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText(label);
        } else {
            // null is passed instead of convertView because, with a single view type, a recycled
            // view could be the placeholder layout, which the wrapped adapter cannot reuse.
            view = wrappedAdapter.getView(position - 1, null, parent);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (dropDownLayout == -1)
                return new View(context);
            else
                return inflater.inflate(dropDownLayout, parent, false);
        } else {
            return wrappedAdapter.getDropDownView(position - 1, null, parent);
        }
    }

    @Override
    public boolean isEmpty() {
        // Agrees with getCount, which is 0 exactly when the wrapped adapter has no items.
        return wrappedAdapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }
}
