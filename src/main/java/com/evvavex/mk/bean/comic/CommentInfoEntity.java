package com.evvavex.mk.bean.comic;

/**
 * Header of a comment section: its title and the value given with it.
 */
public class CommentInfoEntity {
    private String name;
    /**
     * Stored but never read, because only name has a getter.
     */
    private String num;

    public CommentInfoEntity(String name, String num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }
}
