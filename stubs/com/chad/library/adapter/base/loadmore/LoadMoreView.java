/*
 * Replacement for BaseRecyclerViewAdapterHelper's LoadMoreView (no registry serves that
 * library): the layout of the footer a paged list shows while it loads.
 */
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {

    public abstract int getLayoutId();
}
