package com.evvavex.mk.bean.api;

/**
 * Feedback request: the text the user wrote and the contact they left (FeedBackActivity).
 */
public class FeedRequest extends RequestBase {
    private String content;
    private String contact;

    /**
     * Neither value is checked here, and empty text is sent as given.
     */
    public FeedRequest(String content, String contact) {
        this.content = content;
        this.contact = contact;
    }
}
