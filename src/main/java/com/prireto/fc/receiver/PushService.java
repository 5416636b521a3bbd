package com.prireto.fc.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 极光 推送 服务
 */

public class PushService extends JCommonService {
}
