/*
 * Replacement for SmartRefreshLayout's DefaultRefreshHeaderCreator (no registry serves that
 * library): called by each new refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
