/*
 * Replacement for SmartRefreshLayout (no registry serves that library): pull-to-refresh handed
 * on to the support library's SwipeRefreshLayout, with the default header creator that the app
 * sets giving the spinner its colours.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sHeaderCreator != null) {
            // The header that the creator returns is dropped here, while SmartRefreshLayout shows
            // it as its refresh header; the call is kept only for what the creator does to the
            // layout, such as setting colours.
            sHeaderCreator.createRefreshHeader(context, this);
        }
    }

    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), colorIds[0]));
        if (colorIds.length > 1) {
            int[] rest = new int[colorIds.length - 1];
            System.arraycopy(colorIds, 1, rest, 0, rest.length);
            setColorSchemeResources(rest);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
