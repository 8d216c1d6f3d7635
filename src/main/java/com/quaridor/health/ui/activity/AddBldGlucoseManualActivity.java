/*
 * Lets the user record a blood glucose reading by hand, with a date, time, meal-period type, value
 * and memo, and submits it through AddBldSugarPresenter. On setup it asks MealTimePresenter for
 * the account's check times. Whether the times arrive (getTime) or the request fails
 * (getTimeError), setCurrentTime fills in today's date and time, and setBldType derives the meal
 * type from that time and any stored time array. The value field and the RulerView follow each
 * other: a ruler end result writes the text, and typed text moves the ruler. A list dialog can
 * override the meal type, and saving checks the date, time and a positive number before calling
 * addGluData.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaridor.health.MainApplication;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.entity.MealTimeEntity;
import com.quaridor.health.entity.NomListDialogEntity;
import com.quaridor.health.model.AddBldSugarModel;
import com.quaridor.health.model.MealTimeModel;
import com.quaridor.health.presenter.AddBldSugarPresenter;
import com.quaridor.health.presenter.MealTimePresenter;
import com.quaridor.health.ui.Interface.IDataListener;
import com.quaridor.health.ui.Interface.ITimeChangeListener;
import com.quaridor.health.ui.dialog.NomListDialog;
import com.quaridor.health.ui.view.AddBldSugarView;
import com.quaridor.health.ui.view.MealTimeView;
import com.quaridor.health.ui.widget.RulerView;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZDialogTool;
import com.quaridor.health.utils.ZTimeTool;
import com.quaridor.health.utils.ZUiUtils;

public class AddBldGlucoseManualActivity extends BaseActivity<AddBldSugarPresenter, AddBldSugarModel>
        implements AddBldSugarView, MealTimeView, ITimeChangeListener, RulerView.OnChooseResulterListener,
        IDataListener<NomListDialogEntity> {
    protected final String TAG = this.getClass().getSimpleName();
    TextView tvCurrentDate;
    TextView tvCurrentTime;
    EditText etValue;
    RulerView rulerView;
    TextView tvType;
    EditText etMemo;
    TextView tvCount;

    /**
     * Check-time boundaries from MealTimePresenter. It stays null until getTime runs and is passed
     * unchanged to ZTimeTool.getBldType.
     */
    private String[] mTimeArr;
    /**
     * Starts as "6.6" in initView and is replaced by each non-empty ruler end result. submitBld
     * reads the EditText instead of this field.
     */
    private String mValue;
    /**
     * The current meal-period choice, set either by setBldType or by the dialog in getData.
     * mTypeId is what gets submitted, and mTypeName is handed to the dialog as the current
     * selection.
     */
    private String mTypeName;
    private String mTypeId;
    MealTimePresenter mMealTimePresenter;
    /**
     * Holds a "yyyy-MM-dd HH:mm:ss" string built from the date and time labels. It is the input
     * setBldType uses to pick the meal type.
     */
    private String mCurrentTime;
    /**
     * While false, each edit of etValue is pushed to the ruler by setRulerValue. It is cleared
     * before every edit and after every ruler end result.
     */
    private boolean isScroll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bldglucose_manual;
    }

    @Override
    protected void initView() {
        setUpTitle(R.string.new_blood_glucose);
        // Both presenters must exist before the check-time request on the last line, because its
        // callbacks arrive through this activity's MealTimeView methods.
        mValue = "6.6";
        initPresenter();
        initEditText();
        initListener();
        // The answer comes back as getTime or getTimeError, and both of them fill the date and
        // time labels.
        mMealTimePresenter.getCheckTime(MainApplication.getInstance().getUserAccount(), 1);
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
        setPresenter(new AddBldSugarPresenter(new AddBldSugarModel(), this));
        mMealTimePresenter = new MealTimePresenter(new MealTimeModel(), this);
    }

    private void initEditText() {
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length of the text is used. Null or empty text counts as 0.
                String content = etMemo.getText().toString();
                if (ZDataTool.isNullString(content)) {
                    content = "";
                }

                int size = content.length();
                // For example, 12 characters shows "12/100" followed by the R.string.zi suffix.
                // The 100 appears only in this label.
                tvCount.setText(String.format("%s/100%s", size, getString(R.string.zi)));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initListener() {
        rulerView.setOnChooseResulterListener(this);
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the flag here means the afterTextChanged that follows will move the
                // ruler to the typed value.
                isScroll = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                int pos = content.indexOf(".");
                // keep only one digit after the decimal point
                if (pos > 0 && content.length() - pos - 1 > 1) {
                    s.delete(pos + 2, pos + 3);
                }

                if (!isScroll) setRulerValue();
            }
        });
    }

    @Override
    public void addBloodSugarSuccess(BaseEntity entity) {
        showMessage(getString(R.string.successfully_added));
        finish();
    }

    @Override
    public void getTimeError() {
        // Falls back to the device clock. mTimeArr keeps whatever it held before, which is null
        // unless an earlier getTime set it.
        setCurrentTime();
    }

    @Override
    public void getCheckTime(MealTimeEntity entity) {

    }

    @Override
    public void getTime(String[] timeArr) {
        // Must be stored before setCurrentTime, because setBldType reads it.
        mTimeArr = timeArr;
        setCurrentTime();
    }

    @Override
    public void updateCheckTime(BaseEntity entity) {

    }

    /**
     * Called back by the time picker opened in currentTimeOnClick. It rebuilds mCurrentTime from
     * both labels and re-derives the meal type, which replaces any type chosen in the dialog. The
     * date picker registers no listener, so a date change alone does not re-derive the type.
     */
    @Override
    public void onTimeChange(String tag, int position) {
        String setDate = tvCurrentDate.getText().toString();
        String setTime = tvCurrentTime.getText().toString();
        mCurrentTime = String.format("%s %s", setDate, setTime);
        setBldType();
    }

    @Override
    public void onScrollResult(String content) {
    }

    /**
     * Runs when the ruler stops. Empty results are ignored. setText triggers the etValue watcher,
     * which calls setRulerValue with the same value because isScroll is false.
     */
    @Override
    public void onEndResult(String content) {
        isScroll = false;
        if (ZDataTool.isNullString(content)) {
            return;
        }
        mValue = content;
        etValue.setText(content);
    }

    /**
     * Receives the meal type picked in NomListDialog, and a null entity leaves the current choice
     * unchanged. The id is stored even when the name is empty, but the label only changes for a
     * non-empty name.
     */
    @Override
    public void getData(NomListDialogEntity entity, int flag) {
        if (entity == null) {
            return;
        }
        // 选餐段
        mTypeName = entity.getName();
        mTypeId = entity.getId();
        if (!ZDataTool.isNullString(mTypeName)) {
            tvType.setText(mTypeName);
        }
    }

    /**
     * Reached through the click listeners in AddBldGlucoseManualActivity_ViewBinding for the four
     * clickable views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_current_date:
                currentDateOnClick();
                break;
            case R.id.ll_current_time:
                currentTimeOnClick();
                break;
            case R.id.cl_bld_type:
                bldTypeOnClick();
                break;
            case R.id.tv_save:
                saveOnClick();
                break;
        }
    }

    private void currentDateOnClick() {
        ZDialogTool.showTimeYMD(this, tvCurrentDate);
    }

    private void currentTimeOnClick() {
        ZDialogTool.showTimeHms(this, tvCurrentTime, this);
    }

    private void bldTypeOnClick() {
        showSelectMeals();
    }

    private void saveOnClick() {
        submitBld();
    }

    /**
     * 获取当前时间
     */
    private void setCurrentTime() {
        String date = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        String time = ZTimeTool.getCurrentDateTime("HH:mm:ss");
        // 设置当前时间
        if (!ZDataTool.isNullString(date)) {
            tvCurrentDate.setText(date);
        }
        if (!ZDataTool.isNullString(time)) {
            tvCurrentTime.setText(time);
        }

        mCurrentTime = String.format("%s %s", date, time);
        setBldType();
    }

    private void setRulerValue() {
        String content = etValue.getText().toString();
        if (ZDataTool.isNullString(content)) {
            return;
        }

        // Only text that ZDataTool.isNumber accepts moves the ruler. Other text leaves the ruler
        // where it is.
        if (ZDataTool.isNumber(content))
            rulerView.setFirstScale(Float.valueOf(content));
    }

    private void showSelectMeals() {
        // The list position is always 0. The current mTypeName is passed separately.
        int selectPosition = 0;

        NomListDialog dialog = NomListDialog.newInstance(getString(R.string.bld_type),
                ZDataTool.getBldTypeList(), selectPosition, mTypeName);
        dialog.show(this);
        dialog.addIDataListener(this);
    }

    private void setBldType() {
        NomListDialogEntity entity = ZTimeTool.getBldType(mCurrentTime, mTimeArr);
        // When no type matches, the label is cleared but mTypeName and mTypeId keep their previous
        // values, so a save still sends the last id.
        if (entity != null) {
            // 选餐段
            mTypeName = entity.getName();
            mTypeId = entity.getId();
            if (!ZDataTool.isNullString(mTypeName)) {
                tvType.setText(mTypeName);
            }
        } else {
            tvType.setText("");
        }
    }

    private void submitBld() {
        String date = tvCurrentDate.getText().toString();
        String timeShort = tvCurrentTime.getText().toString();
        // Empty labels make the save return without a message.
        if (ZDataTool.isNullString(date) || ZDataTool.isNullString(timeShort)) {
            return;
        }
        // The labels still show their placeholder strings, so the user has not picked a value yet.
        if (date.equals(getString(R.string.current_date))) {
            showMessage(getString(R.string.pls_select_date));
            return;
        }
        if (timeShort.equals(getString(R.string.current_time))) {
            showMessage(ZUiUtils.getString(R.string.pls_select_time));
            return;
        }

        String time = String.format("%s %s", date, timeShort);

        String memo = etMemo.getText().toString();

        String content = etValue.getText().toString();
        // 判断内容是否为无效数字
        try {
            double value = Double.parseDouble(content);
            if (value <= 0) {
                showMessage(ZUiUtils.getString(R.string.right_number));
                return;
            }
        } catch (NumberFormatException e) {
            showMessage(ZUiUtils.getString(R.string.right_number));
            e.printStackTrace();
            return;
        }
        // The value is sent as the typed string, not the parsed double. Success arrives in
        // addBloodSugarSuccess, which closes the screen.
        mPresenter.addGluData(mTypeId, time, memo, content, "1");
    }

}
