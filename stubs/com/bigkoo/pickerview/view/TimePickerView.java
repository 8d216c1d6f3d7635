/*
 * Replacement for Android-PickerView's TimePickerView (no registry serves that library): hands
 * the picking on to the platform's DatePickerDialog for the date fields and TimePickerDialog for
 * the time fields that the type turns on, one after the other, within the range set, and gives
 * the picked Date to the listener. The platform has no seconds wheel: they are kept from the
 * first date.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    private final Calendar mDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar startDate,
                          Calendar endDate, Calendar date) {
        mContext = context;
        mListener = listener;
        mType = type;
        mStartDate = startDate;
        mEndDate = endDate;
        mDate = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
    }

    public void show() {
        if (mType[0] || mType[1] || mType[2]) {
            DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    mDate.set(year, month, dayOfMonth);
                    if (mType[3] || mType[4]) {
                        showTime();
                    } else {
                        deliver();
                    }
                }
            }, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
            if (mStartDate != null) {
                dialog.getDatePicker().setMinDate(mStartDate.getTimeInMillis());
            }
            if (mEndDate != null) {
                dialog.getDatePicker().setMaxDate(mEndDate.getTimeInMillis());
            }
            dialog.show();
        } else {
            showTime();
        }
    }

    private void showTime() {
        new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mDate.set(Calendar.MINUTE, minute);
                deliver();
            }
        }, mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE), true).show();
    }

    private void deliver() {
        if (mListener != null) {
            mListener.onTimeSelect(mDate.getTime(), null);
        }
    }
}
