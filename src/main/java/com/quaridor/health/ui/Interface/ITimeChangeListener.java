/*
 * Receives a new time string together with the position it was picked at.
 */
package com.quaridor.health.ui.Interface;

/**
 * 测量时间更改监听
 */

public interface ITimeChangeListener {
    void onTimeChange(String value, int position);
}
