package com.evvavex.mk.bean.api;

/**
 * Request keyed by one id (comic, chapter, comment or coupon, depending on the endpoint).
 */
public class IdRequest extends RequestBase {
    private String id;

    /**
     * For callers that set the id later through setId. Until then it is null.
     */
    public IdRequest() {
    }

    public IdRequest(String id) {
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
