/*
 * A channel entry made of an integer id and a name. The no-argument constructor leaves both fields
 * null, and the two-argument one sets both.
 */
package com.evvavex.mk.bean.comic;

public class GengXinChannelModel {
    public GengXinChannelModel() {

    }

    public GengXinChannelModel(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    /**
     * The title accessors read and write the name field, so getTitle returns the value passed as
     * name.
     */
    public String getTitle() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String name) {
        this.name = name;
    }
}
