/*
 * Holds two strings named big and small, plus width and height as nullable Integers, each behind a
 * plain get/set pair with no checks or conversion.
 */
package com.evvavex.mk.bean.comic;

public class BookNewsInfo {
    private String big;
    private Integer height;
    private String small;
    private Integer width;

    public String getBig() {
        return big;
    }

    public Integer getHeight() {
        return height;
    }

    public String getSmall() {
        return small;
    }

    public Integer getWidth() {
        return width;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
