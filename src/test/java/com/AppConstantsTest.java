/*
 * Robolectric tests pin the exact report text AppConstants.getAppInfo builds from Build fields,
 * the test Application and the shadow ConnectivityManager. They also check how
 * AppConstants.isNotZero treats blanks and numeric zeros.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppConstantsTest {

    /**
     * The default Robolectric active network is mobile, which is why the expected report reads
     * 移动网络 without any setup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void reportListsEachEntryInOrderWithHostLineOnlyWhenAsked() {
        // Prefix A1 and suffix B2 join into the device line 设备编号：A1B2 checked in head.
        AppConstants.deviceIdPrefix = "A1";
        AppConstants.deviceIdSuffix = "B2";
        String head = "应用名称：App\n后台版本：v2.1.8.20200622\n版本名称：1.4.0\n手机品牌：" + Build.BRAND
                + "\n手机型号：" + Build.MODEL + "\n设备编号：A1B2\n系统版本：" + Build.VERSION.RELEASE + "\n";
        String tail = "包名：com.fendezo.app\n网络状态：移动网络\nQQ分享Key：已配置\n微信Key：已配置";
        // With true, the 线上域名 line sits between the 系统版本 and 包名 lines; with false it is dropped
        // and nothing else changes.
        assertEquals(head + "线上域名：https://api.backend.example\n" + tail, AppConstants.getAppInfo(app, true));
        assertEquals(head + tail, AppConstants.getAppInfo(app, false));
    }

    @Test
    public void networkLineShowsWifiOrNoNetwork() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected TYPE_WIFI info makes the line read WIFI, and setting null afterwards yields
        // 无网络.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppConstants.getAppInfo(app, false).contains("\n网络状态：WIFI\n"));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(AppConstants.getAppInfo(app, false).contains("\n网络状态：无网络\n"));
    }

    @Test
    public void isNotZeroTellsRealAmounts() {
        assertFalse(AppConstants.isNotZero(null));
        assertFalse(AppConstants.isNotZero(""));
        // Surrounding spaces are ignored and 0.00 counts as zero, so only a nonzero amount such as
        // 12.50 gives true.
        assertFalse(AppConstants.isNotZero(" 0 "));
        assertFalse(AppConstants.isNotZero("0.00"));
        assertTrue(AppConstants.isNotZero("12.50"));
    }
}
