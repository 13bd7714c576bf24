package com.evvavex.mk.bean.comic;

import java.util.List;

/**
 * The week's sign-in days with their rewards, the signed-day count and the rule texts.
 */
public class SignListEntity {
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setList(List<SignNumEntity> list) {
        this.list = list;
    }

    public void setSigndaynum(Integer signdaynum) {
        this.signdaynum = signdaynum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
