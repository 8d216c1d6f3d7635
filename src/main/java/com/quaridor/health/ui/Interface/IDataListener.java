/*
 * Generic callback that passes one data item together with its position.
 */
package com.quaridor.health.ui.Interface;

public interface IDataListener<T> {
    void getData(T data, int mPosition);
}
