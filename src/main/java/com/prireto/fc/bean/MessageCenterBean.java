package com.prireto.fc.bean;

/**
 * A message, or a message type with its unread count in the message centre.
 */
public class MessageCenterBean {
    private String title;
    /**
     * Milliseconds as text.
     */
    private String createTime;
    private String msgType;
    private String msgTypeName;
    /**
     * Only type rows use it; as an int it reads 0 when unset.
     */
    private int notReadNum;
    private String icon;
    private String msgContent;

    public String getTitle() {
        return title;
    }

    /**
     * Text: parse to long before DateUtil.formatTime, which takes ms.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public String getIcon() {
        return icon;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
