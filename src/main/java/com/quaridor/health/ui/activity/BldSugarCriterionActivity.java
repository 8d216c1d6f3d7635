/*
 * Shows and edits sixteen blood-glucose limits, a start and an end value for each of eight times
 * of day, and sends them through a presenter and model pair. initView writes built-in default
 * ranges into the fields, creates the presenter, then asks it for the user's stored values.
 * getBldSugarCriterion overwrites the fields with those stored values when it is called. The save
 * button parses and checks every field before building the update request, and
 * updateBldSugarCriterion reports success and closes the screen. Every method here expects the
 * EditText fields to have been filled by the view-binding class first.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quaridor.health.MainApplication;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.entity.BldGlucoseCriterionEntity;
import com.quaridor.health.entity.requestParams.UpdateBldGlucoseCriterionParams;
import com.quaridor.health.model.BldSugarCriterionModel;
import com.quaridor.health.presenter.BldSugarCriterionPresenter;
import com.quaridor.health.ui.view.BldSugarCriterionView;
import com.quaridor.health.utils.ZUiUtils;

public class BldSugarCriterionActivity extends
        BaseActivity<BldSugarCriterionPresenter, BldSugarCriterionModel> implements BldSugarCriterionView {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Each field is assigned by BldSugarCriterionActivity_ViewBinding and set back to null by its
     * unbind, so the fields are only usable while the binding is active.
     */
    EditText etBeforeMealsStart;
    EditText etBeforeMealsEnd;
    EditText etBeforeLunchStart;
    EditText etBeforeLunchEnd;
    EditText etAfterDinnerStart;
    EditText etAfterDinnerEnd;
    EditText etBeforeDinnerStart;
    EditText etBeforeDinnerEnd;
    EditText etBeforeSleepStart;
    EditText etBeforeSleepEnd;
    EditText etAfterMealsStart;
    EditText etAfterMealsEnd;
    EditText etAfterLunchStart;
    EditText etAfterLunchEnd;
    EditText etEarlyMorningStart;
    EditText etEarlyMorningEnd;


    @Override
    protected void initView() {
        setUpTitle(R.string.bld_glucose_criterion);
        // Defaults go in before the request, so the form is already complete if the stored values
        // never arrive; a later getBldSugarCriterion call replaces them.
        initBldGlucoseCriterion();
        // This has to run before the next line, because it is where the presenter is created and
        // passed to setPresenter.
        initPresenter();
        mPresenter.getGluCriterion(MainApplication.getInstance().getUserAccount());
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
        BldSugarCriterionModel model = new BldSugarCriterionModel();
        setPresenter(new BldSugarCriterionPresenter(model, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bld_sugar_criterion;
    }

    @Override
    public void getBldSugarCriterion(BldGlucoseCriterionEntity mData) {
        // String concatenation turns each numeric value into text for setText.
        String breakfastBeforeBegin = mData.getBreakfastBeforeBegin() + "";
        String breakfastBeforeEnd = mData.getBreakfastBeforeEnd() + "";
        String breakfastAfterBegin = mData.getBreakfastAfterBegin() + "";
        String breakfastAfterEnd = mData.getBreakfastAfterEnd() + "";
        String lunchBeforeBegin = mData.getLunchBeforeBegin() + "";
        String lunchBeforeEnd = mData.getLunchBeforeEnd() + "";
        String lunchAfterBegin = mData.getLunchAfterBegin() + "";
        String lunchAfterEnd = mData.getLunchAfterEnd() + "";
        String dinnerBeforeBegin = mData.getDinnerBeforeBegin() + "";
        String dinnerBeforeEnd = mData.getDinnerBeforeEnd() + "";
        String dinnerAfterBegin = mData.getDinnerAfterBegin() + "";
        String dinnerAfterEnd = mData.getDinnerAfterEnd() + "";
        String midNightBegin = mData.getMidNightBegin() + "";
        String midNightEnd = mData.getMidNightEnd() + "";
        String sleepBeforeBegin = mData.getSleepBeforeBegin() + "";
        String sleepBeforeEnd = mData.getSleepBeforeEnd() + "";
        // The entity's names and the field names differ: breakfast values go into the plain Meals
        // fields, and midNight values go into the EarlyMorning fields.
        etBeforeMealsStart.setText(breakfastBeforeBegin);
        etBeforeMealsEnd.setText(breakfastBeforeEnd);
        etAfterMealsStart.setText(breakfastAfterBegin);
        etAfterMealsEnd.setText(breakfastAfterEnd);
        etBeforeLunchStart.setText(lunchBeforeBegin);
        etBeforeLunchEnd.setText(lunchBeforeEnd);
        etAfterLunchStart.setText(lunchAfterBegin);
        etAfterLunchEnd.setText(lunchAfterEnd);
        etBeforeDinnerStart.setText(dinnerBeforeBegin);
        etBeforeDinnerEnd.setText(dinnerBeforeEnd);
        etAfterDinnerStart.setText(dinnerAfterBegin);
        etAfterDinnerEnd.setText(dinnerAfterEnd);
        etEarlyMorningStart.setText(midNightBegin);
        etEarlyMorningEnd.setText(midNightEnd);
        etBeforeSleepStart.setText(sleepBeforeBegin);
        etBeforeSleepEnd.setText(sleepBeforeEnd);
    }

    @Override
    public void updateBldSugarCriterion(BaseEntity mData) {
        // After the success message the activity is closed, so the edited values are not shown
        // again here.
        showMessage(getString(R.string.update_bld_glucose_criterion_ok));
        finish();
    }

    /**
     * The binding class registers this method on only two views, tv_default_setting and tv_save;
     * any other id matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_default_setting:
                defaultSettingOnClick();
                break;
            case R.id.tv_save:
                saveOnClick();
                break;
        }
    }

    private void defaultSettingOnClick() {
        clearAllFocus();
        // Any values loaded from the server or typed by the user are overwritten with the built-in
        // defaults; nothing is sent until save is pressed.
        initBldGlucoseCriterion();
    }

    private void saveOnClick() {
        clearAllFocus();
        // Fields are checked in screen-pair order, and the first value that is zero or negative
        // shows the message and stops the save. For example, "0" in the before-dinner start field
        // is rejected at that step and nothing is sent.
        try {
            double beforeMealsSt = Double.parseDouble(etBeforeMealsStart.getText().toString());
            if (beforeMealsSt <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                // Only this first field gets focus back on a bad value; the later checks just show
                // the message.
                etBeforeMealsStart.requestFocus();
                return;
            }
            double beforeMealsEnd = Double.parseDouble(etBeforeMealsEnd.getText().toString());
            if (beforeMealsEnd <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double afterMealsSt = Double.parseDouble(etAfterMealsStart.getText().toString());
            if (afterMealsSt <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double afterMealsEnd = Double.parseDouble(etAfterMealsEnd.getText().toString());
            if (afterMealsEnd <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double beforeLunchSt = Double.parseDouble(etBeforeLunchStart.getText().toString());
            if (beforeLunchSt <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double beforeLunchEnd = Double.parseDouble(etBeforeLunchEnd.getText().toString());
            if (beforeLunchEnd <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double afterLunchSt = Double.parseDouble(etAfterLunchStart.getText().toString());
            if (afterLunchSt <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double afterLunchEnd = Double.parseDouble(etAfterLunchEnd.getText().toString());
            if (afterLunchEnd <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double beforeDinnerSt = Double.parseDouble(etBeforeDinnerStart.getText().toString());
            if (beforeDinnerSt <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double beforeDinnerEnd = Double.parseDouble(etBeforeDinnerEnd.getText().toString());
            if (beforeDinnerEnd <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double afterDinnerSt = Double.parseDouble(etAfterDinnerStart.getText().toString());
            if (afterDinnerSt <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double afterDinnerEnd = Double.parseDouble(etAfterDinnerEnd.getText().toString());
            if (afterDinnerEnd <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double beforeSleepSt = Double.parseDouble(etBeforeSleepStart.getText().toString());
            if (beforeSleepSt <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double beforeSleepEnd = Double.parseDouble(etBeforeSleepEnd.getText().toString());
            if (beforeSleepEnd <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double earlyMorningSt = Double.parseDouble(etEarlyMorningStart.getText().toString());
            if (earlyMorningSt <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
            double earlyMorningEnd = Double.parseDouble(etEarlyMorningEnd.getText().toString());
            if (earlyMorningEnd <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }

            // Argument order matters: the before-sleep pair comes before the early-morning pair,
            // unlike the order used to fill the fields. It must match the
            // UpdateBldGlucoseCriterionParams constructor parameter by parameter.
            UpdateBldGlucoseCriterionParams criterionEntity = new
                    UpdateBldGlucoseCriterionParams(MainApplication.getInstance().getUserAccount(),
                    beforeMealsSt, beforeMealsEnd, afterMealsSt, afterMealsEnd, beforeLunchSt, beforeLunchEnd,
                    afterLunchSt, afterLunchEnd, beforeDinnerSt, beforeDinnerEnd, afterDinnerSt, afterDinnerEnd,
                    beforeSleepSt, beforeSleepEnd, earlyMorningSt, earlyMorningEnd);
            mPresenter.updateGluCriterion(criterionEntity);
        } catch (NumberFormatException e) {
            // An empty or non-numeric field makes Double.parseDouble throw, and it lands here with
            // the same message as a non-positive value. No field gets focus and nothing is sent.
            showMessage(ZUiUtils.getString(R.string.right_number));
            e.printStackTrace();
        }

    }

    // Fills every field with the default glucose ranges
    private void initBldGlucoseCriterion() {
        // The before-meal, early-morning and before-sleep slots get 3.9 to 6.1, and the after-meal
        // slots get 6.7 to 9.4.
        etBeforeMealsStart.setText("3.9");
        etBeforeMealsEnd.setText("6.1");
        etAfterMealsStart.setText("6.7");
        etAfterMealsEnd.setText("9.4");
        etBeforeLunchStart.setText("3.9");
        etBeforeLunchEnd.setText("6.1");
        etAfterLunchStart.setText("6.7");
        etAfterLunchEnd.setText("9.4");
        etBeforeDinnerStart.setText("3.9");
        etBeforeDinnerEnd.setText("6.1");
        etAfterDinnerStart.setText("6.7");
        etAfterDinnerEnd.setText("9.4");
        etEarlyMorningStart.setText("3.9");
        etEarlyMorningEnd.setText("6.1");
        etBeforeSleepStart.setText("3.9");
        etBeforeSleepEnd.setText("6.1");
    }

    /**
     * Removes focus from all sixteen inputs before either button's action changes or reads their
     * text.
     */
    private void clearAllFocus() {
        etBeforeMealsStart.clearFocus();
        etBeforeMealsEnd.clearFocus();
        etAfterMealsStart.clearFocus();
        etAfterMealsEnd.clearFocus();
        etBeforeLunchStart.clearFocus();
        etBeforeLunchEnd.clearFocus();
        etAfterLunchStart.clearFocus();
        etAfterLunchEnd.clearFocus();
        etBeforeDinnerStart.clearFocus();
        etBeforeDinnerEnd.clearFocus();
        etAfterDinnerStart.clearFocus();
        etAfterDinnerEnd.clearFocus();
        etEarlyMorningStart.clearFocus();
        etEarlyMorningEnd.clearFocus();
        etBeforeSleepStart.clearFocus();
        etBeforeSleepEnd.clearFocus();
    }
}
