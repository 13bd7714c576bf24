/*
 * Integer constants for list-row view types and for expansion levels. They are plain ints, not a
 * Java enum, so several names share a value.
 */
package com.evvavex.mk.bean.comic;

public class EnumType {

    /**
     * 多类型标志
     */
    public static final int TYPE_CONTENT_0 = 0;
    /**
     * Type values run in order from 0 at TYPE_CONTENT_0, but some numbers repeat and some are
     * skipped below.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_BOTTOM_COMIC_AD = 2;
    public static final int TYPE_BOOKSHELF = 3;
    public static final int TYPE_CHAPTER_LIST = 4;
    public static final int TYPE_BOOKSHELF_LEFTPIC = 5;
    /**
     * Same value, 6, as TYPE_COMMENT_6, which is also CommentListEntity's default item type; an
     * adapter that keys layouts by number holds one layout for 6.
     */
    public static final int TYPE_ICON_ITEM = 6;
    public static final int TYPE_COMMENT_6=6;

    public static final int TYPE_HOME_BOOK_BIGPIC = 7;

    public static final int TYPE_HOME_H_BOOK= 8;
    public static final int TYPE_HOME_W_BOOK = 9;
    public static final int TYPE_BOOKSHELF_HISTORY_H=10;
    public static final int TYPE_BOOKRANK_LEFTPIC=11;

    public static final int TYPE_CHAPTER_LIST_DETAIL = 12;
    public static final int TYPE_COUPON_LIST = 13;
    public static final int TYPE_COUPON_AUTOUNLOCK_LIST = 14;
    public static final int TYPE_MESSAGEINFO_BIGPIC = 15;
    /**
     * TYPE_LIKE, TYPE_HOME_W_BIG_BOOK and TYPE_BLESS_1 are all 16, so one adapter cannot give them
     * separate layouts.
     */
    public static final int TYPE_LIKE = 16;
    public static final int TYPE_HOME_W_BIG_BOOK = 16;
    public static final int TYPE_BLESS_1 = 16;
    public static final int TYPE_STUDY_CHAPTER_H = 17;
    public static final int TYPE_STUDY_LEFT = 18;
    public static final int TYPE_COMIC_SEARCH = 19;
    public static final int TYPE_FICTION_SEARCH = 20;
    /**
     * Numbering jumps here: 21 and 22 are not defined, nor is 26 further down.
     */
    public static final int TYPE_COMIC_REC_DIALOG = 23;

    public static final int TYPE_HOME_BOTTOM = 24;
    public static final int TYPE_HOME_HISTORY_W = 25;
    public static final int TYPE_VIP_ITEM = 27;
    public static final int TYPE_RECORD_ITEM = 28;
    public static final int TYPE_PREVIEW_BOTTOM =29;
    public static final int TYPE_SIGN_ITEM = 30;
    /**
     * Equals 2, the same value as TYPE_BOTTOM_COMIC_AD.
     */
    public static final int TYPE_HOME_BOOK = 2;

    /**
     * 多等级标志
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * Follows TYPE_LEVEL_0, the level CommentDbChapterEntity always reports.
     */
    public static final int TYPE_LEVEL_1 = 1;

}
