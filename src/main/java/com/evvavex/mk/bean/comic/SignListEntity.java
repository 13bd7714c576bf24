package com.evvavex.mk.bean.comic;

import java.util.List;

/**
 * The week's sign-in days with their rewards, the signed-day count and the rule texts.
 */
public class SignListEntity {
    /**
     * Count of days signed this week; list holds one SignNumEntity per day, and title and content
     * hold the rule texts.
     */
    private Integer signdaynum;
    private String title;
    private String content;
    private List<SignNumEntity> list;

    public String getContent() {
        return content;
    }

    public List<SignNumEntity> getList() {
        return list;
    }

    public Integer getSigndaynum() {
        return signdaynum;
    }

    public String getTitle() {
        return title;
    }
}
