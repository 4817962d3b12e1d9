/*
 * Records page start and end as debug log lines under LogUtils.TAG.
 */
package com.waquan.manager;

import android.content.Context;

import com.commonlib.util.LogUtils;

/**
 * 页面统计
 */
public class StatisticsManager {

    public static void onPageStart(Context context, String pageName) {
        // For example, page Home logs onPageStart==Home, and onPageEnd mirrors it.
        LogUtils.d("onPageStart==" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        LogUtils.d("onPageEnd==" + pageName);
    }
}
