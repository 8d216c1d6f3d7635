/*
 * Shows date and time picker dialogs from the Android-PickerView library and hands the chosen
 * value, formatted through ZTimeTool with a SimpleDateFormat pattern, to a TextView or an
 * ITimeChangeListener. Each method builds one TimePickerView, picks which wheels appear with a
 * six-flag array ordered year, month, day, hour, minute, second, and shows it at once. The full
 * date-time methods chain two pickers: the date picker's callback writes the day into a TextView
 * and only then opens a time-only picker, whose callback appends the time to that same text. No
 * state is kept between calls, since every picker is built anew on each call.
 */
package com.quaridor.health.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quaridor.health.event.UpdateDate;
import com.quaridor.health.ui.Interface.ITimeChangeListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ZDialogTool {
    /**
     * Fills textView in two steps, date first and then time, ending with text of the form
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static void showDateTimePicker(Context context, TextView textView) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The day must be written before the second picker opens, because the inner
                // callback reads it back from the view's text rather than from the first Date.
                textView.setText(ZTimeTool.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String day = textView.getText().toString();
                        String hsm = ZTimeTool.date2String(date, new SimpleDateFormat("HH:mm:ss"));
                        // This callback runs only when a time is selected, so until then the view
                        // holds just the day string set by the outer callback.
                        textView.setText(String.format("%s %s", day, hsm));
                    }
                }).setType(new boolean[]{false, false, false, true, true, true})
                        .isCenterLabel(false).build();
                timePickerView.show();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false).build();
        timePickerView.show();
    }

    /**
     * Same two-step chain, but the TextView is a local one that is never shown; it only carries
     * the day from the first callback to the second, and the combined string goes to the listener
     * along with the caller's type code.
     */
    public static void showDateTimePicker(Context context, ITimeChangeListener listener, int type, String defaultTime) {
        final TextView textView = new TextView(context);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        Calendar hsmToday = Calendar.getInstance();
        // The deprecated Date(int, int, int) constructor counts years from 1900 and months from
        // zero, so the range starts on 1 January 1901; the end is the current moment, so no future
        // date can be chosen.
        startDate.setTime(new Date(1, 0, 1));
        endDate.setTimeInMillis(System.currentTimeMillis());
        // defaultTime is parsed with the date-only pattern just to preselect the date wheels.
        today.setTime(ZTimeTool.string2Date(defaultTime, new SimpleDateFormat("yyyy-MM-dd")));
        hsmToday.setTime(ZTimeTool.string2Date(defaultTime, new SimpleDateFormat("HH:mm:ss")));
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(ZTimeTool.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String day = textView.getText().toString();
                        String hsm = ZTimeTool.date2String(date, new SimpleDateFormat("HH:mm:ss"));
                        textView.setText(String.format("%s %s", day, hsm));
                        // With a null listener the selection is still formatted into the hidden
                        // view but reported to no one.
                        if (listener != null) {
                            listener.onTimeChange(textView.getText().toString(), type);

                        }
                    }
                }).setType(new boolean[]{false, false, false, true, true, true})
                        .isCenterLabel(false).build();
                timePickerView.show();
            }
        }).setRangDate(startDate, endDate).setDate(today)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false).build();
        timePickerView.show();
    }

    /**
     * One picker with all six wheels visible; the result goes straight to textView with seconds
     * included.
     */
    public static void showTimeYMDHms(Context context, TextView textView) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(ZTimeTool.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isCenterLabel(false).build();
        timePickerView.show();
    }

    /**
     * Time-only picker with hour, minute and second wheels; the date part of the selected Date is
     * ignored by the pattern.
     */
    public static void showTimeHms(Context context, TextView textView) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(ZTimeTool.date2String(date, new SimpleDateFormat("HH:mm:ss")));
            }
        }).setType(new boolean[]{false, false, false, true, true, true})
                .isCenterLabel(false).build();
        timePickerView.show();
    }

    /**
     * Writes the time to textView and also reports it to the listener, always with type code 0.
     */
    public static void showTimeHms(Context context, TextView textView, ITimeChangeListener listener) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String hsm = ZTimeTool.date2String(date, new SimpleDateFormat("HH:mm:ss"));
                textView.setText(hsm);
                if (listener != null) {
                    listener.onTimeChange(hsm, 0);
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, true})
                .isCenterLabel(false).build();
        timePickerView.show();
    }

    /**
     * Date-only picker without range limits or a preselected date, unlike the four-argument
     * overload below.
     */
    public static void showTimeYMD(Context context, TextView textView) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(ZTimeTool.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false).build();
        timePickerView.show();
    }

    /**
     * The range is the same as in the listener version above: from 1901 up to the current moment,
     * with defaultTime preselected.
     */
    public static void showTimeYMD(Context context, TextView textView, boolean isNeedPost, String defaultTime) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        startDate.setTime(new Date(1, 0, 1));
        endDate.setTimeInMillis(System.currentTimeMillis());
        today.setTime(ZTimeTool.string2Date(defaultTime, new SimpleDateFormat("yyyy-MM-dd")));
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(ZTimeTool.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                // When isNeedPost is true, an UpdateDate event is posted on the default EventBus
                // after the text is set, so the view already holds the new date when the post is
                // made.
                if (isNeedPost) {
                    EventBus.getDefault().post(new UpdateDate());
                }
            }
        }).setRangDate(startDate, endDate).setDate(today)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false).build();
        timePickerView.show();
    }

    /**
     * The seconds flag is false, so only five wheels appear, and the pattern drops seconds to
     * match.
     */
    public static void showTimeYMDHm(Context context, TextView textView) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(ZTimeTool.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false).build();
        timePickerView.show();
    }

    /**
     * Hour and minute wheels only; the text gets "HH:mm".
     */
    public static void showTimeHm(Context context, TextView textView) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(ZTimeTool.date2String(date, new SimpleDateFormat("HH:mm")));
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .isCenterLabel(false).build();
        timePickerView.show();
    }

    /**
     * Touches no view; the formatted "HH:mm" string and the caller's type code go only to the
     * listener, and nothing happens on selection if the listener is null.
     */
    public static void showTimeHm(Context context, ITimeChangeListener listener, int type) {
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null)
                    listener.onTimeChange(ZTimeTool.date2String(date, new SimpleDateFormat("HH:mm")), type);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .isCenterLabel(false).build();
        timePickerView.show();
    }
}
