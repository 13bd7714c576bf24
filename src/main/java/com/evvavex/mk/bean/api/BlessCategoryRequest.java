/*
 * Request body for a paged category query. The user, scene and festival filters sit beside the
 * page, page size and last_id cursor that come from PageRequestBase, and the client fields that
 * come from RequestBase.
 */
package com.evvavex.mk.bean.api;

public class BlessCategoryRequest extends PageRequestBase {
    private String user;
    private String scene;
    private String festival;
    public BlessCategoryRequest(String user, String scene, String festival, String last_id, Integer page, Integer pageSize) {
        super(page, pageSize);
        this.user = user;
        this.scene = scene;
        this.festival = festival;
        // lastId is private in PageRequestBase, and that constructor takes only page and size, so
        // the cursor has to go in through the inherited setter after super has run.
        this.setLastId(last_id);
    }

    public String getFestival() {
        return festival;
    }

    public String getScene() {
        return scene;
    }

    public String getUser() {
        return user;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
