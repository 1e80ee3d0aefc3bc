package com.obvofen.core.catalog.product.option.customoption.valuecustom;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.obvofen.core.catalog.product.entity.ValueCustomOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionDelegate;

import java.util.Locale;

/**
 * Row of a date_time custom option: the date picker is followed by a time picker, and the value's
 * text becomes "yyyy-MM-dd HH:mm".
 */
public class DateTimeValueCustomOptionView extends DateValueCustomOptionView {

    public DateTimeValueCustomOptionView(ValueCustomOptionEntity value, Context context, LeaderOptionDelegate delegate) {
        super(value, context, delegate);
    }

    @Override
    protected void onDatePicked(final String date) {
        new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                setValue(date + String.format(Locale.US, " %02d:%02d", hour, minute));
            }
        }, 12, 0, true).show();
    }
}
