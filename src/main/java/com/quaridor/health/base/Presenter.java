package com.quaridor.health.base;

/**
 * The lifecycle of a presenter, called by its view.
 */
public interface Presenter {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
