package com.prireto.fc.bean;

import java.util.List;

/**
 * Paged list of the messages of one type; paging fields come from PageBean.
 */
public class MessageDetailBean extends PageBean {
    /**
     * Rows reuse MessageCenterBean, so type-level fields may stay unset here.
     */
    private List<MessageCenterBean> records;

    public List<MessageCenterBean> getRecords() {
        return records;
    }
}
