/*
 * Lets the user enter a temperature by hand and save it. The value comes from RulerView through
 * onEndResult into tvValue, the date and time fields start at the current clock and can be changed
 * with ZDialogTool pickers, and a memo counter updates on each edit. On save, submitBld checks
 * date, time and value, joins date and time into one timestamp and passes it, with the memo and
 * "1", to AddTempPresenter, whose success callback closes the screen.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.model.AddTempModel;
import com.quaridor.health.presenter.AddTempPresenter;
import com.quaridor.health.ui.view.AddTempView;
import com.quaridor.health.ui.widget.RulerView;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZDialogTool;
import com.quaridor.health.utils.ZTimeTool;
import com.quaridor.health.utils.ZUiUtils;

/**
 * 手动添加体温
 */
public class AddTempManualActivity extends BaseActivity<AddTempPresenter, AddTempModel>
        implements AddTempView, RulerView.OnChooseResulterListener {

    /**
     * Simple name of the runtime class, used as the log tag.
     */
    protected final String TAG = this.getClass().getSimpleName();

    TextView tvCurrentDate;
    TextView tvCurrentTime;
    TextView tvValue;
    TextView tvCount;
    RulerView rulerView;
    EditText etMemo;

    private boolean isScroll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_temp_manual;
    }

    /**
     * setCurrentTime fills the date and time fields at start, so a save without touching the
     * pickers uses the moment the screen opened.
     */
    @Override
    protected void initView() {
        setUpTitle(R.string.new_temp);
        initPresenter();
        initEditText();
        initListener();
        setCurrentTime();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initPresenter(){
        setPresenter(new AddTempPresenter(new AddTempModel(), this));
    }

    private void initEditText(){
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; 12 characters show as "12/100" followed by the
                // R.string.zi text, and the 100 is fixed format text that nothing here enforces.
                String text = etMemo.getText().toString();
                if(ZDataTool.isNullString(text)){
                    text = "";
                }

                int len = text.length();
                tvCount.setText(String.format("%s/100%s", len, getString(R.string.zi)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initListener(){
        rulerView.setOnChooseResulterListener(this);
    }

    @Override
    public void onScrollResult(String result) {

    }

    /**
     * Called when the ruler stops; a null or empty result leaves the previous value in tvValue.
     */
    @Override
    public void onEndResult(String result) {
        isScroll = false;
        if (!ZDataTool.isNullString(result)) {
            tvValue.setText(result);
        }
    }

    /**
     * 添加体温成功
     */
    @Override
    public void addTempSuccess(BaseEntity object) {
        showMessage(getString(R.string.successfully_added));
        finish();
    }

    /**
     * Receives clicks routed by AddTempManualActivity_ViewBinding for the date row, the time row
     * and the save button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_current_date:
                currentDateOnClick();
                break;
            case R.id.ll_current_time:
                currentTimeOnClick();
                break;
            case R.id.tv_save:
                saveOnClick();
                break;
        }
    }

    /**
     * 日期选择弹框
     */
    private void currentDateOnClick(){
        ZDialogTool.showTimeYMD(this, tvCurrentDate);
    }

    /**
     * 时间选择弹框
     */
    private void currentTimeOnClick(){
        ZDialogTool.showTimeHms(this, tvCurrentTime);
    }

    private void saveOnClick(){
        submitBld();
    }

    /**
     * 设置当前系统时间
     */
    private void setCurrentTime(){
        // The two halves use the yyyy-MM-dd and HH:mm:ss patterns that submitBld later joins with
        // a space into one yyyy-MM-dd HH:mm:ss timestamp.
        String nowTime = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        tvCurrentDate.setText(nowTime);
        nowTime = ZTimeTool.getCurrentDateTime("HH:mm:ss");
        tvCurrentTime.setText(nowTime);
    }

    private void submitBld(){
        String selectDate = tvCurrentDate.getText().toString();
        String selectTime = tvCurrentTime.getText().toString();
        // Empty fields abort silently, while text still equal to the current_date or current_time
        // placeholder strings prompts the user to pick.
        if(ZDataTool.isNullString(selectDate)
                || ZDataTool.isNullString(selectTime)){
            return ;
        }
        if(selectDate.equals(getString(R.string.current_date))){
            showMessage(getString(R.string.pls_select_date));
            return ;
        }
        if(selectTime.equals(getString(R.string.current_time))){
            showMessage(ZUiUtils.getString(R.string.pls_select_time));
            return ;
        }

        String date = String.format("%s %s", selectDate, selectTime);
        String memo = etMemo.getText().toString();
        String temp = tvValue.getText().toString();
        // The value must parse as a double above zero: "36.8" passes, "0" or "-1" fail the check,
        // and "" or "abc" throw NumberFormatException; both failures show the same message.
        try {
            double value = Double.parseDouble(temp);
            if(value <=0.0){
                showMessage(ZUiUtils.getString(R.string.temp_right_number));
                return ;
            }
        }catch(NumberFormatException e){
            showMessage(ZUiUtils.getString(R.string.temp_right_number));
            e.printStackTrace();
            return ;
        }

        // The tvValue text is sent as is, not the parsed double; "1" sits where the device screen
        // passes "0".
        mPresenter.addTempData(temp, date, memo, "1");
    }

}
