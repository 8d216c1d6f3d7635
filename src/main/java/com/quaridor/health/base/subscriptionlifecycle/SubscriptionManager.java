/*
 * Declares a contract for registering and removing RxJava disposables, optionally tagged with one
 * of six integer state codes from 0 to 5.
 */
package com.quaridor.health.base.subscriptionlifecycle;

import io.reactivex.disposables.Disposable;

public interface SubscriptionManager {

    int onStart = 0;

    int onResume = 1;

    int onRestart = 2;

    int onPause = 3;

    int onStop = 4;

    int onDestroy = 5;

    void subscribe(Disposable disposable);

    void subscribe(Disposable disposable,int listenerState);

    void unSubscribe(Disposable disposable);
}
