/*
 * Screen for typing in a blood pressure reading by hand: systolic and diastolic values, heart
 * rate, a memo, and the date and time. initView sets the title, creates the presenter, installs
 * input filters and text watchers, and fills in the current date and time. The watchers keep each
 * number within an upper limit while it is typed, and submitBld checks for empty fields and lower
 * limits before handing the values to the presenter. The presenter reports back through
 * addBpSuccess, which closes the screen. The view fields are filled in by
 * AddBpManualActivity_ViewBinding.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.model.AddBpModel;
import com.quaridor.health.presenter.AddBpPresenter;
import com.quaridor.health.ui.dialog.CommonHintDialog;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.ui.view.AddBpView;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZDialogTool;
import com.quaridor.health.utils.ZTimeTool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddBpManualActivity extends BaseActivity<AddBpPresenter, AddBpModel> implements AddBpView {
    protected final String TAG = getClass().getSimpleName();

    /**
     * These views are assigned by the view binding class and set back to null when it unbinds.
     */
    TextView tvCurrentDate;
    TextView tvCurrentTime;
    EditText etHighValue;
    EditText etLowValue;
    EditText etHeartRate;
    EditText etMemo;
    TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bp_manual;
    }

    @Override
    protected void initView() {
        setUpTitle(R.string.new_blood_pressure);
        initPresenter();
        initEditText();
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

    private void initPresenter() {
        // The presenter is given the model and this activity as its view, so results come back
        // through the AddBpView methods such as addBpSuccess.
        setPresenter(new AddBpPresenter(new AddBpModel(), this));
    }

    private void initEditText() {
        initValueEditText();
        initMemoEditText();
    }

    @Override
    public void addBpSuccess(BaseEntity entity) {
        // Confirms the save and then closes the screen.
        showMessage(getString(R.string.successfully_added));
        finish();
    }

    public void onViewClicked(View view) {
        // Called by the view binding for the date row, the time row and the save button; any other
        // id is ignored.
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
            default:
                break;
        }
    }

    private void initValueEditText() {
        // All three numeric fields share the same filter, which drops any typed or pasted text
        // that contains a period.
        etHighValue.setFilters(new InputFilter[]{filter});
        etLowValue.setFilters(new InputFilter[]{filter});
        etHeartRate.setFilters(new InputFilter[]{filter});

        etHighValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns early; setText("") below runs this watcher again with empty
                // text, and this check ends that second pass.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    // Text that is not a number is left as it is; the exception is only printed.
                    double val = Double.parseDouble(s.toString());
                    // Zero or less clears the field, so typing "0" as the first digit leaves it
                    // empty.
                    if (val <= 0) {
                        etHighValue.setText("");
                        etHighValue.setSelection(0);
                    } else if (val > 230) {
                        // Over 230 removes the last character, not always the one just typed: "23"
                        // plus "5" gives "235" and then "23", but typing "3" in front of "25"
                        // gives "325" and then "32". The shorter text passes the check when the
                        // watcher runs again.
                        String newS = s.toString().substring(0, s.length() - 1);
                        etHighValue.setText(newS);
                        etHighValue.setSelection(etHighValue.length());
                        showHintDialog(getString(R.string.high_bp_) + "\n" + getString(R.string.hint_high_bp_enter));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLowValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    double val = Double.parseDouble(s.toString());
                    if (val <= 0) {
                        etLowValue.setText("");
                        etLowValue.setSelection(0);
                    } else if (val > 150) {
                        String newS = s.toString().substring(0, s.length() - 1);
                        etLowValue.setText(newS);
                        etLowValue.setSelection(etLowValue.length());
                        showHintDialog(getString(R.string.low_bp_) + "\n" + getString(R.string.hint_low_bp_enter));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etHeartRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    double val = Double.parseDouble(s.toString());
                    if (val <= 0) {
                        etHeartRate.setText("");
                        etHeartRate.setSelection(0);
                    } else if (val > 200) {
                        String newS = s.toString().substring(0, s.length() - 1);
                        etHeartRate.setText(newS);
                        etHeartRate.setSelection(etHeartRate.length());
                        showHintDialog(getString(R.string.heart_rate_) + "\n" + getString(R.string.hint_hr_enter));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initMemoEditText() {
        ///当输入字符结束后，更新字符个数提示
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters in the memo, so 12 characters show as "12/100" followed by the
                // zi string.
                String memo = etMemo.getText().toString();
                if (ZDataTool.isNullString(memo)) {
                    memo = "";
                }
                int num = memo.length();
                tvCount.setText(String.format("%s/100%s", num, getString(R.string.zi)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // source is only the text being inserted: returning "" rejects all of it, so pasting
            // "12.5" inserts nothing, while null accepts the insertion unchanged.
            Pattern pattern = Pattern.compile("[.]");
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find())//先去除特殊字符
            {
                return "";
            } else {
                return null;
            }
        }
    };


    //////////点击事件////////////

    private void currentDateOnClick() {
        // 显示 年 月 日
        ZDialogTool.showTimeYMD(this, tvCurrentDate);
    }


    private void currentTimeOnClick() {
        // The picker is handed tvCurrentTime, whose text submitBld later reads as the time part of
        // the reading.
        ZDialogTool.showTimeHms(this, tvCurrentTime);
    }


    private void saveOnClick() {
        // Saving does not run the date and time pickers; it uses whatever the two text views show.
        submitBld();
    }



    ///////////////控制方法////////////

    private void setCurrentTime() {
        // These two patterns match the date and time parts that submitBld joins with a space into
        // "yyyy-MM-dd HH:mm:ss".
        String currentDate = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        tvCurrentDate.setText(currentDate);

        String currentTime = ZTimeTool.getCurrentDateTime("HH:mm:ss");
        tvCurrentTime.setText(currentTime);
    }

    /**
     * 提交数据
     */
    private void submitBld() {
        // Focus leaves the three numeric fields before their text is read.
        clearAllFocus();

        String sp = etHighValue.getText().toString();
        String dp = etLowValue.getText().toString();
        String hr = etHeartRate.getText().toString();
        String memo = etMemo.getText().toString();
        String dateTime =tvCurrentDate.getText().toString() + " " + tvCurrentTime.getText().toString();

        // The empty checks run in the order systolic, diastolic, heart rate, and only the first
        // missing value is reported.
        if (ZDataTool.isNullString(sp)) {
            ZToast.show(getString(R.string.pls_enter_sp));
            return;
        }
        if (ZDataTool.isNullString(dp)) {
            ZToast.show(getString(R.string.pls_enter_dp));
            return;
        }
        if (ZDataTool.isNullString(hr)) {
            ZToast.show(getString(R.string.pls_enter_hr));
            return;
        }
        // Lower limits are checked only on save, while upper limits are enforced during typing, so
        // a systolic value of 55 is accepted in the field but blocks saving with the systolic
        // hint.
        if (Double.parseDouble(sp) < 60) {
            showHintDialog(getString(R.string.high_bp_) + "\n" + getString(R.string.hint_high_bp_enter));
            return;
        }
        if (Double.parseDouble(dp) < 40) {
            showHintDialog(getString(R.string.low_bp_) + "\n" + getString(R.string.hint_low_bp_enter));
            return;
        }

        if (Double.parseDouble(hr) < 50) {
            showHintDialog(getString(R.string.heart_rate_) + "\n" + getString(R.string.hint_hr_enter));
            return;
        }

        // The presenter gets the diastolic value before the systolic value; the memo may be empty.
        mPresenter.addBpData(dp, sp, hr, dateTime, memo);
    }

    /**
     * 显示提示框
     */
    private void showHintDialog(String message) {
        // A single-button dialog shows the hint with a fixed title and a confirm label.
        new CommonHintDialog(this)
                .title(getString(R.string.tip))
                .message(message)
                .sureText(getString(R.string.confirm))
                .builder().show();
    }

    private void clearAllFocus() {
        // Only the numeric fields are cleared; the memo keeps its focus state.
        etHighValue.clearFocus();
        etLowValue.clearFocus();
        etHeartRate.clearFocus();
    }

}
