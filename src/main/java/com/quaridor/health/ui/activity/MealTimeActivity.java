/*
 * Shows and edits the start and end times of eight periods of the day: before and after each of
 * breakfast, lunch and dinner, plus early morning and before sleep. Each period has a start label
 * and an end label, sixteen labels in all. initView builds the presenter and requests the saved
 * times for the current user account; getCheckTime fills the labels and keeps the record id.
 * Tapping a label calls ZDialogTool, and six start labels route their chosen time through
 * onTimeChange, which checks it against the end of the preceding period. save sends the id and
 * every label's text to the presenter, and updateCheckTime closes the screen once the update
 * succeeds.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaridor.health.MainApplication;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.entity.MealTimeEntity;
import com.quaridor.health.entity.requestParams.UpDateMealTimeParams;
import com.quaridor.health.model.MealTimeModel;
import com.quaridor.health.presenter.MealTimePresenter;
import com.quaridor.health.ui.Interface.ITimeChangeListener;
import com.quaridor.health.ui.view.MealTimeView;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZDialogTool;

import butterknife.BindView;
import butterknife.OnClick;

public class MealTimeActivity extends BaseActivity<MealTimePresenter, MealTimeModel> implements MealTimeView, ITimeChangeListener {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Sixteen labels bound by ButterKnife, one start and one end per period; their displayed text
     * is the only copy of the times, read back by onTimeChange and save.
     */
    @BindView(R.id.tv_before_meals_start)
    TextView tvBeforeMealsStart;
    @BindView(R.id.tv_before_meals_end)
    TextView tvBeforeMealsEnd;
    @BindView(R.id.tv_after_meals_start)
    TextView tvAfterMealsStart;
    @BindView(R.id.tv_after_meals_end)
    TextView tvAfterMealsEnd;
    @BindView(R.id.tv_before_lunch_start)
    TextView tvBeforeLunchStart;
    @BindView(R.id.tv_before_lunch_end)
    TextView tvBeforeLunchEnd;
    @BindView(R.id.tv_after_lunch_start)
    TextView tvAfterLunchStart;
    @BindView(R.id.tv_after_lunch_end)
    TextView tvAfterLunchEnd;
    @BindView(R.id.tv_before_dinner_start)
    TextView tvBeforeDinnerStart;
    @BindView(R.id.tv_before_dinner_end)
    TextView tvBeforeDinnerEnd;
    @BindView(R.id.tv_after_dinner_start)
    TextView tvAfterDinnerStart;
    @BindView(R.id.tv_after_dinner_end)
    TextView tvAfterDinnerEnd;
    @BindView(R.id.tv_early_morning_start)
    TextView tvEarlyMorningStart;
    @BindView(R.id.tv_early_morning_end)
    TextView tvEarlyMorningEnd;
    @BindView(R.id.tv_before_sleep_start)
    TextView tvBeforeSleepStart;
    @BindView(R.id.tv_before_sleep_end)
    TextView tvBeforeSleepEnd;
    /**
     * Record id taken from the loaded MealTimeEntity and sent back in save; it stays null until
     * getCheckTime has run.
     */
    private String mID;
    /**
     * Position codes passed to ZDialogTool with this activity as listener and matched again in
     * onTimeChange. Each code chooses the start label to set and the end label it must equal. Code
     * 0 sets tvAfterMealsStart, not the before-breakfast start.
     */
    private final int MEALSSTART = 0;
    private final int BEFORE_LUNCH_START = 1;
    private final int AFTER_LUNCH_START = 2;
    private final int BEFORE_DINNER_START = 3;
    private final int AFTER_DINNER_START = 4;
    private final int BEFORE_SLEEP_START = 5;
    private final int EARLY_MORNING_START = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meal_time;
    }

    @Override
    protected void initView() {
        setUpTitle(R.string.meal_time);
        // Must run before the next line, because it is what assigns mPresenter; calling
        // getCheckTime first would use an unset presenter.
        initPresenter();

        // The presenter answers through getCheckTime on this view, which fills the labels.
        mPresenter.getCheckTime(MainApplication.getInstance().getUserAccount(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initPresenter() {
        setPresenter(new MealTimePresenter(new MealTimeModel(), this));
    }

    @Override
    public void getCheckTime(MealTimeEntity entity) {

        // Kept so that save updates this same record.
        mID = entity.getId();

        String breakfastBeforeBegin = entity.getBreakfastBeforeBegin();
        String breakfastBeforeEnd = entity.getBreakfastBeforeEnd();
        String breakfastAfterBegin = entity.getBreakfastAfterBegin();
        String breakfastAfterEnd = entity.getBreakfastAfterEnd();
        String lunchBeforeBegin = entity.getLunchBeforeBegin();
        String lunchBeforeEnd = entity.getLunchBeforeEnd();
        String lunchAfterBegin = entity.getLunchAfterBegin();
        String lunchAfterEnd = entity.getLunchAfterEnd();
        String dinnerBeforeBegin = entity.getDinnerBeforeBegin();
        String dinnerBeforeEnd = entity.getDinnerBeforeEnd();
        String dinnerAfterBegin = entity.getDinnerAfterBegin();
        String dinnerAfterEnd = entity.getDinnerAfterEnd();
        String midNightBegin = entity.getMidNightBegin();
        String midNightEnd = entity.getMidNightEnd();
        String sleepBeforeBegin = entity.getSleepBeforeBegin();
        String sleepBeforeEnd = entity.getSleepBeforeEnd();



        // A value that ZDataTool treats as null or empty leaves the label with whatever text it
        // already shows, so a partly filled record keeps the other labels as they were.
        if (!ZDataTool.isNullString(breakfastBeforeBegin)) {
            tvBeforeMealsStart.setText(breakfastBeforeBegin);
        }
        if (!ZDataTool.isNullString(breakfastBeforeEnd)) {
            tvBeforeMealsEnd.setText(breakfastBeforeEnd);
        }
        if (!ZDataTool.isNullString(breakfastAfterBegin)) {
            tvAfterMealsStart.setText(breakfastAfterBegin);
        }
        if (!ZDataTool.isNullString(breakfastAfterEnd)) {
            tvAfterMealsEnd.setText(breakfastAfterEnd);
        }
        if (!ZDataTool.isNullString(lunchBeforeBegin)) {
            tvBeforeLunchStart.setText(lunchBeforeBegin);
        }
        if (!ZDataTool.isNullString(lunchBeforeEnd)) {
            tvBeforeLunchEnd.setText(lunchBeforeEnd);
        }
        if (!ZDataTool.isNullString(lunchAfterBegin)) {
            tvAfterLunchStart.setText(lunchAfterBegin);
        }
        if (!ZDataTool.isNullString(lunchAfterEnd)) {
            tvAfterLunchEnd.setText(lunchAfterEnd);
        }
        if (!ZDataTool.isNullString(dinnerBeforeBegin)) {
            tvBeforeDinnerStart.setText(dinnerBeforeBegin);
        }
        if (!ZDataTool.isNullString(dinnerBeforeEnd)) {
            tvBeforeDinnerEnd.setText(dinnerBeforeEnd);
        }
        if (!ZDataTool.isNullString(dinnerAfterBegin)) {
            tvAfterDinnerStart.setText(dinnerAfterBegin);
        }
        if (!ZDataTool.isNullString(dinnerAfterEnd)) {
            tvAfterDinnerEnd.setText(dinnerAfterEnd);
        }
        if (!ZDataTool.isNullString(midNightBegin)) {
            tvEarlyMorningStart.setText(midNightBegin);
        }
        if (!ZDataTool.isNullString(midNightEnd)) {
            tvEarlyMorningEnd.setText(midNightEnd);
        }
        if (!ZDataTool.isNullString(sleepBeforeBegin)) {
            tvBeforeSleepStart.setText(sleepBeforeBegin);
        }
        if (!ZDataTool.isNullString(sleepBeforeEnd)) {
            tvBeforeSleepEnd.setText(sleepBeforeEnd);
        }

    }

    @Override
    public void updateCheckTime(BaseEntity entity) {
        // Reached only when the presenter reports that the update went through; finish closes the
        // screen, so no reload follows the save.
        showMessage(getString(R.string.Update_success));
        finish();
    }

    @Override
    public void getTime(String[] times) {

    }

    @Override
    public void getTimeError() {

    }

    /**
     * The start of each period must match the end of the period before it;
     * a mismatching start time is cleared again.
     */
    @Override
    public void onTimeChange(String time, int position) {
        String startTime, endTime;


        // Each case writes the picked time into its start label first and then reads both labels
        // back as text, so the comparison and the clearing act on exactly what is shown. For
        // example, if the before-breakfast end shows 07:30 and 08:00 is picked for the
        // after-breakfast start, the strings differ, a message is shown and the start is blanked.
        // If 07:30 is picked, nothing else happens. If the earlier end is empty, only a reminder
        // is shown and the picked start stays. Any position without a case does nothing.
        switch (position) {
            case MEALSSTART:
                tvAfterMealsStart.setText(time);
                endTime = tvBeforeMealsEnd.getText().toString();
                startTime = tvAfterMealsStart.getText().toString();

                if(ZDataTool.isNullString(endTime)){
                    showMessage(getResources().getString(R.string.set_time1));
                }else {
                    // Plain string equality, so the two times must use the same text format; equal
                    // clock times written differently count as a mismatch.
                    if (!endTime.equals(startTime))
                    {
                        showMessage(getString(R.string.canduan_not_equal));
                        tvAfterMealsStart.setText("");
                    }
                }

                break;
            // Lunch-before starts where breakfast-after ends; an empty breakfast-after end gives
            // the second reminder text.
            case BEFORE_LUNCH_START:
                tvBeforeLunchStart.setText(time);
                endTime = tvAfterMealsEnd.getText().toString();
                startTime = tvBeforeLunchStart.getText().toString();

                if(ZDataTool.isNullString(endTime)){
                    showMessage(getResources().getString(R.string.set_time2));
                }else {
                    if (!endTime.equals(startTime))
                    {
                        showMessage(getString(R.string.canduan_not_equal));
                        tvBeforeLunchStart.setText("");
                    }
                }

                break;
            // Lunch-after starts where lunch-before ends, checked against tvBeforeLunchEnd.
            case AFTER_LUNCH_START:
                tvAfterLunchStart.setText(time);
                endTime = tvBeforeLunchEnd.getText().toString();
                startTime = tvAfterLunchStart.getText().toString();

                if(ZDataTool.isNullString(endTime)){
                    showMessage(getResources().getString(R.string.set_time3));
                }else {
                    if (!endTime.equals(startTime))
                    {
                        showMessage(getString(R.string.canduan_not_equal));
                        tvAfterLunchStart.setText("");
                    }
                }

                break;
            // Dinner-before starts where lunch-after ends, checked against tvAfterLunchEnd.
            case BEFORE_DINNER_START:
                tvBeforeDinnerStart.setText(time);
                endTime = tvAfterLunchEnd.getText().toString();
                startTime = tvBeforeDinnerStart.getText().toString();

                if(ZDataTool.isNullString(endTime)){
                    showMessage(getResources().getString(R.string.set_time4));
                }else {
                    if (!endTime.equals(startTime))
                    {
                        showMessage(getString(R.string.canduan_not_equal));
                        tvBeforeDinnerStart.setText("");
                    }
                }

                break;
            // Dinner-after starts where dinner-before ends, checked against tvBeforeDinnerEnd.
            case AFTER_DINNER_START:
                tvAfterDinnerStart.setText(time);
                endTime = tvBeforeDinnerEnd.getText().toString();
                startTime = tvAfterDinnerStart.getText().toString();

                if(ZDataTool.isNullString(endTime)){
                    showMessage(getResources().getString(R.string.set_time5));
                }else {
                    if (!endTime.equals(startTime))
                    {
                        showMessage(getString(R.string.canduan_not_equal));
                        tvAfterDinnerStart.setText("");
                    }
                }


                break;
            // Before-sleep follows dinner-after in this chain, so its start must equal
            // tvAfterDinnerEnd.
            case BEFORE_SLEEP_START:
                tvBeforeSleepStart.setText(time);
                endTime = tvAfterDinnerEnd.getText().toString();
                startTime = tvBeforeSleepStart.getText().toString();

                if(ZDataTool.isNullString(endTime)){
                    showMessage(getResources().getString(R.string.set_time6));
                }else {
                    if (!endTime.equals(startTime))
                    {
                        showMessage(getString(R.string.canduan_not_equal));
                        tvBeforeSleepStart.setText("");
                    }
                }

                break;
            // Early morning comes last in the chain and must start where before-sleep ends. The
            // before-sleep end is therefore compared here, not in the before-sleep case.
            case EARLY_MORNING_START:
                tvEarlyMorningStart.setText(time);
                endTime = tvBeforeSleepEnd.getText().toString();
                startTime = tvEarlyMorningStart.getText().toString();

                if(ZDataTool.isNullString(endTime)){
                    showMessage(getResources().getString(R.string.set_time7));
                }else {
                    if (!endTime.equals(startTime))
                    {
                        showMessage(getString(R.string.canduan_not_equal));
                        tvEarlyMorningStart.setText("");
                    }
                }

                break;
        }
    }

    @OnClick({R.id.tv_before_meals_start, R.id.tv_before_meals_end, R.id.tv_after_meals_start, R.id.tv_after_meals_end, R.id.tv_before_lunch_start, R.id.tv_before_lunch_end, R.id.tv_after_lunch_start, R.id.tv_after_lunch_end, R.id.tv_before_dinner_start, R.id.tv_before_dinner_end, R.id.tv_after_dinner_start, R.id.tv_after_dinner_end, R.id.tv_early_morning_start, R.id.tv_early_morning_end, R.id.tv_before_sleep_start, R.id.tv_before_sleep_end})
    public void onViewClicked(View view) {
        // The eight end labels and tvBeforeMealsStart use the overload that takes the label
        // itself, so their picked times go through no comparison in onTimeChange. The
        // before-breakfast start is the first link of the chain and has no earlier end to match.
        // The other six start labels pass this activity and a position code instead, so their
        // choice is checked in onTimeChange.
        switch (view.getId()) {
            case R.id.tv_before_meals_end:
                ZDialogTool.showTimeHm(this, tvBeforeMealsEnd);
                break;
            case R.id.tv_after_meals_end:
                ZDialogTool.showTimeHm(this, tvAfterMealsEnd);
                break;
            case R.id.tv_before_lunch_end:
                ZDialogTool.showTimeHm(this, tvBeforeLunchEnd);
                break;
            case R.id.tv_after_lunch_end:
                ZDialogTool.showTimeHm(this, tvAfterLunchEnd);
                break;
            case R.id.tv_before_dinner_end:
                ZDialogTool.showTimeHm(this, tvBeforeDinnerEnd);
                break;
            case R.id.tv_after_dinner_end:
                ZDialogTool.showTimeHm(this, tvAfterDinnerEnd);
                break;
            case R.id.tv_early_morning_end:
                ZDialogTool.showTimeHm(this, tvEarlyMorningEnd);
                break;
            case R.id.tv_before_sleep_end:
                ZDialogTool.showTimeHm(this, tvBeforeSleepEnd);
                break;
            case R.id.tv_before_meals_start:
                ZDialogTool.showTimeHm(this, tvBeforeMealsStart);
                break;
            case R.id.tv_after_meals_start:
                // MEALSSTART (0) makes onTimeChange fill tvAfterMealsStart and compare it with
                // tvBeforeMealsEnd.
                ZDialogTool.showTimeHm(this, this, MEALSSTART);
                break;
            case R.id.tv_before_lunch_start:
                ZDialogTool.showTimeHm(this, this, BEFORE_LUNCH_START);
                break;
            case R.id.tv_after_lunch_start:
                ZDialogTool.showTimeHm(this, this, AFTER_LUNCH_START);
                break;
            case R.id.tv_before_dinner_start:
                ZDialogTool.showTimeHm(this, this, BEFORE_DINNER_START);
                break;
            case R.id.tv_after_dinner_start:
                ZDialogTool.showTimeHm(this, this, AFTER_DINNER_START);
                break;
            case R.id.tv_early_morning_start:
                ZDialogTool.showTimeHm(this, this, EARLY_MORNING_START);
                break;
            case R.id.tv_before_sleep_start:
                ZDialogTool.showTimeHm(this, this, BEFORE_SLEEP_START);
                break;
        }
    }


    /**
     * Builds the request from the current label texts with no check of its own. Empty labels go
     * out as empty strings, and a start that onTimeChange blanked is sent blank. The arguments
     * follow the period order breakfast, lunch, dinner, early morning, before sleep, each as
     * before-start, before-end, after-start, after-end where that applies. Reordering the labels
     * here would put times into the wrong fields.
     */
    public void save(View view) {
        UpDateMealTimeParams params = new UpDateMealTimeParams(
                mID,
                tvBeforeMealsStart.getText().toString(),
                tvBeforeMealsEnd.getText().toString(),
                tvAfterMealsStart.getText().toString(),
                tvAfterMealsEnd.getText().toString(),
                tvBeforeLunchStart.getText().toString(),
                tvBeforeLunchEnd.getText().toString(),
                tvAfterLunchStart.getText().toString(),
                tvAfterLunchEnd.getText().toString(),
                tvBeforeDinnerStart.getText().toString(),
                tvBeforeDinnerEnd.getText().toString(),
                tvAfterDinnerStart.getText().toString(),
                tvAfterDinnerEnd.getText().toString(),
                tvEarlyMorningStart.getText().toString(),
                tvEarlyMorningEnd.getText().toString(),
                tvBeforeSleepStart.getText().toString(),
                tvBeforeSleepEnd.getText().toString());

        // On success the presenter calls updateCheckTime, which shows the success message and
        // closes the activity.
        mPresenter.updateCheckTime(params);
    }
}
