package com.evvavex.mk.bean.comic;

import java.io.Serializable;

/**
 * Advert picture and the link it opens. Serializable because it sits inside Serializable beans.
 */
public class AdEntity implements Serializable {
    /**
     * Filled by Gson, and with no setters the values stay as the server sent them.
     */
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
