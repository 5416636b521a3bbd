package com.prireto.fc.bean;

import com.prireto.fc.http.request.UserRegisterInfo;
import java.util.List;

/**
 * Paged list of streets, communities or companies to choose from at sign-up.
 */
public class UserRegisterInfoBean {
    /**
     * Does not extend PageBean, so no page count comes with it.
     */
    private List<UserRegisterInfo> records;

    public List<UserRegisterInfo> getRecords() {
        return records;
    }
}
