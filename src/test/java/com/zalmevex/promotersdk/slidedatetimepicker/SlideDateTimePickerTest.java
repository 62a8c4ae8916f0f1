package com.zalmevex.promotersdk.slidedatetimepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.promotersdk.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The incident date picker as FileInsurancePolicyDetailFragment opens it: OK hands back the
 * picked day and time, never after the given maximum; dismissing it reports a cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideDateTimePickerTest {

    private final List<Object> results = new ArrayList<>();

    private DialogFragment open(AppCompatActivity activity, Date maxDate) {
        new SlideDateTimePicker.Builder(activity.getSupportFragmentManager())
                .setListener(new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date) {
                        results.add(date);
                    }

                    @Override
                    public void onDateTimeCancel() {
                        results.add("cancel");
                    }
                })
                .setMaxDate(maxDate)
                .build()
                .show();
        activity.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SlideDateTimePicker.TAG);
    }

    @Test
    public void okGivesThePickedDateAndCancelIsReported() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.OrangeTheme);
        Date before = new Date();
        DialogFragment picker = open(activity, new Date());
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, results.size());
        Calendar picked = Calendar.getInstance();
        picked.setTime((Date) results.get(0));
        Calendar now = Calendar.getInstance();
        now.setTime(before);
        assertEquals(now.get(Calendar.YEAR), picked.get(Calendar.YEAR));
        assertEquals(now.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR));
        assertEquals(now.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.HOUR_OF_DAY));
        assertFalse(picked.getTime().after(new Date()));

        picker = open(activity, new Date());
        picker.getDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(results.contains("cancel"));
    }
}
