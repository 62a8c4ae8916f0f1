package com.zalmevex.promotersdk.slidedatetimepicker;

import java.util.Date;

/**
 * Told the picked date and time when the picker's OK is pressed, or that it was cancelled.
 */
public interface SlideDateTimeListener {
    void onDateTimeSet(Date date);

    void onDateTimeCancel();
}
