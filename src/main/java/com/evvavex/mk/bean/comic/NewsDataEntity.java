package com.evvavex.mk.bean.comic;

import java.io.Serializable;

/**
 * Item whose comments are shown; passed in an Intent, so Serializable.
 */
public class NewsDataEntity implements Serializable {
    /**
     * Boxed: a count the server omits reads as null, not zero.
     */
    private Long num_comment;

    public Long getNum_comment() {
        return num_comment;
    }

    public void setNum_comment(Long num_comment) {
        this.num_comment = num_comment;
    }
}
