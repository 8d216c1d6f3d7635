/*
 * Replacement for SmartRefreshLayout's BezierCircleHeader (no registry serves that library): the
 * SwipeRefreshLayout underneath draws its own spinner, so this header is a plain view.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class BezierCircleHeader extends View implements RefreshHeader {

    public BezierCircleHeader(Context context) {
        super(context);
    }
}
