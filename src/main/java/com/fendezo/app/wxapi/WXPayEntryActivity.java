/*
 * Receives callbacks from the WeChat SDK for payments made through WeChat. onCreate and
 * onNewIntent each pass the incoming intent to the IWXAPI handler, which calls back onResp. For a
 * pay response, the error code becomes a PayResultMsg posted on the app event bus, and the screen
 * then closes. onResume and onPause report the page start and end to statistics.
 */
package com.fendezo.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.commonlib.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.waquan.entity.eventbusBean.PayResultMsg;
import com.waquan.manager.EventBusManager;
import com.waquan.manager.PayManager;
import com.waquan.manager.StatisticsManager;

/**
 * description： 微信支付回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI api;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The API must exist before any intent is handled, because onNewIntent reuses this field.
    api = WXAPIFactory.createWXAPI(this, PayManager.wxAppId);
    api.handleIntent(getIntent(), this);
  }


  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // This keeps getIntent in line with the intent that is being handled.
    setIntent(intent);
    api.handleIntent(intent, this);
  }


  @Override
  public void onReq(BaseReq req) {

  }

  @Override
  public void onResp(BaseResp resp) {
    String msg = resp.errStr;

    LogUtils.d("jjjjjjjjjonResp==" + msg + ",," + resp.transaction + ",," + resp.errCode);


    //app发起的是支付请求，对结果进行判断
    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      // Cancel posts -1, success posts 1, and a general error posts 0 with the SDK's error text;
      // any other code posts nothing and leaves the activity open.
      switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_USER_CANCEL:
          EventBusManager.getInstance().post(new PayResultMsg(-1, "支付取消"));
          finish();

          break;
        case BaseResp.ErrCode.ERR_OK:
          //支付成功
          EventBusManager.getInstance().post(new PayResultMsg(1, "支付成功"));
          finish();

          break;
        case BaseResp.ErrCode.ERR_COMM:
          EventBusManager.getInstance().post(new PayResultMsg(0, msg));
          finish();

          break;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
      // The page name matches the one in onPause, so start and end pair up.
      StatisticsManager.onPageStart(this,"WXPayEntryActivity");
  }

  @Override
  protected void onPause() {
    super.onPause();
	  StatisticsManager.onPageEnd(this,"WXPayEntryActivity");
  }


}
