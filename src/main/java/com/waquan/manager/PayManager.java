package com.waquan.manager;

/**
 * 支付配置
 */
public class PayManager {

    /**
     * 微信开放平台 AppId
     */
    public static String wxAppId = "YOUR_WX_APP_ID";
}
