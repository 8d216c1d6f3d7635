/*
 * Base class for dialog fragments that inflates a layout, optionally through data binding, binds
 * ButterKnife views, obtains a presenter and model from ZUiUtils.getT with indices 0 and 1, then
 * runs the subclass's initView. Overridable hooks supply the style in onCreate and the window
 * size, dim and gravity in onActivityCreated, which runs after the view exists. Each lifecycle
 * callback is forwarded to the presenter and to a SubscriptionHelper that holds disposables
 * registered against lifecycle states. Loading and toast helpers implement BaseView, and every
 * show overload ends up calling show(fragmentManager, TAG).
 */
package com.quaridor.health;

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

import com.quaridor.health.base.BaseActivity;
import com.quaridor.health.base.BaseFragment;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.base.BasePresenter;
import com.quaridor.health.base.BaseView;
import com.quaridor.health.base.subscriptionlifecycle.SubscriptionHelper;
import com.quaridor.health.base.subscriptionlifecycle.SubscriptionManager;
import com.quaridor.health.ui.dialog.Loading;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.utils.ZUiUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import io.reactivex.disposables.Disposable;

public abstract class BaseDialogFragment<P extends BasePresenter, M extends BaseModel> extends RxAppCompatDialogFragment implements BaseView, SubscriptionManager {
    /**
     * Takes the runtime subclass name, so each dialog type logs under, and is added with, its own
     * tag.
     */
    public String TAG = getClass().getSimpleName();


    protected P mPresenter;
    protected M mModel;

    private OnCreatedViewListener mOnCreatedViewListener;
    private Loading mLoading;
    private Unbinder mUnbinder;
    /**
     * A value of 0 leaves the window's gravity alone, and -1 is mapped to Gravity.CENTER.
     */
    private int mGravity = 0;
    private SubscriptionHelper mSubscriptionHelper = new SubscriptionHelper();

    public void setOnCreatedViewListener(OnCreatedViewListener onCreatedViewListener) {
        mOnCreatedViewListener = onCreatedViewListener;
    }

    protected void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    protected P getPresenter() {
        return mPresenter;
    }

    protected abstract int getLayoutId();

    /**
     * 是否使用DataBinding
     */
    protected boolean useDatabinding() {
        return false;
    }

    protected void initBinding(ViewDataBinding dataBinding) {

    }

    /**
     * 初始化控件
     */
    protected abstract void initView(View view);

    /**
     * 配置对话框的gravity
     *
     * @return 针对某一边，使用 {@link Gravity#LEFT} 等，配置居中使用{@link Gravity#CENTER}
     */
    protected int initGravity() {
        return 0;
    }

    /**
     * 配置对话框的width
     */
    protected int initWidth() {
        return 0;
    }

    /**
     * 配置对话框的height
     */
    protected int initHeight() {
        return 0;
    }

    /**
     * 配置对话框的alpha
     */
    protected float initAlpha() {
        // -1.0f is the sentinel meaning keep the window's existing dim amount.
        return -1.0f;
    }

    /**
     * 配置对话框的style
     */
    protected int initStyle() {
        return 0;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //配置dialog style
        boolean isResetWlp = false;
        // getDialog() must be non-null here, which holds when the fragment is shown as a dialog.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();

        mGravity = initGravity();
        // Zero means keep the current width; any other value is written as is, so returning
        // ViewGroup.LayoutParams.MATCH_PARENT (-1) stretches the window.
        if (initWidth() != 0) {
            lp.width = initWidth();
            isResetWlp = true;
        }

        if (initHeight() != 0) {
            lp.height = initHeight();
            isResetWlp = true;
        }

        // For example, returning 0.5f sets dimAmount to 0.5 and marks the attributes for writing
        // back.
        if (-1.0f != initAlpha()) {
            lp.dimAmount = initAlpha();
            isResetWlp = true;
        }

        // Setting gravity does not set isResetWlp, so setAttributes runs only when width, height
        // or alpha were also changed.
        if (mGravity != 0) {
            lp.gravity = mGravity == -1 ? Gravity.CENTER : mGravity;
        }
        if (isResetWlp) {
            getDialog().getWindow().setAttributes(lp);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // With data binding, the binding is handed to initBinding before its root becomes the
        // view; in both paths attachToRoot is false because the dialog attaches the view itself.
        if (useDatabinding()) {
            ViewDataBinding dataBinding = DataBindingUtil.inflate(
                    inflater, getLayoutId(), container, false);
            initBinding(dataBinding);
            view = dataBinding.getRoot();
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife();
        // Presenter and model are obtained after ButterKnife binding, so initView sees both bound
        // views and the presenter; the listener fires last.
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
        unBinderButterKnife();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //用户如果配置了style，那么用户的配置生效，否则使用默认的dialog style自定义style
        setStyle(STYLE_NO_TITLE, initStyle() == 0 ? R.style.BaseDialogStyle : initStyle());
    }

    @Override
    public void onStart() {
        super.onStart();
        //UnSubscribe onStart.
        mSubscriptionHelper.unSubscribe(onStart);
        // On start and resume the helper is given the state before the presenter is notified; on
        // pause and stop the presenter is notified first.
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //UnSubscribe onResume.
        mSubscriptionHelper.unSubscribe(onResume);
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
        //UnSubscribe onPause.
        mSubscriptionHelper.unSubscribe(onPause);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mPresenter != null) {
            mPresenter.onStop();
        }
        // UnSubscribe onStop.
        mSubscriptionHelper.unSubscribe(onStop);
    }

    @Override
    public void onDestroy() {
        //UnSubscribe onDestroy.
        mSubscriptionHelper.unSubscribe(onDestroy);
        // A fresh helper replaces the old one so that no disposables carry over after destruction.
        mSubscriptionHelper = new SubscriptionHelper();

        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // The loading dialog is only dismissed and released when it is showing; a hidden one is
        // kept.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }

        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(int resId) {
        showLoading(getResources().getString(resId));
    }

    @Override
    public void showLoading(String message) {
        // Loading is created lazily on first use and then reused; it is shown before its message
        // is set, and a null message comes from showLoading().
        if (null == mLoading) {
            mLoading = new Loading(getActivity());
        }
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
    public final void subscribe(Disposable d) {
        mSubscriptionHelper.subscribe(d);
    }

    @Override
    public final void subscribe(Disposable d, int state) {
        // Fragments have no onRestart callback, so disposables tied to that state would never be
        // released.
        if (state == onRestart) {
            throw new IllegalStateException("Fragment can't use onRestart lifecycle");
        }

        mSubscriptionHelper.subscribe(d, state);
    }

    @Override
    public final void unSubscribe(Disposable d) {
        mSubscriptionHelper.unSubscribe(d);
    }

    private void bindButterKnife() {
        // Binding happens once per view, and unBinderButterKnife clears the unbinder in
        // onDestroyView so a recreated view binds again.
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this, getView());
        }
        Log.d(TAG, "ButterKnife bind.");
    }

    private void unBinderButterKnife() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
            Log.d(TAG, "ButterKnife unBind.");
        }
    }

    /**
     * An activity hosts the dialog through its support fragment manager, while fragment and dialog
     * hosts use their child managers.
     */
    public void show(BaseActivity baseActivity) {
        show(baseActivity.getSupportFragmentManager());
    }

    public void show(BaseFragment baseFragment) {
        show(baseFragment.getChildFragmentManager());
    }

    public void show(BaseDialogFragment baseFragment) {
        show(baseFragment.getChildFragmentManager());
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    /**
     * Called at the end of onViewCreated, after initView has run.
     */
    public interface OnCreatedViewListener {
        void onCreatedView();
    }

}
