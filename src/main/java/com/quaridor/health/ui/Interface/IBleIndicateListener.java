/*
 * Callbacks for enabling indications and receiving each changed value as raw bytes.
 */
package com.quaridor.health.ui.Interface;

public interface IBleIndicateListener {

    void onIndicateSuccess();

    void onIndicateFailure(int code);

    void onCharacteristicChanged(byte[] value);
}
