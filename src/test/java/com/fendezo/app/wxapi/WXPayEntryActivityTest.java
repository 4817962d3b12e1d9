/*
 * Drives WXPayEntryActivity with intents built by the WeChat SDK's own sending channel and
 * collects the PayResultMsg events it posts on the default EventBus. The instance subscribes
 * before each test and unsubscribes after, so results holds only that test's events. Tests cover
 * code mapping, finishing, a later result through onNewIntent, a foreign intent and page logs.
 */
package com.fendezo.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.commonlib.util.LogUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.waquan.entity.eventbusBean.PayResultMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Filled by onPayResult; EventBus's default POSTING mode delivers synchronously, so assertions
     * can read it right after launch.
     */
    private final List<PayResultMsg> results = new ArrayList<>();

    @Subscribe
    public void onPayResult(PayResultMsg msg) {
        results.add(msg);
    }

    @Before
    public void register() {
        // Registration needs at least one @Subscribe method, which onPayResult supplies; otherwise
        // EventBus throws.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** The intent that WeChat sends with a pay result, made by the SDK's own sending channel. */
    private static Intent fromWeChat(int errCode, String errStr) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // toBundle writes the response fields into the bundle under the SDK's keys.
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // send starts the activity on the test application, and the shadow records that intent, so
        // getNextStartedActivity returns it.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    private static ActivityController<WXPayEntryActivity> launch(Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so anything posted during
        // those callbacks is in results when it returns.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    private void assertPosted(int payResult, String resultMsg) {
        // Exactly one event must have arrived, so a duplicate post from one launch fails.
        assertEquals(1, results.size());
        assertEquals(payResult, results.get(0).getPayResult());
        assertEquals(resultMsg, results.get(0).getResultMsg());
    }

    @Test
    public void paySuccessIsPostedAndScreenFinishes() {
        WXPayEntryActivity activity = launch(fromWeChat(BaseResp.ErrCode.ERR_OK, null)).get();
        // ERR_OK with a null errStr maps to 1 and the fixed text 支付成功.
        assertPosted(1, "支付成功");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAndGeneralErrorArePosted() {
        assertTrue(launch(fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null)).get().isFinishing());
        assertPosted(-1, "支付取消");
        results.clear();
        assertTrue(launch(fromWeChat(BaseResp.ErrCode.ERR_COMM, "签名错误")).get().isFinishing());
        // ERR_COMM posts 0 with the errStr text itself, unlike cancel, which posts the fixed 支付取消.
        assertPosted(0, "签名错误");
    }

    @Test
    public void otherCodeLeavesScreenOpenUntilLaterResultComesThroughOnNewIntent() {
        // ERR_AUTH_DENIED is outside the mapped codes, so nothing is posted and the screen stays
        // open.
        ActivityController<WXPayEntryActivity> controller = launch(fromWeChat(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        assertTrue(results.isEmpty());
        assertFalse(controller.get().isFinishing());
        Intent later = fromWeChat(BaseResp.ErrCode.ERR_OK, null);
        controller.newIntent(later);
        assertPosted(1, "支付成功");
        assertTrue(controller.get().isFinishing());
        // getIntent must return the later intent after onNewIntent.
        assertEquals(later, controller.get().getIntent());
    }

    @Test
    public void intentNotFromWeChatPostsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        assertFalse(launch(intent).get().isFinishing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void pageStartAndEndAreRecorded() {
        // An empty intent suffices; pausing after setup adds the end line, so the last two entries
        // under the tag are start then end.
        launch(new Intent()).pause();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogUtils.TAG);
        assertEquals("onPageStart==WXPayEntryActivity", logs.get(logs.size() - 2).msg);
        assertEquals("onPageEnd==WXPayEntryActivity", logs.get(logs.size() - 1).msg);
    }
}
