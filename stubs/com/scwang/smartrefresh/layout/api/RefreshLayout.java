/*
 * Replacement for SmartRefreshLayout's RefreshLayout (no registry serves that library).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout finishRefresh();
}
