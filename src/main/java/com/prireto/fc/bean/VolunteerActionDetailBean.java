package com.prireto.fc.bean;

/**
 * A volunteer activity with its registrations and the user's own registration.
 */
public class VolunteerActionDetailBean {
    private VolunteerAction activitiesRsp;
    /**
     * Registrations come paged in ActionApplyUserBean; names are spelled as sent.
     */
    private ActionApplyUserBean registionRspPage;
    /**
     * "1" when the user has registered.
     */
    private String registionStatus;
    private String inviteCode;

    public VolunteerAction getActivitiesRsp() {
        return activitiesRsp;
    }

    public ActionApplyUserBean getRegistionRspPage() {
        return registionRspPage;
    }

    /**
     * Text: compare with "1" by equals; anything else means not registered.
     */
    public String getRegistionStatus() {
        return registionStatus;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
