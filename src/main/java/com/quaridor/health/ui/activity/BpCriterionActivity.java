/*
 * Edits the current user's blood pressure thresholds in twelve fields, grouped into light, medium
 * and heavy high bands and a below-standard band, each with systolic and diastolic limits. On
 * start the fields get built-in defaults, then the presenter fetches the saved values and
 * getBpCriterion overwrites the defaults. On save every field must be non-empty; the texts are
 * packed with the account id into a map and sent through the presenter, and updateBpCriterion
 * confirms and closes. The default button only refills the built-in values and saves nothing.
 */
package com.quaridor.health.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quaridor.health.MainApplication;
import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseEntity;
import com.quaridor.health.entity.BpCriterionEntity;
import com.quaridor.health.model.BpCriterionModel;
import com.quaridor.health.presenter.BpCriterionPresenter;
import com.quaridor.health.ui.view.BpCriterionView;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZUiUtils;

import java.util.HashMap;

/**
 * 血压标准定义界面
 */
public class BpCriterionActivity extends BaseActivity<BpCriterionPresenter, BpCriterionModel> implements BpCriterionView {
    protected final String TAG = this.getClass().getSimpleName();
    // 轻度偏高
    EditText etLittleHighSystolicStart;
    EditText etLittleHighSystolicEnd;
    EditText etLittleHighDiastolicStart;
    EditText etLittleHighDiastolicEnd;
    // 中度偏高
    EditText etMediumHighSystolicStart;
    EditText etMediumHighSystolicEnd;
    EditText etMediumHighDiastolicStart;
    EditText etMediumHighDiastolicEnd;
    // 重度偏高
    EditText etHeavyHighSystolicStart;
    /**
     * The heavy band edits only start values and the below-standard band only end values, so those
     * two groups have two fields each instead of four.
     */
    EditText etHeavyHighDiastolicStart;
    // 低于标准
    EditText etLittleLowSystolicEnd;
    EditText etLittleLowDiastolicEnd;

