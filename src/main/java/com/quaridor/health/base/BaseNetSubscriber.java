/*
 * Ties a network Flowable subscriber to a presenter's view: on creation it registers itself with
 * the view as a SubscriptionManager under a lifecycle event (onDestroy by default), on start it
 * shows the view's loading indicator, and on completion or error it hides the indicator and
 * unregisters. onNext unpacks each result, calling onSuccess only for a status or HTTP code of 200
 * and showing a toast otherwise, while onError turns the exception message into a timeout or
 * generic network toast.
 */
package com.quaridor.health.base;

import com.quaridor.health.R;
import com.quaridor.health.base.subscriptionlifecycle.SubscriptionManager;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.utils.ZDataTool;
import com.quaridor.health.utils.ZLog;
import com.quaridor.health.utils.ZUiUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.IOException;

import retrofit2.Response;

/**
 *  Subscribe net common class
 */

public abstract class BaseNetSubscriber<T> extends DisposableSubscriber<T> {
    protected BasePresenter mPresenter;
    /**
     * True unless the boolean constructor turns it off; subclasses can also override
     * showLoading().
     */
    private boolean showLoading = true;
    private int MAX_QUEST = Integer.MAX_VALUE;
    /**
     * Optional loading text; when ZDataTool.isNullString reports it empty, the view's default
     * showLoading() is used.
     */
    private String mMessage;


    public BaseNetSubscriber(BasePresenter basePresenter) {
        this(basePresenter, SubscriptionManager.onDestroy);
    }


    public BaseNetSubscriber(BasePresenter basePresenter, String message) {
        // The message is set after registration, which is fine because it is read only later, in
        // onStart.
        this(basePresenter, SubscriptionManager.onDestroy);
        this.mMessage = message;
    }


    /**
     * Registration needs a presenter whose view is still set and implements SubscriptionManager;
     * otherwise the subscriber runs without being tied to a lifecycle. A fragment view throws here
     * if event is onRestart.
     */
    public BaseNetSubscriber(BasePresenter basePresenter, int event) {
        mPresenter = basePresenter;
        if (mPresenter != null && mPresenter.getView() != null && mPresenter.getView() instanceof SubscriptionManager) {
            ((SubscriptionManager) mPresenter.getView()).subscribe(this, event);
        }
    }

    public BaseNetSubscriber(BasePresenter basePresenter, boolean showLoading) {
        this(basePresenter, SubscriptionManager.onDestroy);
        this.showLoading = showLoading;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showLoading()) {
            if (mPresenter != null && mPresenter.getView() != null) {
                if (ZDataTool.isNullString(mMessage)) {
                    mPresenter.getView().showLoading();
                } else {
                    mPresenter.getView().showLoading(mMessage);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mPresenter != null && mPresenter.getView() != null) {
            if (showLoading()) {
                mPresenter.getView().hideLoading();
            }
            if (mPresenter.getView() instanceof SubscriptionManager) {
                ((SubscriptionManager) mPresenter.getView()).unSubscribe(this);
            }
        }
        // Runs even when the view is gone, so network toasts still appear after the presenter's
        // onDestroy cleared its view.
        this.onNetError(e.getMessage());
    }

    public void onNetError(String message) {
        if (ZDataTool.isNullString(message)) {
            return;
        }
        // 401 responses show no toast here; messages containing Timeout get their own text,
        // everything else the generic network error.
        if (message.contains("HTTP 401 Unauthorized")) {
            return;
        }
        ZLog.e("OkHttp", message);
        if (message.contains("Timeout")) {
            ZToast.showToastShort(ZUiUtils.getString(R.string.Network_connection_timeout));
            ZLog.e(message);
        } else {
            ZToast.showToastShort(ZUiUtils.getString(R.string.net_error));
        }
    }


    @Override
    public void onComplete() {
        if (mPresenter != null && mPresenter.getView() != null) {
            // closeLoading lets a subclass keep the indicator up after completion, e.g. when it
            // starts a follow-up request.
            if (showLoading() && closeLoading()) {
                mPresenter.getView().hideLoading();
            }
            if (mPresenter.getView() instanceof SubscriptionManager) {
                ((SubscriptionManager) mPresenter.getView()).unSubscribe(this);
            }
        }
    }


    @Override
    public void onNext(T t) {
        if (t == null) {
            return;
        }
        if (t instanceof BaseEntity) {
            BaseEntity baseEntity = (BaseEntity) t;
            int code = baseEntity.getStatus();
            // 500 shows a fixed server error text and other statuses show the entity's own
            // message; onSuccess is not called in either case.
            switch (code) {
                case 200://Success
                    onSuccess(t);
                    break;
                case 500://'Abnormal server'
                    ZToast.show(ZUiUtils.getString(R.string.Abnormal_server));
                    break;
                default://net other error
                    ZToast.show(baseEntity.getMessage());
                    break;
            }
        } else if (t instanceof Response) {
            Response response = (Response) t;
            int code = response.code();
            if (code == 200) {
                onSuccess(t);
            } else {
                try {
                    if (response.errorBody() != null)
                        ZToast.show(response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected abstract void onSuccess(T t);

    protected boolean showLoading() {
        return showLoading;
    }

    protected boolean closeLoading() {
        return true;
    }

}
