/*
 * The keys are constants only, and the private constructor keeps the class from being
 * instantiated.
 */
package com.evvavex.mk.widget;

/**
 * Parameter names of the reading report.
 */
public final class ReportKeys {

    public static final String UID = "uid";
    public static final String DEVICE_ID = "device_id";
    public static final String COMIC_ID = "comic_id";
    public static final String CHAPTER_ID = "chapter_id";

    private ReportKeys() {
    }
}
