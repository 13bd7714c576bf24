package com.evvavex.mk.bean.comic;

/**
 * Result of a sign-in: status 2 means signed in now; signdaynum is this week's signed days.
 */
public class SignEntity {
    /**
     * Boxed, so it stays null when the answer leaves the field out.
     */
    private Integer status;
    private Integer signdaynum;

    public Integer getSigndaynum() {
        return signdaynum;
    }

    public Integer getStatus() {
        return status;
    }
}
