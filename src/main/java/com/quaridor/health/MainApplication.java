/*
 * Sets up the app process: it installs a default pull-to-refresh header, keeps a static reference
 * to itself, tracks live activities, initializes LitePal and seeds a demo account. onCreate runs
 * these steps in order, and LitePal is initialized before demoRegister queries the user table.
 * Per-session data comes from a GlobalModel created on first use. clearUserData removes the stored
 * user info from shared preferences.
 */
package com.quaridor.health;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.quaridor.health.entity.UserInfo;
import com.quaridor.health.libs.arh.arch.QMUISwipeBackActivityManager;
import com.quaridor.health.litepal.TableUserInfo;
import com.quaridor.health.model.GlobalModel;
import com.quaridor.health.utils.ZActivityTool;
import com.quaridor.health.utils.ZLog;
import com.quaridor.health.utils.ZSPTool;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.litepal.LitePal;

public class MainApplication extends Application {
    protected final String TAG = this.getClass().getSimpleName();
    private static MainApplication instance;
    private GlobalModel mGlobalModel;

    // 声明一个静态代码块设置全局Header，优先于onCreate ()加载
    static {
        // Runs when the class loads, before onCreate, so each SmartRefreshLayout created
        // afterwards gets a Bezier circle header with the color_1ABC9C primary color and white.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.color_1ABC9C, android.R.color.white);
                return new BezierCircleHeader(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the static accessors return this object to anything run by the later setup
        // steps.
        instance = this;
        managerActivity();
        // Must come before demoRegister, which queries and saves through LitePal.
        LitePal.initialize(this);
        demoRegister();
    }

    @Override
    public void onTerminate() {
        ZLog.e(TAG, ">>>onTerminate");
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ZLog.e(TAG, ">>>onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ZLog.e(TAG, ">>>onTrimMemory(" + level + ")");
    }

    /**
     * Both accessors return the same static reference, which is null until onCreate has run.
     */
    public static MainApplication getContext() {
        return instance;
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public GlobalModel getGlobalModel() {
        // Created on the first call and reused after that.
        if (mGlobalModel == null) {
            mGlobalModel = new GlobalModel();
        }
        return mGlobalModel;
    }

    public UserInfo getUserInfo() {
        return getGlobalModel().getUserInfo();
    }

    public String getUserAccount() {
        UserInfo userInfo = getUserInfo();
        // Returns an empty string instead of null when no user info is held, so callers can use
        // the result directly.
        return userInfo != null ? userInfo.getAccount() : "";
    }

    public void clearUserData() {
        // 清除共存储空间下保存的数据
        ZSPTool.clearPreference(SpConfig.fileKey, SpConfig.userInfo);
    }

    private void managerActivity() {
        QMUISwipeBackActivityManager.init(this);

        // Each created activity is pushed onto ZActivityTool and popped when it is destroyed; the
        // other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ZActivityTool.pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ZActivityTool.popActivity(activity);
            }
        });
    }

    private void demoRegister() {
        // The two ternaries test the same condition with opposite polarity and swapped branches,
        // so the account and the full name always come out equal. If the custom string resource is
        // contained in the first literal, both take that literal; otherwise both take the second.
        String sAccount = "MedekFrance".contains(getString(R.string.custom_medekfrance)) ? "MedekFrance" : "QuaridorHealth";
        String sFullName = !"MedekFrance".contains(getString(R.string.custom_medekfrance)) ? "QuaridorHealth" : "MedekFrance";
        // Seeding stops when an account with that name already exists, so relaunching the app
        // never adds a duplicate row.
        if (null != LitePal.where("account = ?", sAccount).findFirst(TableUserInfo.class)) {
            return;
        }
        TableUserInfo userInfo = new TableUserInfo();
        userInfo.setAccount(sAccount);
        userInfo.setPassword("123456");
        userInfo.setFullname(sFullName);
        userInfo.setGender(0);
        userInfo.setAge(22);
        userInfo.setHeight(166);
        userInfo.setWeight(55);

        userInfo.save();
    }
}
