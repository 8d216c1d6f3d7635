/*
 * Replacement for BaseRecyclerViewAdapterHelper's MultiItemEntity (no registry serves that
 * library): an item that says which row type it is.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
