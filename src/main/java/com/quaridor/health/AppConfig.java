/*
 * Holds network defaults: a built-in server address, the active base URL read once from
 * preferences at class load (falling back to the built-in one), and timeout values where connect
 * starts at the minimum of 10 and read and write at the maximum of 30.
 */
package com.quaridor.health;

import com.quaridor.health.utils.ZSPTool;

public class AppConfig {
    /**
     * 是否处于调试阶段
     */
    public static final boolean DEBUG = true;

    /**
     * 默认连接超时时间
     */
    public static final int DEFAULTTIMEOUTMIN = 10;
    public static final int DEFAULTTIMEOUTMAX = 30;

    /**
     * 默认environment服务器
     */
    public static final String SERVER_URL = "https://docapp.health.example/";

    /**
     *动态修改服务器地址
     */
    public static String API_SERVER_URL = ZSPTool.getString(SpConfig.baseUrl, SERVER_URL);


    /**
     *多环境下的默认数据
     */
    public static int DEFAULTTIMEOUT = DEFAULTTIMEOUTMIN;
    public static int CONNECTTIMEOUT = DEFAULTTIMEOUTMIN;
    public static int READTIMEOUT = DEFAULTTIMEOUTMAX;
    public static int WRITETIMEOUT = DEFAULTTIMEOUTMAX;

}
