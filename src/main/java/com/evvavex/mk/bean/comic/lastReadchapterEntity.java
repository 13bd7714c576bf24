package com.evvavex.mk.bean.comic;

import java.io.Serializable;

/**
 * The chapter a user last read in a comic: id, name and chapter number.
 */
public class lastReadchapterEntity implements Serializable {
    private Integer id;
    private String name;
    /**
     * Chapter number kept as text; Serializable lets the whole entity travel in an Intent or
     * Bundle.
     */
    private String chapter;

    public String getChapter() {
        return chapter;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
