/*
 * Groups disposables into one CompositeDisposable per integer key and creates each group on first
 * use, so a view can end a whole group with one call when it reaches the matching lifecycle event.
 * Disposables added without a key go under SubscriptionManager.onDestroy.
 */
package com.quaridor.health.base.subscriptionlifecycle;

import android.util.SparseArray;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds disposables under the lifecycle event that ends them, and disposes them when the view
 * reaches that event.
 */
public class SubscriptionHelper {

    private final SparseArray<CompositeDisposable> mDisposables = new SparseArray<>();

    public void subscribe(Disposable disposable) {
        subscribe(disposable, SubscriptionManager.onDestroy);
    }

    public void subscribe(Disposable disposable, int key) {
        CompositeDisposable composite = mDisposables.get(key);
        if (composite == null) {
            composite = new CompositeDisposable();
            mDisposables.put(key, composite);
        }
        composite.add(disposable);
    }

    public void unSubscribe(int key) {
        CompositeDisposable composite = mDisposables.get(key);
        if (composite != null) {
            // clear disposes every member but leaves the composite open; the key is removed as
            // well, so the next subscribe under it starts a new group.
            composite.clear();
            mDisposables.remove(key);
        }
    }

    public void unSubscribe(Disposable disposable) {
        for (int i = 0; i < mDisposables.size(); i++) {
            // CompositeDisposable.remove disposes the item when it finds it, so the first group
            // holding it ends it; a disposable held by no group is disposed directly below.
            if (mDisposables.valueAt(i).remove(disposable)) {
                return;
            }
        }
        disposable.dispose();
    }
}
