/*
 * Loading and message callbacks that presenters and BaseNetSubscriber call on a screen.
 */
package com.quaridor.health.base;

/**
 * The base view
 */
public interface BaseView {

    void showLoading();

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

}
