/*
 * Holds app-wide settings as public static fields, which every caller in the process shares: the
 * test mode, the server URL, the log and ad switches, the update prompt, ad slot IDs and the last
 * user location. Nested classes group the ad and location values, and ColorInfo is a small
 * immutable value type. getAppInfo reads these shared values, library device helpers and the
 * Context to build a newline-separated diagnostic text. isNotZero is a separate string check for
 * amount-like values.
 */
package com;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.config.CommonConstants;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;

/**
 * 常量
 */
public class AppConstants extends CommonConstants {

    public static boolean enabled = true;

    public static String channelName = "";

    /************************************** 配置 *******************************************/
    /**
     * 是否为测试模式
     */
    public static boolean isTestMode;
    /**
     * 服务器环境类型
     */
    public static String serverUrl = "";
    /**
     * 是否显示日志
     */
    public static boolean isDebugLog;
    /**
     * 是否显示广告
     */
    public static boolean isShowAd;

    /**
     * 是否开启正式版版本更新提示
     */
    public static boolean isUpdateRequired;

    /**
     * 汇总应用、设备与第三方配置信息，showHost 为 true 时附带线上域名
     */
    public static String getAppInfo(Context context, boolean showHost) {
        // Each entry is followed by "\n" except the last, so the returned text has no trailing
        // newline.
        StringBuilder builder = new StringBuilder();
        builder.append("应用名称：" + CommonUtils.getAppName(context));
        builder.append("\n");
        builder.append("后台版本：v2.1.8.20200622");
        builder.append("\n");
        builder.append("版本名称：1.4.0");
        builder.append("\n");
        builder.append("手机品牌：" + CommonUtils.getPhoneBrand());
        builder.append("\n");
        builder.append("手机型号：" + CommonUtils.getPhoneModel());
        builder.append("\n");
        // Prefix and suffix are joined with no separator, so the device number shows as one
        // string.
        builder.append("设备编号：" + CommonConstants.deviceIdPrefix + CommonConstants.deviceIdSuffix);
        builder.append("\n");
        builder.append("系统版本：" + CommonUtils.getSystemVersion());
        builder.append("\n");
        // The host line is the only optional entry, so the line count differs by one between the
        // two showHost modes.
        if (showHost) {
            builder.append("线上域名：https://api.backend.example");
            builder.append("\n");
        }
        builder.append("包名：" + CommonUtils.getPackageName(context)).append("\n")
                .append("网络状态：" + CommonUtils.getNetworkType(context));
        // QQ counts as configured only when both the ID and the key are non-empty and neither
        // equals "Unconfigured"; one failing check is enough to report not configured.
        String qqState = !TextUtils.isEmpty("YOUR_QQ_APP_ID") && !TextUtils.equals("YOUR_QQ_APP_ID", "Unconfigured")
                && !TextUtils.isEmpty("YOUR_QQ_APP_KEY")
                && !TextUtils.equals("YOUR_QQ_APP_KEY", "Unconfigured") ? "已配置"
                : "未配置";
        // The WeChat checks are applied first, so the QQ share line shows qqState only when both
        // WeChat values also pass; otherwise it reports not configured regardless of the QQ
        // result.
        String shareState = TextUtils.isEmpty("YOUR_WX_APP_ID") || TextUtils.equals("YOUR_WX_APP_ID", "Unconfigured")
                || TextUtils.isEmpty("YOUR_WX_APP_SECRET")
                || TextUtils.equals("YOUR_WX_APP_SECRET", "Unconfigured") ? "未配置" : qqState;
        return builder.append("\n").append("QQ分享Key：" + shareState).append("\n")
                .append("微信Key：已配置")
                .toString();
    }

    /**
     * 值非空且不为 0 / 0.00
     */
    public static boolean isNotZero(String value) {
        // After trimming, only "", "0" and "0.00" count as zero: "  0.00 " gives false, while
        // "0.0" or "00" give true.
        String trimmed = StringUtils.nullToEmpty(value).trim();
        return !trimmed.equals("") && !trimmed.equals("0") && !trimmed.equals("0.00");
    }

    /**
     * Pairs a start and an end color string that are fixed at construction, with getters and no
     * setters.
     */
    public static class ColorInfo {
        private String startColor;
        private String endColor;

        public ColorInfo(String startColor, String endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
        }

        public String getStartColor() {
            return startColor;
        }

        public String getEndColor() {
            return endColor;
        }
    }

    /**
     * Global ad switches: the app ID, one ID per ad slot, and one enabled flag per ad format,
     * where the video formats have flags without matching ID fields.
     */
    public static class TencentAd {
        public static boolean isActive;
        public static boolean isInitialized;
        public static String appId = "";
        public static String splashAdId = "";
        public static String bannerAdId = "";
        public static String interstitialAdId = "";
        public static String nativeAdId = "";
        public static String rewardVideoAdId = "";
        public static boolean splashEnabled;
        public static boolean bannerEnabled;
        public static boolean interstitialEnabled;
        public static boolean nativeEnabled;
        public static boolean rewardVideoEnabled;
        public static boolean fullScreenVideoEnabled;
        public static boolean drawVideoEnabled;
    }

    public static class LiveType {}

    /**
     * Latitude and longitude start at 0.0 and the strings start empty until code assigns them.
     */
    public static class UserLocation {
        public static String city = "";
        public static String address = "";
        public static double latitude;
        public static double longitude;
    }
}
