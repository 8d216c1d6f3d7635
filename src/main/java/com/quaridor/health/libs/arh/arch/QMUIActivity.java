/*
 * Adds drag-to-go-back and a coloured fake status bar to an activity. Every setContentView
 * overload wraps the content in a SwipeBackLayout and registers mSwipeListener. A drag from the
 * edge binds a SwipeBackgroundView behind the content to the manager's penultimate activity, and
 * onScroll slides it. When the drag settles, the activity either finishes or drops the background.
 * mIsInSwipeBack is shared with onBackPressed so back presses are ignored mid-drag, and onDestroy
 * removes the listener and unbinds the background.
 */
package com.quaridor.health.libs.arh.arch;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaridor.health.R;
import com.quaridor.health.utils.ZBarTool;
import com.quaridor.health.utils.ZLog;

/**
 * 1、提供滑动返回功能，支持自定义滑动返回
 *
 * 2、提供状态栏颜色设置
 *
 */
public class QMUIActivity extends InnerBaseActivity {

    private static final String TAG = "QMUIActivity";


    /**
     * The fake status bar view stays null until initStatusBar or initBar creates it;
     * setStatusBarStyle does nothing while it is null.
     */
    private TextView mStatusbarBg;

    /**
     * Set on each edge touch and cleared when a drag settles with no progress or the activity is
     * destroyed; the listener methods check it for null.
     */
    private SwipeBackgroundView mSwipeBackgroundView;
    /**
     * Holds the handle from the latest addSwipeListener call; each setContentView replaces it, and
     * onDestroy uses it to unregister.
     */
    private SwipeBackLayout.ListenerRemover mListenerRemover;
    /**
     * True while the drag state is anything but idle, which blocks onBackPressed.
     */
    private boolean mIsInSwipeBack = false;

    private SwipeBackLayout.SwipeListener mSwipeListener = new SwipeBackLayout.SwipeListener() {
        @Override
        public void onScrollStateChange(int state, float scrollPercent) {
            Log.i(TAG, "SwipeListener:onScrollStateChange: state = " + state + " ;scrollPercent = " + scrollPercent);
            mIsInSwipeBack = state != ViewDragHelper.STATE_IDLE;
            // Acts only once the drag has come to rest. At 0% the content snapped back, so the
            // background is released; at 100% the content left the screen, so the activity
            // finishes. Values in between change nothing here.
            if (state == ViewDragHelper.STATE_IDLE && mSwipeBackgroundView != null) {
                if (scrollPercent <= 0) {  //不滑动（无效的）
                    mSwipeBackgroundView.unBind();
                    mSwipeBackgroundView = null;
                } else if (scrollPercent >= 1) {  //完全滑出屏幕后
                    // overridePendingTransition must follow finish directly to replace the default
                    // exit animation.
                    finish();
                    int resAnim;
                    // When the background reports a child window, the exit uses
                    // swipe_back_exit_still instead of swipe_back_exit.
                    if (mSwipeBackgroundView.hasChildWindow()) {
                        resAnim = R.anim.swipe_back_exit_still;
                    } else {
                        resAnim = R.anim.swipe_back_exit;
                    }
                    overridePendingTransition(R.anim.swipe_back_enter, resAnim);
                }
            }
        }

        @Override
        public void onScroll(int edgeFlag, float scrollPercent) {
            if (mSwipeBackgroundView != null) {
                // Clamping keeps the offset between the full initial offset and zero: with an
                // initial offset of 300 and 40% scrolled, 300 * 0.6 gives 180.
                scrollPercent = Math.max(0f, Math.min(1f, scrollPercent));
                int offset = (int) (Math.abs(backViewInitOffset()) * (1 - scrollPercent));
                SwipeBackLayout.offsetInScroll(mSwipeBackgroundView, edgeFlag, offset);
            }
        }

        @Override
        public void onEdgeTouch(int edgeFlag) {
            Log.i(TAG, "SwipeListener:onEdgeTouch: edgeFlag = " + edgeFlag);
            final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            Activity backActivity = QMUISwipeBackActivityManager.getInstance().getPenultimateActivity(QMUIActivity.this);
            // An existing SwipeBackgroundView at decor index 0 is reused; otherwise a new one is
            // inserted at index 0 so it sits beneath the content.
            View childView = decorView.getChildAt(0);
            if (childView instanceof SwipeBackgroundView) {
                mSwipeBackgroundView = (SwipeBackgroundView) childView;
            } else {
                mSwipeBackgroundView = new SwipeBackgroundView(QMUIActivity.this);
                mSwipeBackgroundView.setPadding(0, 20, 0, 0);
                decorView.addView(mSwipeBackgroundView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mSwipeBackgroundView.bind(backActivity, QMUIActivity.this, restoreSubWindowWhenDragBack());
            // The background starts at the full initial offset, matching what onScroll computes at
            // 0%.
            SwipeBackLayout.offsetInEdgeTouch(mSwipeBackgroundView, edgeFlag, Math.abs(backViewInitOffset()));
        }

        @Override
        public void onScrollOverThreshold() {
            Log.i(TAG, "SwipeListener:onEdgeTouch:onScrollOverThreshold");
        }
    };

    private SwipeBackLayout.Callback mSwipeCallback = new SwipeBackLayout.Callback() {
        @Override
        public boolean canSwipeBack() {
            // Swiping needs permission from both the manager and this activity.
            return QMUISwipeBackActivityManager.getInstance().canSwipeBack() && QMUIActivity.this.canDragBack();
        }

        @Override
        public boolean needFixFragmentManagerEndAnimatingAwayError() {
            return false;
        }
    };


    /**
     * Distance the background starts from its resting place during a drag; the default of 0 leaves
     * it unmoved throughout.
     */
    protected int backViewInitOffset() {
        return 0;
    }

    public void setStatusBarStyle(int res){
        if (mStatusbarBg != null) {
            mStatusbarBg.setBackgroundResource(res);
        }
    }

    /**
     * 是否可以滑动返回
     */
    protected boolean canDragBack() {
        return true;
    }

    /**
     * 拖动返回的边缘
     */
    protected int dragBackEdge() {
        // Passed as the edge argument to SwipeBackLayout.wrap by every setContentView path.
        return SwipeBackLayout.EDGE_LEFT;
    }

    protected int getStatusBarResource() {
        return R.color.color_1ABC9C;
    }

    /**
     * Forwarded to SwipeBackgroundView.bind on each edge touch.
     */
    protected boolean restoreSubWindowWhenDragBack() {
        return true;
    }

    /**
     * True lets content draw under the status bar by turning fitsSystemWindows off on the wrapped
     * view; false turns it on.
     */
    protected boolean translucentFull() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside onCreate, so the fake bar goes into whatever first child the decor view
        // holds at that moment.
        initStatusBar();
    }

    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            final ViewGroup contentViewGroup = (ViewGroup) decorView.getChildAt(0);

            //插入假状态栏
            if (contentViewGroup == null) {
                return;
            }

            int statusbarHeight = ZBarTool.getStatusBarHeight(QMUIActivity.this);
            ZLog.d( "StatusBar Height = " + statusbarHeight);
            // A height of 0 or less skips the fake bar entirely, so the window flags are left
            // alone too.
            if (statusbarHeight <=0) {
                return;
            }

            mStatusbarBg = new TextView(this);
            mStatusbarBg.setBackgroundResource(getStatusBarResource());//状态栏颜色
            mStatusbarBg.setId(R.id.statusbar_id);



            ViewGroup.MarginLayoutParams params = null;
            // Only LinearLayout, RelativeLayout and FrameLayout parents get params; any other
            // parent leaves params null, so the bar is created but never added.
            if (contentViewGroup instanceof LinearLayout) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
            } else if (contentViewGroup instanceof RelativeLayout){
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
            }else if (contentViewGroup instanceof FrameLayout){
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
            }

