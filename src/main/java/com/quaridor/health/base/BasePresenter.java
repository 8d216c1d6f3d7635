/*
 * Holds a presenter's model, view and optional activity lifecycle provider, set by a constructor
 * or setVM, and exposes empty lifecycle hooks that the hosting screens call. onDestroy clears
 * model and view, so getView returns null afterwards, which BaseNetSubscriber checks before
 * touching the view. bindToLifecycle picks the RxLifecycle transformer that matches the kind of
 * screen passed in.
 */
package com.quaridor.health.base;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public abstract class BasePresenter<M, V extends BaseView> implements Presenter {
    protected final String TAG = this.getClass().getSimpleName();

    protected M mModel;

    protected V mRootView;

    protected LifecycleProvider<ActivityEvent> mProvider;

    public BasePresenter() {
        // Every constructor and both setVM overloads call onCreate, so a presenter built with no
        // arguments and then given a view through setVM runs onCreate twice, the first time with
        // no view set.
        onCreate();
    }

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        onCreate();
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onCreate();
    }

    public BasePresenter(M model, V rootView, LifecycleProvider<ActivityEvent> provider) {
        this.mModel = model;
        this.mRootView = rootView;
        this.mProvider = provider;
        onCreate();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void setVM(V v, M m) {
        this.mRootView = v;
        this.mModel = m;
        onCreate();
    }

    public void setVM(V v, M m, LifecycleProvider<ActivityEvent> provider) {
        this.mRootView = v;
        this.mModel = m;
        this.mProvider = provider;
        onCreate();
    }

    public M getModel() {
        return mModel;
    }


    public V getView() {
        return mRootView;
    }

    public LifecycleProvider<ActivityEvent> getProvider() {
        return mProvider;
    }

    @Override
    public void onDestroy() {
        mModel = null;
        mRootView = null;
    }


    /**
     * A BaseDialog borrows its activity's transformer, so that activity must be a BaseActivity;
     * any other view type throws IllegalArgumentException.
     */
    public <T> LifecycleTransformer<T> bindToLifecycle(BaseView view) {
        if (view instanceof BaseActivity) {
            return ((BaseActivity) view).bindToLifecycle();
        } else if (view instanceof BaseFragment) {
            return ((BaseFragment) view).bindToLifecycle();
        } else if (view instanceof com.quaridor.health.BaseDialogFragment) {
            return ((com.quaridor.health.BaseDialogFragment) view).bindToLifecycle();
        } else if (view instanceof BaseDialog) {
            return ((BaseActivity) ((BaseDialog) view).getActivity()).bindToLifecycle();
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment_test_paper or dialog");
        }
    }
}
