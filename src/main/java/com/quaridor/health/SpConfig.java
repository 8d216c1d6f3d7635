/*
 * String keys naming a preference file and the entries stored in it.
 */
package com.quaridor.health;

public class SpConfig {

    public static final String baseUrl = "baseUrl";
    public static final String fileKey = "fileKey";
    public static final String userInfo = "userinfo"; // 保存用户信息

}
