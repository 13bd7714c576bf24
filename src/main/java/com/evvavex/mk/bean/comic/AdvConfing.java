/*
 * Serializable pair of Integer ad display settings with no renames. The underscore field names are
 * themselves the JSON keys, so renaming a field would stop Gson filling it.
 */
package com.evvavex.mk.bean.comic;

import java.io.Serializable;

public class AdvConfing  implements Serializable {

    private Integer adv_show_interval;
    private Integer adv_show_start;

    public Integer getAdv_show_interval() {
        return adv_show_interval;
    }

    public Integer getAdv_show_start() {
        return adv_show_start;
    }

    public void setAdv_show_interval(Integer adv_show_interval) {
        this.adv_show_interval = adv_show_interval;
    }

    public void setAdv_show_start(Integer adv_show_start) {
        this.adv_show_start = adv_show_start;
    }
}
