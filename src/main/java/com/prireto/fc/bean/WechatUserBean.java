package com.prireto.fc.bean;

/**
 * WeChat user carried by WechatLoginEvent; the event is never posted, so no field is read.
 */
public class WechatUserBean {
}
