/*
 * Replacement for SmartRefreshLayout's RefreshHeader (no registry serves that library): the view
 * shown while a refresh runs.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
