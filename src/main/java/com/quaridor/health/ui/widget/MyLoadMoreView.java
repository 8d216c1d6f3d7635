package com.quaridor.health.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quaridor.health.R;

/**
 * The footer a list shows while its next page loads.
 */
public class MyLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }
}
