/*
 * Set up through Builder, each show call creates a fresh dialog fragment and copies the listener
 * and max date into its fields. The fragment inflates both pickers with data binding, stacks them
 * in a scrolling column and wraps them in an AlertDialog whose buttons report to the listener. A
 * listener must be set before show, because the buttons and onCancel call it without a null check.
 */
package com.zalmevex.promotersdk.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.promotersdk.app.databinding.PromoterFragmentDateBinding;
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentTimeBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * Opens a dialog with a date picker (promoter_fragment_date) above a time picker
 * (promoter_fragment_time), both starting at now. OK gives the listener the picked date and time;
 * Cancel, or dismissing the dialog, calls onDateTimeCancel. Dates after maxDate cannot be picked.
 */
public class SlideDateTimePicker {
    /**
     * Fragment tag under which the dialog is shown.
     */
    public static final String TAG = "tagSlideDateTimeDialogFragment";

    private final FragmentManager mFragmentManager;
    private SlideDateTimeListener mListener;
    private Date mMaxDate;

    public SlideDateTimePicker(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public void show() {
        SlideDateTimeDialogFragment dialogFragment = new SlideDateTimeDialogFragment();
        dialogFragment.mListener = mListener;
        dialogFragment.mMaxDate = mMaxDate;
        // The listener and max date live in plain fields rather than in arguments, so the fragment
        // is retained to keep them across a configuration change; a recreated fragment would have
        // them null.
        dialogFragment.setRetainInstance(true);
        dialogFragment.show(mFragmentManager, TAG);
    }

    public static class Builder {
        private final FragmentManager fm;
        private SlideDateTimeListener listener;
        private Date maxDate;

        public Builder(FragmentManager fm) {
            this.fm = fm;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public SlideDateTimePicker build() {
            SlideDateTimePicker picker = new SlideDateTimePicker(fm);
            picker.mListener = listener;
            picker.mMaxDate = maxDate;
            return picker;
        }
    }

    public static class SlideDateTimeDialogFragment extends DialogFragment {
        SlideDateTimeListener mListener;
        Date mMaxDate;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LayoutInflater inflater = LayoutInflater.from(requireActivity());
            final PromoterFragmentDateBinding date = PromoterFragmentDateBinding.inflate(inflater);
            final PromoterFragmentTimeBinding time = PromoterFragmentTimeBinding.inflate(inflater);
            Calendar now = Calendar.getInstance();
            if (mMaxDate != null) {
                // The max date is applied before the start date, so the range is in place when now
                // is set.
                date.datePicker.setMaxDate(mMaxDate.getTime());
            }
            date.datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // HOUR_OF_DAY gives the 0–23 hour that setCurrentHour takes.
            time.timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
            time.timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
            LinearLayout pickers = new LinearLayout(requireActivity());
            pickers.setOrientation(LinearLayout.VERTICAL);
            pickers.addView(date.getRoot());
            pickers.addView(time.getRoot());
            // The scroll view lets the user reach both pickers when together they are taller than
            // the dialog.
            ScrollView scrollView = new ScrollView(requireActivity());
            scrollView.addView(pickers);
            return new AlertDialog.Builder(requireActivity())
                    .setView(scrollView)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Calendar calendar = Calendar.getInstance();
                            // The picker's month is zero-based like Calendar's, and seconds are
                            // set to 0.
                            calendar.set(date.datePicker.getYear(), date.datePicker.getMonth(),
                                    date.datePicker.getDayOfMonth(), time.timePicker.getCurrentHour(),
                                    time.timePicker.getCurrentMinute(), 0);
                            // set() leaves the milliseconds from getInstance in place, so they are
                            // cleared here: picking 5 March, 14:30 gives 14:30:00.000 local time.
                            calendar.set(Calendar.MILLISECOND, 0);
                            mListener.onDateTimeSet(calendar.getTime());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mListener.onDateTimeCancel();
                        }
                    })
                    .create();
        }

        /**
         * A back press or a touch outside ends here. The Cancel button dismisses rather than
         * cancels, so it does not also reach this method, and the listener hears one cancel.
         */
        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            mListener.onDateTimeCancel();
        }
    }
}
