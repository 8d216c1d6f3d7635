package com.quaridor.health.ui.Interface;

/**
 * Type选择和更改监听
 */

public interface ITypeListener {
    /**
     * type更新监听
     * @param position position
     */
    void onTypeClick(int position);
}