            if(params != null){
                // The system bar is made transparent only when the fake bar is added to take its
                // place; index 0 puts the bar before all existing children.
                translucentStatusBar(this);//真透明状态栏
                //添加到contentViewGroup 头部
                contentViewGroup.addView(mStatusbarBg,0, params);
            }

        }
    }




    //还有另外一种方式设置状态栏
    private void initBar(ViewGroup rootLayout){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            int statusbarHeight = ZBarTool.getStatusBarHeight(QMUIActivity.this);
            ZLog.d( "StatusBar Height = " + statusbarHeight);
            if (statusbarHeight <=0) {
                return;
            }

            mStatusbarBg = new TextView(this);
            mStatusbarBg.setBackgroundResource(getStatusBarResource());//状态栏颜色
            mStatusbarBg.setId(R.id.statusbar_id);


            ViewGroup.MarginLayoutParams params = null;
            if(rootLayout instanceof LinearLayout){
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
            }
            else if(rootLayout instanceof RelativeLayout){
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
            }else if(rootLayout instanceof FrameLayout){
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
            }

            if(params!=null){

                translucentStatusBar(this);//真透明状态栏
                // Unlike initStatusBar, this inserts the bar at index 1 of the given layout, after
                // its first child.
                rootLayout.addView(mStatusbarBg,1, params);

            }

        }
    }



    /**
     * Make a Activity translucent  status bar.
     * 让Activity状态栏透明并不干涉状态栏
     */
    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void translucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to apply on
            // Lollipop and later; FLAG_TRANSLUCENT_STATUS covers KitKat, which has no colour call.
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            );
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            );
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                // LAYOUT_FULLSCREEN lets the content lay out under the status bar, where the fake
                // bar sits; setSystemUiVisibility replaces any flags set before.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    public void setContentView(View view) {
        View newView = newSwipeBackLayout(view);
        super.setContentView(newView);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Here the layout is inflated inside wrap, so fitsSystemWindows is set on the content
        // afterwards, whereas the View overloads set it before wrapping.
        SwipeBackLayout swipeBackLayout = SwipeBackLayout.wrap(this, layoutResID, dragBackEdge(), mSwipeCallback);
        if (translucentFull()) {
            swipeBackLayout.getContentView().setFitsSystemWindows(false);
        } else {
            swipeBackLayout.getContentView().setFitsSystemWindows(true);
        }
        mListenerRemover = swipeBackLayout.addSwipeListener(mSwipeListener);
        super.setContentView(swipeBackLayout);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        View newView = newSwipeBackLayout(view);
        // The caller's params apply to the SwipeBackLayout, not to the original view.
        super.setContentView(newView, params);
    }

    private View newSwipeBackLayout(View view) {
        SwipeBackLayout swipeBackLayout;
        if (translucentFull()) {
            view.setFitsSystemWindows(false);
        } else {
            view.setFitsSystemWindows(true);
        }
        swipeBackLayout = SwipeBackLayout.wrap(view, dragBackEdge(), mSwipeCallback);
        mListenerRemover = swipeBackLayout.addSwipeListener(mSwipeListener);
        return swipeBackLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener and releases any background still bound from an unfinished
        // drag.
        if (mListenerRemover != null) {
            mListenerRemover.remove();
        }
        if (mSwipeBackgroundView != null) {
            mSwipeBackgroundView.unBind();
            mSwipeBackgroundView = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // Marked final so subclasses cannot bypass the drag check; they override doOnBackPressed
        // instead.
        if (!mIsInSwipeBack) {
            doOnBackPressed();
        }
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    public boolean isInSwipeBack() {
        return mIsInSwipeBack;
    }
}
