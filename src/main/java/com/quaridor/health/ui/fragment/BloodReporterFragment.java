/*
 * Shows a health report screen with three tabs (blood glucose, blood pressure, temperature) and
 * two radio buttons that switch the fl_container area between a chart view and a list view of the
 * chosen data kind. initView sets the kind to glucose, builds the tabs and feeds radio1 to
 * onViewClicked, so a chart is shown at once. Picking a tab stores the new kind in mType and goes
 * back to the chart view. Both show methods read mType to choose which child fragment
 * ZFragmentTool places in fl_container. tablayout and radio1 are filled in by the binding class,
 * and initView uses them directly, so that binding has to run before it.
 */
package com.quaridor.health.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.base.BaseFragment;
import com.quaridor.health.utils.ZFragmentTool;

public class BloodReporterFragment extends BaseFragment {

    public static BloodReporterFragment newInstance(){
        BloodReporterFragment fragment = new BloodReporterFragment();
        return fragment;
    }

    protected final String TAG = getClass().getSimpleName();

    /**
     * Left package-private so BloodReporterFragment_ViewBinding can assign and clear them.
     */
    TabLayout tablayout;
    RadioButton radio1;
    RadioButton radio2;

    /**
     * Codes for the data kind held in mType; a value other than 1 to 3 would make both show
     * methods display nothing.
     */
    private final int DataType_BSugar=1;
    private final int DataType_BPres=2;
    private final int DataType_Temp=3;
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_reporter;
    }

    @Override
    protected void initView(View v) {
        // TabLayout selects the first tab added, so glucose matches the tab that starts selected.
        mType=DataType_BSugar;
        initTabLayout();
        // Passing radio1 takes the R.id.radio1 branch, which checks it and shows the glucose
        // chart.
        onViewClicked(radio1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initTabLayout() {
        // All three tabs use the same custom layout; getCustomView is non-null here because it was
        // set on the line before.
        TabLayout.Tab tab1 = tablayout.newTab();
        tab1.setCustomView(R.layout.tab_item_health_data);
        TextView tv_item1 = tab1.getCustomView().findViewById(R.id.tab_item);
        tv_item1.setText(R.string.blood_glucose);
        // Only the first label is marked selected here; the tab listener below never changes the
        // labels' selected state.
        tv_item1.setSelected(true);
        tablayout.addTab(tab1);

        TabLayout.Tab tab2 = tablayout.newTab();
        tab2.setCustomView(R.layout.tab_item_health_data);
        TextView tv_item2 = tab2.getCustomView().findViewById(R.id.tab_item);
        tv_item2.setText(R.string.blood_pressure);
        tablayout.addTab(tab2);

        TabLayout.Tab tab3 = tablayout.newTab();
        tab3.setCustomView(R.layout.tab_item_health_data);
        TextView tv_item3 = tab3.getCustomView().findViewById(R.id.tab_item);
        tv_item3.setText(R.string.blood_temp);
        tablayout.addTab(tab3);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Positions 0, 1 and 2 map to kinds 1, 2 and 3, and any other position falls back
                // to glucose.
                int position = tablayout.getSelectedTabPosition();

                if (0 == position) {
                    mType=DataType_BSugar;
                } else if (1 == position) {
                    mType=DataType_BPres;
                } else if (2 == position) {
                    mType=DataType_Temp;
                } else {
                    mType=DataType_BSugar;
                }

                // A tab change always resets to the chart view: while viewing the glucose list,
                // tapping the second tab sets mType to 2, checks radio1 and shows
                // ReportBpDataChartFragment.
                onViewClicked(radio1);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            // Reselecting the current tab leaves the shown child fragment as it is.
            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Called by the binding's click listeners and directly by this class; setChecked makes the
     * direct calls move the radio state too, and ids other than radio1 and radio2 are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio1:
                radio1.setChecked(true);
                showReportTrendFragment();
                break;
            case R.id.radio2:
                radio2.setChecked(true);
                showReportFormFragment();
                break;
        }
    }

    /**
     * A new chart fragment instance is made on every call, chosen by mType.
     */
    private void showReportTrendFragment() {
        if(DataType_BSugar==mType){
            ZFragmentTool.showChildFragment(this, ReportTrendFragment.newInstance(), R.id.fl_container);
        }else if(DataType_BPres==mType){
            ZFragmentTool.showChildFragment(this, ReportBpDataChartFragment.newInstance(), R.id.fl_container);
        }else if(DataType_Temp==mType){
            ZFragmentTool.showChildFragment(this, ReportTempDataChartFragment.newInstance(), R.id.fl_container);
        }
    }

    /**
     * The list counterpart of showReportTrendFragment, choosing by the same mType values.
     */
    private void showReportFormFragment(){
        if(DataType_BSugar==mType){
            ZFragmentTool.showChildFragment(this, ReportFormFragment.newInstance(), R.id.fl_container);
        }else if(DataType_BPres==mType){
            ZFragmentTool.showChildFragment(this, ReportBpDataListFragment.newInstance(), R.id.fl_container);
        }else if(DataType_Temp==mType){
            ZFragmentTool.showChildFragment(this, ReportTempDataListFragment.newInstance(), R.id.fl_container);
        }
    }
}
