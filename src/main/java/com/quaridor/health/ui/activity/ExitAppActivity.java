/*
 * Screen that only shows the activity_exit layout; initView adds no behavior.
 */
package com.quaridor.health.ui.activity;

import com.quaridor.health.R;
import com.quaridor.health.base.BaseActivity;

public class ExitAppActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit;
    }

    @Override
    protected void initView() {
        // do nothing
    }

}
