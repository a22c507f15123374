/*
 * Shows a date dialog and then a time dialog, and reports the picked moment as one Date. The
 * Builder collects the listener and the optional bounds. show() puts the initial, min and max
 * times into the fragment's arguments as epoch milliseconds and hands the listener to
 * PickerFragment directly. The fragment reads the arguments when it builds the date dialog. Its
 * onDateSet then opens the time dialog, whose result or cancel goes to the same listener.
 */
package com.alrino.eatmubaraklibrary.api;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks for a date, limited to the min and max dates, and then for a time of that day, and reports
 * the combined Date to the listener. Closing either dialog reports onCancel.
 */
public class DateTimePicker {

    /**
     * Tag under which the fragment is added to the FragmentManager.
     */
    private static final String TAG = "DateTimePicker";

    private final FragmentManager fragmentManager;
    private final DateSelectListener listener;
    private final Date initialDate;
    private final Date minDate;
    private final Date maxDate;

    private DateTimePicker(Builder builder) {
        fragmentManager = builder.fragmentManager;
        listener = builder.listener;
        // Without an initial date, the dialogs open at the moment build() was called, not when
        // show() runs.
        initialDate = builder.initialDate != null ? builder.initialDate : new Date();
        minDate = builder.minDate;
        maxDate = builder.maxDate;
    }

    public void show() {
        if (listener == null) {
            throw new NullPointerException("Attempting to show a DateTimePicker without a listener.");
        }
        PickerFragment fragment = new PickerFragment();
        Bundle args = new Bundle();
        args.putLong(PickerFragment.INITIAL, initialDate.getTime());
        // Bounds are written only when set, so onCreateDialog can use containsKey to tell a
        // missing bound from a stored value.
        if (minDate != null) args.putLong(PickerFragment.MIN, minDate.getTime());
        if (maxDate != null) args.putLong(PickerFragment.MAX, maxDate.getTime());
        fragment.setArguments(args);
        // The listener travels as a field rather than in the Bundle, so it exists only on this
        // fragment instance.
        fragment.listener = listener;
        fragment.show(fragmentManager, TAG);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private DateSelectListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(DateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public DateTimePicker build() {
            return new DateTimePicker(this);
        }
    }

    public static class PickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        static final String INITIAL = "INITIAL";
        static final String MIN = "MIN";
        static final String MAX = "MAX";

        DateSelectListener listener;
        private final Calendar selected = Calendar.getInstance();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The listener is not kept across recreation, so a recreated picker just closes.
            if (listener == null) {
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            // Seeds the calendar with the initial time. The date dialog opens on its day, and the
            // hour and minute kept here become the time dialog's starting values.
            selected.setTimeInMillis(args.getLong(INITIAL));
            DatePickerDialog dialog = new DatePickerDialog(requireActivity(), this,
                    selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
            if (args.containsKey(MIN)) dialog.getDatePicker().setMinDate(args.getLong(MIN));
            if (args.containsKey(MAX)) dialog.getDatePicker().setMaxDate(args.getLong(MAX));
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Only year, month and day change here, so the time of day still comes from the
            // initial date until onTimeSet runs.
            selected.set(year, month, dayOfMonth);
            // Copied into a final local for the time dialog's callbacks, which run after the date
            // dialog is gone.
            final DateSelectListener resultListener = listener;
            TimePickerDialog timeDialog = new TimePickerDialog(requireActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                    selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    selected.set(Calendar.MINUTE, minute);
                    // Seconds and milliseconds are cleared, so picking 14:30 yields exactly
                    // 14:30:00.000 on the chosen day.
                    selected.set(Calendar.SECOND, 0);
                    selected.set(Calendar.MILLISECOND, 0);
                    if (resultListener != null) resultListener.onDateSelected(selected.getTime());
                }
            }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireActivity()));
            // The time dialog is not the fragment's own dialog, so the fragment's onCancel never
            // sees it cancelled; this listener reports that case.
            timeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (resultListener != null) resultListener.onCancel();
                }
            });
            timeDialog.show();
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            // Covers cancelling the date dialog, for example with the back key. The listener can
            // be null on a recreated fragment that onCreate is dismissing.
            super.onCancel(dialog);
            if (listener != null) listener.onCancel();
        }
    }
}
