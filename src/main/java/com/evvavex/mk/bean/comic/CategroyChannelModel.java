package com.evvavex.mk.bean.comic;

/**
 * One bless category cell. type (its group) and value (its index in the group) are filled by the
 * presenter, not the server; an empty title marks a padding cell.
 */
public class CategroyChannelModel {
    /**
     * Public and mutable so the presenter can stamp group and index after parsing.
     */
    public String type;
    public Integer value;
    private Integer id;
    private String title;

    /**
     * Builds a local cell, e.g. a padding cell with an empty title. id stays null.
     */
    public CategroyChannelModel(String title) {
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getValue() {
        return value;
    }
}
