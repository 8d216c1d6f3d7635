/*
 * Supplies the shared base for dialog screens: it inflates the subclass layout (optionally through
 * data binding), binds ButterKnife views, fills the presenter and model from the type arguments,
 * then hands the view to initView and notifies an optional listener. Window size, dim amount and
 * gravity come from overridable hooks read once the activity exists, and the dialog style comes
 * from initStyle during onCreate. Each lifecycle callback forwards to the presenter and passes the
 * matching SubscriptionManager event to a SubscriptionHelper, which holds the disposables
 * registered through subscribe. A single Loading dialog is created lazily and reused by
 * showLoading and hideLoading.
 */
package com.quaridor.health.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaridor.health.R;
import com.quaridor.health.base.subscriptionlifecycle.SubscriptionHelper;
import com.quaridor.health.base.subscriptionlifecycle.SubscriptionManager;
import com.quaridor.health.ui.dialog.Loading;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.utils.ZUiUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import io.reactivex.disposables.Disposable;

/**
 * Base dialog fragment; views are bound in onViewCreated.
 */

public abstract class BaseDialogFragment<P extends BasePresenter, M extends BaseModel> extends RxAppCompatDialogFragment implements BaseView, SubscriptionManager {

    /**
     * TAG is the runtime class's simple name, so every show overload registers the dialog under
     * the subclass name rather than BaseDialogFragment.
     */
    public String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected M mModel;
    private Unbinder mUnbinder;
    /**
     * Fired at the end of onViewCreated, after initView, so a listener can use the dialog's views
     * once they are bound.
     */
    private OnCreatedViewListener mOnCreatedViewListener;


    public void setOnCreatedViewListener(OnCreatedViewListener listener) {
        mOnCreatedViewListener = listener;
    }


    public P getPresenter() {
        return mPresenter;
    }

    protected void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public void show(BaseActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Uses the fragment's child manager, so the dialog is nested in that fragment and goes away
     * with it.
     */
    public void show(BaseFragment fragment) {
        show(fragment.getChildFragmentManager(), TAG);
    }

    public void show(BaseDialogFragment fragment) {
        show(fragment.getChildFragmentManager(), TAG);
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the dialog window's current attributes; they are changed in place and written back
        // below only when a size or dim hook overrode them.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        boolean isNeedUpDate = false;
        mGravity = initGravity();
        // Zero from initWidth or initHeight keeps the style's size; any other value is copied,
        // e.g. ViewGroup.LayoutParams.MATCH_PARENT (-1) makes the dialog full width.
        if (initWidth() != 0) {
            layoutParams.width = initWidth();
            isNeedUpDate = true;
        }
        if (initHeight() != 0) {
            layoutParams.height = initHeight();
            isNeedUpDate = true;
        }
        // -1f is the sentinel for keeping the theme's dim amount; 0f would remove dimming
        // entirely.
        if (initAlpha() != -1f) {
            layoutParams.dimAmount = initAlpha();
            isNeedUpDate = true;
        }
        // 0 leaves gravity as is, -1 is shorthand for Gravity.CENTER, and any other value is used
        // as a Gravity flag set such as Gravity.BOTTOM.
        if (mGravity != 0) {
            layoutParams.gravity = (mGravity == -1) ? Gravity.CENTER : mGravity;
        }
        if (isNeedUpDate) {
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        // With data binding the binding object is handed to initBinding before its root is
        // returned, so subclasses can keep it and set variables.
        if (useDatabinding()) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initBinding(binding);
            root = binding.getRoot();
        } else {
            root = inflater.inflate(getLayoutId(), container, false);
        }
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife();
        // Indices 0 and 1 follow the order of the P and M type parameters; these run before
        // initView so the subclass can already use mPresenter and mModel there.
        mPresenter = ZUiUtils.getT(this, 0);
        mModel = ZUiUtils.getT(this, 1);
        initView(view);
        if (mOnCreatedViewListener != null) {
            mOnCreatedViewListener.onCreatedView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops references to views that no longer exist, and clearing mUnbinder lets
        // bindButterKnife bind again if the view is recreated.
        unBinderButterKnife();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero initStyle falls back to R.style.BaseDialogStyle; setStyle has to run here in
        // onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, initStyle() == 0 ? R.style.BaseDialogStyle : initStyle());
    }

    private void bindButterKnife() {
        // The null check makes binding happen at most once per view; a second call before
        // onDestroyView keeps the existing unbinder.
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this, getView());
        }
        if (mUnbinder != null) {
            Log.d(TAG, "ButterKnife bind.");
        }
    }

    private void unBinderButterKnife() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
            Log.d(TAG, "ButterKnife unBind.");
        }
    }


    @Override
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(int messageId) {
        showLoading(getResources().getString(messageId));
    }

    /**
     * Created lazily on the first showLoading and reused, so repeated calls show the same dialog
     * instead of stacking new ones.
     */
    private Loading mLoading;

    @Override
    public void showLoading(String message) {
        if (mLoading == null) {
            mLoading = new Loading(getActivity());
        }
        // Unlike BaseFragment, show and setMessage run even while already visible, so a later call
        // replaces the message text.
        mLoading.show();
        mLoading.setMessage(message);
    }

    @Override
    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ZToast.show(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the helper unsubscribe whatever was registered under the onStart event before the
        // presenter is notified; onResume follows the same order.
        mSubscriptionHelper.unSubscribe(onStart);
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mSubscriptionHelper.unSubscribe(onResume);
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        // On pause and stop the presenter is notified first and event subscriptions are cleared
        // afterwards, the reverse of onStart and onResume.
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
        mSubscriptionHelper.unSubscribe(onPause);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        mSubscriptionHelper.unSubscribe(onStop);
    }

    @Override
    public void onDestroy() {
        mSubscriptionHelper.unSubscribe(onDestroy);
        // After the onDestroy subscriptions are released the helper is replaced, so any later
        // subscribe call lands in a new, empty helper.
        mSubscriptionHelper = new SubscriptionHelper();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // The loading dialog is dismissed and dropped only if it is showing; a hidden one keeps
        // its reference.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
        super.onDestroy();
    }

    @Override
    public final void subscribe(Disposable disposable) {
        mSubscriptionHelper.subscribe(disposable);
    }

    @Override
    public final void subscribe(Disposable disposable, int event) {
        // Fragments get no onRestart callback and this class never passes onRestart to the helper,
        // so a subscription tied to it could never be released; rejecting it fails fast instead.
        if (event == onRestart) {
            throw new IllegalStateException("Fragment can't use onRestart lifecycle");
        }
        mSubscriptionHelper.subscribe(disposable, event);
    }

    @Override
    public final void unSubscribe(Disposable disposable) {
        mSubscriptionHelper.unSubscribe(disposable);
    }

    private SubscriptionHelper mSubscriptionHelper = new SubscriptionHelper();

    /**
     * Copy of initGravity taken in onActivityCreated; 0 means gravity is left untouched.
     */
    private int mGravity = 0;


    protected abstract int getLayoutId();

    protected abstract void initView(final View view);

    /**
     * Returning true routes inflation through DataBindingUtil and initBinding; the default
     * inflates the layout directly.
     */
    protected boolean useDatabinding() {
        return false;
    }

    protected void initBinding(ViewDataBinding binding) {
    }

    protected int initWidth() {
        return 0;
    }

    protected int initHeight() {
        return 0;
    }

    protected float initAlpha() {
        return -1f;
    }

    protected int initGravity() {
        return 0;
    }

    protected int initStyle() {
        return 0;
    }

    public interface OnCreatedViewListener {
        void onCreatedView();
    }
}
