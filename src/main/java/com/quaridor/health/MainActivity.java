/*
 * Main screen with three bottom tabs (blood report, measurement, user center). A tab click maps
 * the view id to a handler that records the selected position 1 to 3, tints the tab icons and
 * labels, sets the title and shows a new fragment in fl_container through ZFragmentTool. The
 * report tab is selected when the view is initialised. The back button exits only when pressed
 * twice within Constant.exitAppInterval milliseconds.
 */
package com.quaridor.health;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.ui.fragment.BloodReporterFragment;
import com.quaridor.health.ui.fragment.MeasureFragment;
import com.quaridor.health.ui.fragment.UserCenterFragment;
import com.quaridor.health.utils.ZActivityTool;
import com.quaridor.health.utils.ZFragmentTool;
import com.quaridor.health.utils.ZUiUtils;

public class MainActivity extends BaseActivity {
    ConstraintLayout clBloodReport;
    ImageView ivBloodReport;
    TextView tvBloodReport;

    ImageView ivBloodMeasure;
    TextView tvBloodMeasure;

    ImageView ivUserCenter;
    TextView tvUserCenter;
    TextView tvTitle;
    /**
     * Starting at 0 makes the first back press always seem far from any earlier press, so it only
     * shows the toast.
     */
    private long clickTime = 0;
    /**
     * Starts at 0, which matches no tab, so the first selection in initView always goes through.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Passes the report tab's container view so onBottomClicked routes it by its
        // cl_blood_report id.
        onBottomClicked(clBloodReport);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ids other than the three tab containers fall through and do nothing; the lint suppression
     * covers switching on resource ids, which the lint check flags as not guaranteed constant.
     */
    @SuppressLint("NonConstantResourceId")
    public void onBottomClicked(View v) {
        switch (v.getId()) {
            case R.id.cl_blood_report:
                bloodReportOnClick();
                break;
            case R.id.cl_blood_measure:
                bloodMeasureOnClick();
                break;
            case R.id.cl_user_center:
                userCenterOnClick();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * n picks the highlighted tab: the matching icon and label get color_1ABC9C and the others
     * color_9b9b9b, so n = 2 highlights only measurement and any value outside 1 to 3 greys all
     * three.
     */
    private void setBottomBarBg(int n) {
        Drawable drawable = ZUiUtils.getDrawablebyResource(R.drawable.bld_report);
        if (n == 1) {
            drawable = ZUiUtils.tintDrawable(drawable, ZUiUtils.getColor(this, R.color.color_1ABC9C));
        } else {
            drawable = ZUiUtils.tintDrawable(drawable, ZUiUtils.getColor(this, R.color.color_9b9b9b));
        }
        ivBloodReport.setImageDrawable(drawable);
        if (n == 1) {
            tvBloodReport.setTextColor(ZUiUtils.getColor(this, R.color.color_1ABC9C));
        } else {
            tvBloodReport.setTextColor(ZUiUtils.getColor(this, R.color.color_9b9b9b));
        }

        drawable = ZUiUtils.getDrawablebyResource(R.drawable.emotion);
        if (n == 2) {
            drawable = ZUiUtils.tintDrawable(drawable, ZUiUtils.getColor(this, R.color.color_1ABC9C));
        } else {
            drawable = ZUiUtils.tintDrawable(drawable, ZUiUtils.getColor(this, R.color.color_9b9b9b));
        }
        ivBloodMeasure.setImageDrawable(drawable);
        if (n == 2) {
            tvBloodMeasure.setTextColor(ZUiUtils.getColor(this, R.color.color_1ABC9C));
        } else {
            tvBloodMeasure.setTextColor(ZUiUtils.getColor(this, R.color.color_9b9b9b));
        }

        drawable = ZUiUtils.getDrawablebyResource(R.drawable.user);
        if (n == 3) {
            drawable = ZUiUtils.tintDrawable(drawable, ZUiUtils.getColor(this, R.color.color_1ABC9C));
        } else {
            drawable = ZUiUtils.tintDrawable(drawable, ZUiUtils.getColor(this, R.color.color_9b9b9b));
        }
        ivUserCenter.setImageDrawable(drawable);
        if (n == 3) {
            tvUserCenter.setTextColor(ZUiUtils.getColor(this, R.color.color_1ABC9C));
        } else {
            tvUserCenter.setTextColor(ZUiUtils.getColor(this, R.color.color_9b9b9b));
        }
    }

    private void bloodReportOnClick() {
        // Re-tapping the current tab returns early, so its fragment is not rebuilt.
        if (1 == mPosition) return;
        mPosition = 1;
        setBottomBarBg(1);
        tvTitle.setText(R.string.bottom_tab_01);
        showBloodReportFragment();
    }

    private void bloodMeasureOnClick() {
        if (2 == mPosition) return;
        mPosition = 2;
        setBottomBarBg(2);
        tvTitle.setText(R.string.bottom_tab_02);
        showBloodMeasureFragment();
    }

    private void userCenterOnClick() {
        if (3 == mPosition) return;
        mPosition = 3;
        setBottomBarBg(3);
        tvTitle.setText(R.string.bottom_tab_03);
        showUserCenterFragment();
    }


    private void showBloodReportFragment() {
        // A new fragment instance is created on each tab switch, so state from an earlier visit is
        // not reused.
        ZFragmentTool.showFragment(this, BloodReporterFragment.newInstance(), R.id.fl_container);
    }

    private void showBloodMeasureFragment() {
        ZFragmentTool.showFragment(this, MeasureFragment.newInstance(), R.id.fl_container);
    }

    private void showUserCenterFragment() {
        ZFragmentTool.showFragment(this, UserCenterFragment.newInstance(), R.id.fl_container);
    }

    private void exit() {
        // A press later than the interval shows the warning and restarts the window; a second
        // press inside it exits the app through ZActivityTool.
        if ((System.currentTimeMillis() - clickTime) > Constant.exitAppInterval) {
            ZToast.error(getString(R.string.Press_again_will_exit));
            clickTime = System.currentTimeMillis();
        } else {
            ZActivityTool.exit(this);
        }
    }

}
