package com.quaridor.health.base;

import android.app.Activity;
import android.app.Dialog;

/**
 * A dialog shown over an activity, which gives its presenter that activity's lifecycle.
 */
public class BaseDialog extends Dialog {

    private Activity mActivity;

    public BaseDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }
}
