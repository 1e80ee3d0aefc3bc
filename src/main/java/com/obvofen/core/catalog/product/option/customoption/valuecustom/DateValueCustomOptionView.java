package com.obvofen.core.catalog.product.option.customoption.valuecustom;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.obvofen.core.catalog.product.entity.ValueCustomOptionEntity;
import com.obvofen.core.catalog.product.option.LeaderOptionDelegate;

import java.util.Calendar;
import java.util.Locale;

/**
 * Row of a date custom option: a tap opens a date picker, and the picked date ("yyyy-MM-dd")
 * becomes the value's text.
 */
public class DateValueCustomOptionView extends ValueCustomOptionView {

    public DateValueCustomOptionView(ValueCustomOptionEntity value, Context context, LeaderOptionDelegate delegate) {
        super(value, context, delegate);
    }

    /**
     * The picked text once there is one, otherwise the value's title.
     */
    @Override
    protected String getTitle() {
        return mValue.isChecked() ? mValue.getValue() : mValue.getTitle();
    }

    @Override
    protected void selectValueAction() {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                onDatePicked(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    protected void onDatePicked(String date) {
        setValue(date);
    }

    protected void setValue(String text) {
        mValue.setValue(text);
        setChecked(true);
        tvTitle.setText(text);
        mDelegate.updateValueSelected(mValue.getId(), true);
    }
}
