/*
 * Holds a WechatUserBean that is fixed at construction and read back through getBean, since no
 * setter exists.
 */
package com.prireto.fc.eventbus;

import com.prireto.fc.bean.WechatUserBean;

/**
 * 描述：微信登录后的事件通知
 */
public class WechatLoginEvent {

    private WechatUserBean bean;

    public WechatLoginEvent(WechatUserBean bean) {
        this.bean = bean;
    }

    public WechatUserBean getBean() {
        return bean;
    }


}
