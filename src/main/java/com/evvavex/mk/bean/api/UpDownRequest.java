package com.evvavex.mk.bean.api;

/**
 * Personalised-recommendation setting; content is the value the settings screen sends.
 */
public class UpDownRequest extends RequestBase {
    private String content;

    /**
     * The setting travels as text under the key content.
     */
    public UpDownRequest(String content) {
        this.content = content;
    }
}
