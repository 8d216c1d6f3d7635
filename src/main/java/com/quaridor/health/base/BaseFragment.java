/*
 * Supplies the shared base for list and content fragments: onCreateView inflates the subclass
 * layout, and onViewCreated binds ButterKnife, hooks an optional refresh_layout to this fragment's
 * onRefresh, fills presenter and model from the type arguments and then calls both initView
 * overloads. Lifecycle callbacks and visibility changes pass SubscriptionManager events to a
 * SubscriptionHelper and forward to the presenter. Paging state lives in mPageNum and isRefresh:
 * refresh resets them and asks the subclass to load through getAutoLoadMoreData, and the subclass
 * feeds results into setLoadMoreData, which appends or replaces adapter data and stops load-more
 * after the last page. Helpers also attach empty-state views to a BaseQuickAdapter.
 */
package com.quaridor.health.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaridor.health.R;
import com.quaridor.health.base.subscriptionlifecycle.FragmentSubscriptionManager;
import com.quaridor.health.base.subscriptionlifecycle.SubscriptionHelper;
import com.quaridor.health.ui.dialog.Loading;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.ui.widget.MyLoadMoreView;
import com.quaridor.health.utils.ZUiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Base fragment with optional pull-to-refresh and paged loading.
 */

public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends RxFragment implements BaseView, FragmentSubscriptionManager, OnRefreshListener {
    protected P mPresenter;
    protected M mModel;
    protected BaseActivity mActivity;
    /**
     * Null when the layout has no view with id refresh_layout; the paging code checks for that
     * before finishing a refresh.
     */
    protected SmartRefreshLayout mRefreshLayout;        // Support control level refresh
    /**
     * Set by refresh and cleared by the next setLoadMoreData call, telling it to replace the list
     * instead of appending.
     */
    protected boolean isRefresh = false;                // whether refresh ,default : false
    /**
     * 1-based; reset to 1 by refresh and advanced once per setLoadMoreData call.
     */
    protected int mPageNum = 1;                         // Page number request network
    protected int mPageSize = 10;                       // single Page data size

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means the host must be a BaseActivity; any other activity makes attaching throw
        // ClassCastException.
        this.mActivity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Find the optional refresh layout and listen for refresh
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        // With a refresh layout present, pulling down calls onRefresh, which runs refresh() and
        // reloads from page 1.
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this);
        }
        mPresenter = ZUiUtils.getT(this, 0);
        mModel = ZUiUtils.getT(this, 1);
        // The Bundle overload runs first, then the single-argument one; both see bound views and
        // the filled presenter and model.
        initView(view, savedInstanceState);
        initView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the unbinder after unbind drops references to views that no longer exist.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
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
        super.onPause();
        // Here event subscriptions are cleared before the presenter hears onPause or onStop,
        // whereas the dialog base notifies the presenter first.
        mSubscriptionHelper.unSubscribe(onPause);
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        mSubscriptionHelper.unSubscribe(onStop);
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy subscriptions are handed to the helper before the presenter is destroyed and
        // before super.onDestroy; unlike the dialog base, the same helper is kept.
        mSubscriptionHelper.unSubscribe(onDestroy);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
        super.onDestroy();
    }


    protected void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    /**
     * return subclass custom presenter
     */
    protected P getPresenter() {
        return this.mPresenter;
    }

    /**
     * return the BaseActivity to which this fragment is attached.
     */
    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(int CResId) {
        showLoading(getResources().getString(CResId));
    }


    private Loading mLoading;

    @Override
    public void showLoading(String message) {
        if (mLoading == null) {
            mLoading = new Loading(getActivity());
        }
        // A second call while the dialog is visible is ignored, message included; hideLoading must
        // run first for a new message to appear.
        if (!mLoading.isShowing()) {
            mLoading.show();
            mLoading.setMessage(message);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ZToast.normal(message);
    }


    @Override
    public final void subscribe(Disposable disposable) {
        mSubscriptionHelper.subscribe(disposable);
    }

    @Override
    public final void subscribe(Disposable disposable, int event) {
        // Same rule as the dialog base: fragments have no onRestart callback, so such a
        // subscription would never be released.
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


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }


    protected void setLoadMoreView(BaseQuickAdapter adapter) {
        adapter.setLoadMoreView(new MyLoadMoreView());
    }


    /**
     * Takes the page the subclass requested after refresh or a load-more event; totalPage is the
     * total page count, and on refresh isNeedAdd chooses between clearing and rebuilding with
     * addTop or replacing the data outright.
     */
    protected <E> void setLoadMoreData(BaseQuickAdapter<E, BaseViewHolder> adapter, int totalPage, List<E> datas, boolean isNeedAdd) {
        // Stops both the adapter's load-more spinner and the pull-to-refresh indicator, whichever
        // one started the load.
        adapter.loadMoreComplete();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (!isRefresh) {
            adapter.addData(datas);
        } else {
            isRefresh = false;
            // With isNeedAdd the list is cleared, addTop can insert leading items, then the new
            // page is appended after them; without it setNewData swaps the whole list.
            if (isNeedAdd) {
                adapter.setNewData(null);
                addTop();
                adapter.addData(datas);
            } else {
                adapter.setNewData(datas);
            }

        }
        // Stop loading more once the last page is reached
        mPageNum++;
        // Example: with totalPage 3, pages 1, 2 and 3 move mPageNum to 2, 3 and 4, and only 4 > 3
        // calls loadMoreEnd; totalPage 0 or 1 ends after the first page.
        if (mPageNum > totalPage) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * The no-argument refresh takes the clear-and-rebuild path by passing isNeedAdd true.
     */
    protected void refresh() {
        mPageNum = 1;
        isRefresh = true;
        getAutoLoadMoreData(true);
    }

    protected void refresh(boolean isNeedAdd) {
        mPageNum = 1;
        isRefresh = true;
        getAutoLoadMoreData(isNeedAdd);
    }

    /**
     * Hook called during a refreshing setLoadMoreData with isNeedAdd, after the list is cleared
     * and before the page is added.
     */
    protected void addTop() {
    }

    /**
     * Subclasses override this to request page mPageNum and later pass the response to
     * setLoadMoreData; with the default, refresh only resets the paging state.
     */
    protected void getAutoLoadMoreData(boolean isNeedAdd) {

    }


    public void setEmptyView(BaseQuickAdapter adapter) {
        // Inflated without a parent so the adapter can host the view itself.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_no_data, null);
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
    }

    public void setEmptyView(BaseQuickAdapter adapter, String hint) {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_no_data, null);
        if (emptyView != null) {
            // The empty_no_data layout must contain tv_no_data, whose text the hint replaces.
            TextView tvNodata = emptyView.findViewById(R.id.tv_no_data);
            tvNodata.setText(hint);
            adapter.setEmptyView(emptyView);
        }
    }


    public void addEmptyView(BaseQuickAdapter adapter) {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_no_data, null, true);
        if (emptyView == null) {
            return;
        }
        // Shows the empty layout as a footer only when the adapter holds exactly one item, and
        // removes every footer otherwise, unrelated ones included.
        if (adapter.getData() != null && 1 == adapter.getData().size()) {
            adapter.setFooterView(emptyView);
        } else {
            adapter.removeAllFooterView();
        }
    }


    public void addEmptyView(BaseQuickAdapter adapter, int emptyType, String hint) {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_no_data, null, true);
        if (emptyView == null) {
            return;
        }
        TextView tvNodata = emptyView.findViewById(R.id.tv_no_data);
        tvNodata.setText(hint);
        // Same rule with emptyType as the item count that triggers the footer; e.g. emptyType 0
        // shows it for an empty list and removes all footers as soon as data exists.
        if (adapter.getData() != null && emptyType == adapter.getData().size()) {
            adapter.setFooterView(emptyView);
        } else {
            adapter.removeAllFooterView();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible releases onUserVisibleHint subscriptions; becoming hidden also hides
        // the loading dialog and releases onUserUnVisibleHint ones.
        if (isVisibleToUser) {
            mSubscriptionHelper.unSubscribe(onUserVisibleHint);
        } else {
            hideLoading();
            mSubscriptionHelper.unSubscribe(onUserUnVisibleHint);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /**
     * Optional hook for subclasses that need the saved state; runs just before initView(View).
     */
    protected void initView(final View view, Bundle savedInstanceState) {
    }

    protected boolean useDatabinding() {
        return false;
    }

    protected void initBinding(ViewDataBinding binding) {
    }

}
