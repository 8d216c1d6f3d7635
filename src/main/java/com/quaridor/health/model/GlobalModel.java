/*
 * Gives access to user details cached in local storage, with no network call.
 */
package com.quaridor.health.model;

import com.quaridor.health.SpConfig;
import com.quaridor.health.base.BaseModel;
import com.quaridor.health.entity.UserInfo;
import com.quaridor.health.utils.ZSPTool;

public class GlobalModel extends BaseModel {
    public GlobalModel() {
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        // Casts whatever ZSPTool returns: a null passes through, and another stored type throws
        // ClassCastException.
        return (UserInfo) ZSPTool.getObj(SpConfig.fileKey, SpConfig.userInfo);
    }
}