    //===============================================================Methods
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bp_criterion;
    }

    @Override
    protected void initView() {

        setUpTitle(R.string.bp_criterion);

        // Defaults are filled first, so the form already holds values until getBpCriterion
        // delivers the saved ones.
        initBpCriterion();

        // The presenter must be set before the fetch on the next line, which goes through
        // mPresenter.
        initPresenter();

        // The fetch uses getUserAccount, the same id that saveOnClick sends as "account".
        mPresenter.getBpCriterion(MainApplication.getInstance().getUserAccount());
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
        setPresenter(new BpCriterionPresenter(new BpCriterionModel(), this));
    }

    @Override
    public void getBpCriterion(BpCriterionEntity entity) {
        // 轻度偏高
        String littleHighSystolicStart = String.valueOf(entity.getLittleHighSystolicStart());
        String littleHighSystolicEnd = String.valueOf(entity.getLittleHighSystolicEnd());
        // Each stored threshold becomes text with String.valueOf, so the shown text follows the
        // getter's number type, for example 139 shows as "139".
        String littleHighDiastolicStart = String.valueOf(entity.getLittleHighDiastolicStart());
        String littleHighDiastolicEnd = String.valueOf(entity.getLittleHighDiastolicEnd());

        // 中度偏高
        String mediumHighSystolicStart = String.valueOf(entity.getMediumHighSystolicStart());
        String mediumHighSystolicEnd = String.valueOf(entity.getMediumHighSystolicEnd());
        String mediumHighDiastolicStart = String.valueOf(entity.getMediumHighDiastolicStart());
        String mediumHighDiastolicEnd = String.valueOf(entity.getMediumHighDiastolicEnd());

        // 重度偏高
        String heavyHighSystolicStart = String.valueOf(entity.getHeavyHighSystolicStart());
        String heavyHighDiastolicStart = String.valueOf(entity.getHeavyHighDiastolicStart());

        // 低于标准
        String littleLowSystolicEnd = String.valueOf(entity.getLittleLowSystolicEnd());
        String littleLowDiastolicEnd = String.valueOf(entity.getLittleLowDiastolicEnd());

        // 轻度偏高
        etLittleHighSystolicStart.setText(littleHighSystolicStart);
        etLittleHighSystolicEnd.setText(littleHighSystolicEnd);
        etLittleHighDiastolicStart.setText(littleHighDiastolicStart);
        etLittleHighDiastolicEnd.setText(littleHighDiastolicEnd);

        // 中度偏高
        etMediumHighSystolicStart.setText(mediumHighSystolicStart);
        etMediumHighSystolicEnd.setText(mediumHighSystolicEnd);
        etMediumHighDiastolicStart.setText(mediumHighDiastolicStart);
        etMediumHighDiastolicEnd.setText(mediumHighDiastolicEnd);

        // 重度偏高
        etHeavyHighSystolicStart.setText(heavyHighSystolicStart);
        etHeavyHighDiastolicStart.setText(heavyHighDiastolicStart);

        // 低于标准
        etLittleLowSystolicEnd.setText(littleLowSystolicEnd);
        etLittleLowDiastolicEnd.setText(littleLowDiastolicEnd);
    }

    @Override
    public void updateBpCriterion(BaseEntity entity) {
        // The returned entity is not read; the message is shown and the screen closes, so a
        // successful save leaves this screen.
        showMessage(getString(R.string.update_bp_criterion_ok));
        finish();
    }

    //===============================================================OnClick
    public void onViewClicked(View view) {
        // Dispatches by view id; ids other than the default and save buttons do nothing.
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
        // Focus is cleared before the fields are overwritten, so no field stays in an editing
        // state while its text changes.
        clearAllFocus();
        initBpCriterion();
    }

    private void saveOnClick() {

        // Drops focus from every field before their texts are read.
        clearAllFocus();

        // 轻度偏高
        String littleHighSystolicStart = etLittleHighSystolicStart.getText().toString();
        // Fields are checked in screen order, band by band, and the first empty one stops the save
        // with the shared prompt; nothing here checks that a value is numeric or that the bands
        // are in order.
        if (ZDataTool.isNullString(littleHighSystolicStart)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }
        String littleHighSystolicEnd = etLittleHighSystolicEnd.getText().toString();
        if (ZDataTool.isNullString(littleHighSystolicEnd)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }
        String littleHighDiastolicStart = etLittleHighDiastolicStart.getText().toString();
        if (ZDataTool.isNullString(littleHighDiastolicStart)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }
        String littleHighDiastolicEnd = etLittleHighDiastolicEnd.getText().toString();
        if (ZDataTool.isNullString(littleHighDiastolicEnd)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }

        // 中度偏高
        String mediumHighSystolicStart = etMediumHighSystolicStart.getText().toString();
        if (ZDataTool.isNullString(mediumHighSystolicStart)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }
        String mediumHighSystolicEnd = etMediumHighSystolicEnd.getText().toString();
        if (ZDataTool.isNullString(mediumHighSystolicEnd)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }
        String mediumHighDiastolicStart = etMediumHighDiastolicStart.getText().toString();
        if (ZDataTool.isNullString(mediumHighDiastolicStart)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }
        String mediumHighDiastolicEnd = etMediumHighDiastolicEnd.getText().toString();
        if (ZDataTool.isNullString(mediumHighDiastolicEnd)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }

        // 重度偏高
        String heavyHighSystolicStart = etHeavyHighSystolicStart.getText().toString();
        if (ZDataTool.isNullString(heavyHighSystolicStart)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }
        String heavyHighDiastolicStart = etHeavyHighDiastolicStart.getText().toString();
        if (ZDataTool.isNullString(heavyHighDiastolicStart)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }

        // 低于标准
        String littleLowSystolicEnd = etLittleLowSystolicEnd.getText().toString();
        if (ZDataTool.isNullString(littleLowSystolicEnd)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }
        String littleLowDiastolicEnd = etLittleLowDiastolicEnd.getText().toString();
        if (ZDataTool.isNullString(littleLowDiastolicEnd)) {
            showMessage(ZUiUtils.getString(R.string.pls_enter_bp_criterion));
            return;
        }

        // The map holds thirteen entries: the account id plus the twelve threshold texts exactly
        // as typed.
        HashMap<String, String> map = new HashMap<>();
        map.put("account", MainApplication.getInstance().getUserAccount());

        // 轻度偏高
        map.put("littleHighSystolicStart", littleHighSystolicStart);
        map.put("littleHighSystolicEnd", littleHighSystolicEnd);
        map.put("littleHighDiastolicStart", littleHighDiastolicStart);
        map.put("littleHighDiastolicEnd", littleHighDiastolicEnd);

        // 中度偏高
        map.put("mediumHighSystolicStart", mediumHighSystolicStart);
        map.put("mediumHighSystolicEnd", mediumHighSystolicEnd);
        map.put("mediumHighDiastolicStart", mediumHighDiastolicStart);
        map.put("mediumHighDiastolicEnd", mediumHighDiastolicEnd);

        // 重度偏高
        map.put("heavyHighSystolicStart", heavyHighSystolicStart);
        map.put("heavyHighDiastolicStart", heavyHighDiastolicStart);

        // 低于标准
        map.put("littleLowSystolicEnd", littleLowSystolicEnd);
        map.put("littleLowDiastolicEnd", littleLowDiastolicEnd);

        // Nothing else happens here; the confirmation and closing are done in updateBpCriterion.
        mPresenter.updateBpCriterion(map);
    }

    /**
     * Built-in thresholds, used on start and by the default button. Each band's end equals the
     * next band's start: light systolic ends at 159, where medium begins, and medium ends at 179,
     * where heavy begins. The diastolic values follow the same pattern with 99 and 109.
     */
    private void initBpCriterion() {
        // 轻度偏高
        etLittleHighSystolicStart.setText("139");
        etLittleHighSystolicEnd.setText("159");
        etLittleHighDiastolicStart.setText("89");
        etLittleHighDiastolicEnd.setText("99");
        // 中度偏高
        etMediumHighSystolicStart.setText("159");
        etMediumHighSystolicEnd.setText("179");
        etMediumHighDiastolicStart.setText("99");
        etMediumHighDiastolicEnd.setText("109");
        // 重度偏高
        etHeavyHighSystolicStart.setText("179");
        etHeavyHighDiastolicStart.setText("109");
        // 低于标准
        etLittleLowSystolicEnd.setText("89");
        // The below-standard band keeps only end values, 89 systolic and 59 diastolic.
        etLittleLowDiastolicEnd.setText("59");
    }

    /**
     * Lists all twelve fields one by one, so a new field must be added here as well as in
     * initBpCriterion, getBpCriterion and saveOnClick.
     */
    private void clearAllFocus() {
        // 轻度偏高
        etLittleHighSystolicStart.clearFocus();
        etLittleHighSystolicEnd.clearFocus();
        etLittleHighDiastolicStart.clearFocus();
        etLittleHighDiastolicEnd.clearFocus();
        // 中度偏高
        etMediumHighSystolicStart.clearFocus();
        etMediumHighSystolicEnd.clearFocus();
        etMediumHighDiastolicStart.clearFocus();
        etMediumHighDiastolicEnd.clearFocus();
        // 重度偏高
        etHeavyHighSystolicStart.clearFocus();
        etHeavyHighDiastolicStart.clearFocus();
        // 低于标准
        etLittleLowSystolicEnd.clearFocus();
        etLittleLowDiastolicEnd.clearFocus();
    }

}
