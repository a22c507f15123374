package com.alrino.eatmubaraklibrary.api;

import java.util.Date;

/**
 * Result of a DateTimePicker: the chosen date and time, or a cancel.
 */
public interface DateSelectListener {

    void onDateSelected(Date date);

    void onCancel();
}
