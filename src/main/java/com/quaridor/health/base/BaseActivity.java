/*
 * Base activity that prepares the window, status bar strip, content view and toolbar, then binds
 * views and pull-to-refresh, fills the presenter and model, and calls initView. Each lifecycle
 * callback is forwarded to the presenter and to a subscription helper keyed by that callback;
 * onDestroy also releases the helper, the view binder, the presenter and a showing loading dialog.
 * Paged lists share mPageNum and isRefresh: refresh() resets them and asks the subclass for data,
 * and setLoadMoreData applies each answer to the adapter. A loading dialog, toasts, delayed
 * callbacks and keyboard hiding on outside touches are also supplied.
 */
package com.quaridor.health.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaridor.health.R;
import com.quaridor.health.base.subscriptionlifecycle.SubscriptionHelper;
import com.quaridor.health.base.subscriptionlifecycle.SubscriptionManager;
import com.quaridor.health.ui.dialog.Loading;
import com.quaridor.health.ui.dialog.ZToast;
import com.quaridor.health.ui.widget.MyLoadMoreView;
import com.quaridor.health.utils.ZBarTool;
import com.quaridor.health.utils.ZUiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

/**
 * P is bound to BasePresenter; M has no bound, and both fields are filled in onCreate.
 */
public abstract class BaseActivity<P extends BasePresenter, M> extends RxAppCompatActivity
        implements BaseView, OnRefreshListener, SubscriptionManager, OnNotchCallBack {

    /**
     * Toolbar modes read by setUpToolbar: MODE_NONE skips toolbar setup, MODE_BACK shows the
     * scaled back arrow, and MODE_DRAWER or MODE_HOME hide the up indicator.
     */
    public static final int MODE_BACK = 0;
    public static final int MODE_DRAWER = 1;
    public static final int MODE_NONE = 2;
    public static final int MODE_HOME = 3;
    /**
     * Evaluated per instance, so a subclass gets its own simple class name.
     */
    protected final String TAG = getClass().getSimpleName();
    private Unbinder mUnbinder;
    protected P mPresenter;
    protected M mModel;
    /**
     * Set to null in onDestroy, which is why every use of it is null-checked; later subscribe
     * calls then do nothing.
     */
    private SubscriptionHelper mSubscriptionHelper = new SubscriptionHelper();
    /**
     * Only created by initStatusBar; stays null when that method returns early, and
     * setStatusBarStyle then does nothing.
     */
    private TextView mStatusbarBg;
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * Set by refresh() and cleared by the next setLoadMoreData call, which then replaces the
     * adapter data instead of appending.
     */
    protected boolean isRefresh = false;
    /**
     * Next page to request: refresh() resets it to 1 and each setLoadMoreData call adds one.
     */
    protected int mPageNum = 1;
    protected int mPageSize = 10;

    public P getPresenter() {
        return mPresenter;
    }

    protected void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Takes a drawable or color resource id for the strip added by initStatusBar.
     */
    public void setStatusBarStyle(int statusBarResource) {
        if (mStatusbarBg != null) {
            mStatusbarBg.setBackgroundResource(statusBarResource);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setBackgroundColor(0xfff4f4f4);
        super.onCreate(savedInstanceState);
        // Passes this activity as the notch callback, which lands in onNotchPropertyCallback.
        NotchTools.getFullScreenTools().fullScreenUseStatusForActivityOnCreate(this, this);
        // Runs before any content view is set, so the strip is inserted at index 0 of the decor
        // view's first child.
        initStatusBar();
        // Pans instead of resizing for the keyboard and keeps it hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Subclasses that return true get a data-binding layout and skip setUpContentView, so no
        // toolbar is set up for them here.
        if (useDatabinding()) {
            ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
            initBinding(viewDataBinding);
        } else {
            setUpContentView();
        }
        // Must follow the content view so ButterKnife finds the inflated views.
        mUnbinder = ButterKnife.bind(this);
        // Optional: layouts without a view of id refresh_layout leave this null, and
        // pull-to-refresh is simply not wired.
        mRefreshLayout = findViewById(R.id.refresh_layout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this);
        }
        // Presenter and model come from ZUiUtils.getT with index 0 and 1; initView runs after, so
        // subclasses can use both there.
        mPresenter = ZUiUtils.getT(this, 0);
        mModel = ZUiUtils.getT(this, 1);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
        if (mSubscriptionHelper != null) {
            // Hands the helper the onStart key; the other lifecycle callbacks do the same with
            // their own key.
            mSubscriptionHelper.unSubscribe(onStart);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mSubscriptionHelper != null) {
            mSubscriptionHelper.unSubscribe(onRestart);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
        if (mSubscriptionHelper != null) {
            mSubscriptionHelper.unSubscribe(onResume);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called before the presenter hears onPause.
        closeKeyboard();
        if (mSubscriptionHelper != null) {
            mSubscriptionHelper.unSubscribe(onPause);
        }
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mSubscriptionHelper != null) {
            mSubscriptionHelper.unSubscribe(onStop);
        }
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSubscriptionHelper != null) {
            // Passes the onDestroy key first, then drops the helper so later subscribe calls do
            // nothing.
            mSubscriptionHelper.unSubscribe(onDestroy);
            mSubscriptionHelper = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取布局Layout id
     * @return
     */
    abstract protected int getLayoutId();

    abstract protected void initView();

    /**
     * Default strip color; subclasses override it to change the color used by initStatusBar.
     */
    protected int getStatusBarResource(){
        return R.color.color_1ABC9C;
    }

    protected void initStatusBar() {
        // Before KitKat no strip is added and the window flags are left as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ViewGroup parentView = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
        if (parentView == null) {
            return;
        }
        // A height of zero or less means no strip and no translucent status bar.
        int statusBarHeight = ZBarTool.getStatusBarHeight(this);
        if (statusBarHeight <= 0) {
            return;
        }
        mStatusbarBg = new TextView(this);
        mStatusbarBg.setBackgroundResource(getStatusBarResource());
        mStatusbarBg.setId(R.id.statusbar_id);
        // Only LinearLayout, RelativeLayout, FrameLayout and ConstraintLayout parents get params;
        // any other parent leaves this null and nothing is added.
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (parentView instanceof android.widget.LinearLayout) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        } else if (parentView instanceof android.widget.RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        } else if (parentView instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        } else if (parentView instanceof ConstraintLayout){
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        }
        if (layoutParams != null) {
            // Translucency is turned on only when the strip is really added, so content is never
            // drawn under an uncovered status bar.
            translucentStatusBar(this);
            parentView.addView(mStatusbarBg, 0, layoutParams);
        }
    }

    protected void translucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // Clears both translucent flags first so the system draws the bar background and the
            // color set below takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // From Marshmallow only LAYOUT_FULLSCREEN is set; older versions also get
            // LAYOUT_STABLE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * 是否使用Databinding
     * @return
     */
    protected boolean useDatabinding() {
        // Default is the plain layout path through setUpContentView.
        return false;
    }

    protected void initBinding(ViewDataBinding viewDataBinding) {
    }

    /**
     * Default uses no title (-1), no menu (-1) and MODE_BACK.
     */
    protected void setUpContentView() {
        setUpContentView(-1, -1, MODE_BACK);
    }

    public void setUpContentView(int title) {
        setUpContentView(title, -1, MODE_BACK);
    }

    public void setUpContentView(int title, int mode) {
        setUpContentView(title, -1, mode);
    }

    /**
     * Sets getLayoutId() as content, then sets up the toolbar, which must exist in that layout.
     */
    public void setUpContentView(int title, int menu, int mode) {
        super.setContentView(getLayoutId());
        setUpToolbar(title, menu, mode);
    }

    protected void setUpTitle(int title) {
        // Resource ids of zero or below are ignored, as is a missing toolbar_title view.
        if (title > 0 && toolbar_title != null) {
            toolbar_title.setText(title);
        }
    }
    protected void setUpTitle(String title) {
        if(title != null && toolbar_title !=null){
            toolbar_title.setText(title);
        }
    }

    protected Toolbar toolbar;
    protected TextView toolbar_title;

    protected void setUpToolbar(int title, int menu, int mode) {
        // Turns a resource id into text; an id of zero or below becomes "", so for example -1
        // gives an empty title text, not an untouched one.
        setUpToolbar(title > 0 ? getString(title) : "", menu, mode);
    }

    protected void setUpToolbar(String title, int menu, int mode) {
        if (MODE_NONE!=mode) {
            toolbar = findViewById(R.id.toolbar);
            // A layout without a view of id toolbar skips title, menu and click setup entirely.
            if (toolbar == null) {
                return;
            }
            // Clears the built-in title; the text goes to the separate toolbar_title view instead.
            toolbar.setTitle("");
            toolbar_title = findViewById(R.id.toolbar_title);
            setSupportActionBar(toolbar);
            if (MODE_BACK == mode) {
                // Scales the arrow bitmap to the _13dp by _24dp sizes and tints it white with
                // SRC_ATOP before using it as the up indicator.
                Bitmap home = ((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.arrow_left)).getBitmap();
                Drawable h = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(home,
                        (int) getResources().getDimension(R.dimen._13dp), (int) getResources().getDimension(R.dimen._24dp), true));
                h.setColorFilter(ZUiUtils.getColor(this,R.color.color_ffffff), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(h);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            // The navigation icon calls a hook, which finishes the activity unless overridden.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationBtnClicked();
                }
            });
            setUpTitle(title);
            setUpMenu(menu);
        }
    }

    protected void setUpMenu(int menu){
        if (toolbar != null) {
            // Clears first so repeated calls replace the menu; a menu id of zero or below leaves
            // it empty.
            toolbar.getMenu().clear();
            if (menu > 0) {
                toolbar.inflateMenu(menu);
            }
        }
    }

    /**
     * Override to change what the toolbar navigation button does.
     */
    protected void onNavigationBtnClicked(){
        finish();
    }

    protected void executeDelayed(int key) {

    }

    /**
     * Emits once after delayMillis on the main thread, then calls executeDelayed with key;
     * bindToLifecycle ends the timer with the activity lifecycle, so a late tick is dropped.
     */
    protected void postDelayed(int delayMillis, final int key) {
        Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        executeDelayed(key);
                    }
                });
    }

    protected int setFragmentContainerId(){
        return -1;
    }

    protected void getAutoLoadMoreData(boolean refresh){

    }

    /**
     * Gives the adapter the app's own load-more footer view.
     */
    protected void setLoadMoreView(BaseQuickAdapter baseQuickAdapter){
        baseQuickAdapter.setLoadMoreView(new MyLoadMoreView());
    }

    /**
     * Ends any refresh animation and the adapter's load-more state, then appends newData or, after
     * refresh(), replaces the list. With hasMarginTop the list is cleared, addTop runs, and
     * newData is added after it.
     */
    protected <E> void setLoadMoreData(BaseQuickAdapter<E, BaseViewHolder> baseQuickAdapter, int totalPage, List<E> newData, boolean hasMarginTop){
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        baseQuickAdapter.loadMoreComplete();
        if (isRefresh == false) {
            baseQuickAdapter.addData(newData);
        } else {
            isRefresh = false;
            if(hasMarginTop){
                baseQuickAdapter.setNewData(null);
                addTop();
                baseQuickAdapter.addData(newData);
            }else{
                baseQuickAdapter.setNewData(newData);
            }
        }
        // Counts the page just shown. Example: totalPage 3 and first page loaded, mPageNum goes 1
        // to 2; after the third page it is 4, 4 > 3, so loadMoreEnd is called.
        mPageNum++;
        if (mPageNum > totalPage) {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    /**
     * Same as the version above, but when hasMarginTop is false and hasBottom is true the
     * refreshed data is followed by addFooter.
     */
    protected <E> void setLoadMoreData(BaseQuickAdapter<E, BaseViewHolder> baseQuickAdapter, int totalPage, List<E> newData, boolean hasMarginTop, boolean hasBottom){
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        baseQuickAdapter.loadMoreComplete();
        if (isRefresh == false) {
            baseQuickAdapter.addData(newData);
        } else {
            isRefresh = false;
            if(hasMarginTop){
                baseQuickAdapter.setNewData(null);
                addTop();
                baseQuickAdapter.addData(newData);
            }else if(hasBottom){
                baseQuickAdapter.setNewData(null);
                baseQuickAdapter.addData(newData);
                addFooter();
            }else {
                baseQuickAdapter.setNewData(newData);
            }
        }
        mPageNum++;
        if (mPageNum > totalPage) {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    protected void addTop(){
    }

    protected void addFooter(){
    }

    /**
     * Resets paging and marks the next setLoadMoreData as a replace; subclasses load data in
     * getAutoLoadMoreData.
     */
    protected void refresh(){
        mPageNum = 1;
        isRefresh = true;
        getAutoLoadMoreData(true);
    }

    /**
     * Same as refresh(), but forwards the caller's flag to getAutoLoadMoreData instead of true.
     */
    protected void refresh(boolean refresh){
        mPageNum = 1;
        isRefresh = true;
        getAutoLoadMoreData(refresh);
    }


    public void setEmptyView(BaseQuickAdapter adapter) {
        View view = getLayoutInflater().inflate(R.layout.empty_no_data, null);
        if (view != null) {
            adapter.setEmptyView(view);
        }
    }

    /**
     * Same empty view as above, with the hint text put into tv_no_data.
     */
    public void setEmptyView(BaseQuickAdapter adapter,String hint) {
        View view = getLayoutInflater().inflate(R.layout.empty_no_data, null);
        if (view != null) {
            TextView tv = view.findViewById(R.id.tv_no_data);
            tv.setText(hint);
            adapter.setEmptyView(view);
        }
    }

    /**
     * The empty view becomes a footer only when the adapter holds exactly one item; any other
     * count removes all footers.
     */
    public void addEmptyView(BaseQuickAdapter adapter) {
        View view = getLayoutInflater().inflate(R.layout.empty_no_data,
                null, true);
        if (view == null) {
            return;
        }
        if (adapter.getData() != null && adapter.getData().size() == 1) {
            adapter.setFooterView(view);
        } else {
            adapter.removeAllFooterView();
        }
    }

    @Override
    public void showLoading() {
        // A null message is passed on to the dialog as is.
        showLoading(null);
    }
    public void showLoading(int message) {
        showLoading(getResources().getString(message));
    }

    private Loading mLoading;
    @Override
    public void showLoading(String message) {
        // Created once and reused for the activity's life.
        if (mLoading == null) {
            mLoading = new Loading(this);
        }
        // While the dialog is showing, further calls are ignored, including their new message.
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
        ZToast.show(message);
    }

    @Override
    public final void subscribe(Disposable disposable) {
        // Final so subclasses cannot bypass the helper; after onDestroy these calls do nothing.
        if (mSubscriptionHelper != null) {
            mSubscriptionHelper.subscribe(disposable);
        }
    }

    @Override
    public final void subscribe(Disposable disposable, int key) {
        if (mSubscriptionHelper != null) {
            mSubscriptionHelper.subscribe(disposable, key);
        }
    }

    @Override
    public final void unSubscribe(Disposable disposable) {
        if (mSubscriptionHelper != null) {
            mSubscriptionHelper.unSubscribe(disposable);
        }
    }

    /**
     * Pull-to-refresh on mRefreshLayout leads here, then into refresh().
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * Sets the window's keyboard mode to always hidden; called from onPause.
     */
    private void closeKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * May return null before the first showLoading call.
     */
    protected Dialog getLoading() {
        return mLoading;
    }


    private void hideSoftInputWhenTouchOutside(MotionEvent event) {
        // Acts only on the first touch of a gesture, and only when some view has focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // 获得窗口在屏幕上的位置
                int[] windowLocation = new int[2];
                getWindow().getDecorView().getLocationOnScreen(windowLocation);
                // 获得view的区域
                Rect viewRect = new Rect(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
                // 点击的位置坐标
                final int x = (int) event.getX();
                // Shifts the touch y by the decor view's screen top so it matches the screen rect.
                // Example: decor at y 50, touch at y 100, checked point y 150.
                final int y = (int) event.getY() + windowLocation[1];
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard only when the touch is outside the focused view and both its
                // window token and the input service are available.
                if (!viewRect.contains(x, y) && view.getWindowToken() != null && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch and never consumes the event, so views still get every
        // touch.
        hideSoftInputWhenTouchOutside(ev);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Notch callback registered in onCreate; empty here, so subclasses override it to react.
     */
    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {

    }
}
