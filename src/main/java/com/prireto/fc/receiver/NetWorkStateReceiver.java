/*
 * Turns connectivity broadcasts into NetWorkStateEvent posts and records the network type and
 * connected flag in Config. When the connection drops and the last recorded type was Wi-Fi, the
 * report goes out one second later through NetWorkMessCallBack. Any other broadcast cancels that
 * pending report and posts the current state at once.
 */
package com.prireto.fc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prireto.fc.base.BaseApplication;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.config.Config;
import com.prireto.fc.eventbus.NetWorkStateEvent;
import com.prireto.fc.utils.RxNetTool;

import org.greenrobot.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {

    private NetWorkMessCallBack mCallBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = RxNetTool.isConnected(context);
        String netWorkTypeName;
        // This reads the type stored by the previous broadcast, so Config has to be updated only
        // after this check.
        if (!connected && "NETWORK_WIFI".equals(Config.NETWORKTYPENAME)) {//如果没网 并且刚好是wifi 就停1S来接消息
            if (null == mCallBack)
                mCallBack = new NetWorkMessCallBack();
            BaseApplication.getHandler().postDelayed(mCallBack, 1000);
        } else {
            if (null != mCallBack)
                BaseApplication.getHandler().removeCallbacks(mCallBack);
            EventBus.getDefault().post(new NetWorkStateEvent(connected));//除去刚好wifi没网那种情况，其他不需要延迟处理
        }
        netWorkTypeName = RxNetTool.getNetWorkTypeName(context);
        Config.NETWORKTYPENAME = netWorkTypeName;
        Config.NETWORKISCONNECT = connected;
        LogUtil.e("tea", "connected:" + connected + "---typeName:" + netWorkTypeName);
    }
}
