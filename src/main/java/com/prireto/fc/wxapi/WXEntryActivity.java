/*
 * Receives WeChat SDK callbacks. onCreate passes the launching intent to the SDK, which calls back
 * onReq or onResp on this activity. Only a SendAuth reply with ERR_OK sends its code out as a
 * local broadcast under the "code" extra; cancelled or failed replies, and any request, just close
 * the screen. onCreate, onReq and onResp each end in finish on every branch except onCreate when
 * handleIntent succeeds, where the screen is left to the callbacks.
 */
package com.prireto.fc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback: passes the code of an accepted log-in to LoginActivity by the in-app "wx_login_broadcast".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when it cannot read the intent as an SDK message, and then
        // the screen closes at once.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent("wx_login_broadcast");
            intent.putExtra("code", ((SendAuth.Resp) baseResp).code);
            // A local broadcast reaches only receivers registered in this app's process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        finish();
    }
}
