package com.evvavex.mk.bean.api;

/**
 * Request carrying only a type, e.g. the goods type of the VIP list ("3").
 */
public class TypeRequestBase extends RequestBase {
    private String type;

    /**
     * type is a string, so the VIP list passes "3", not the number 3.
     */
    public TypeRequestBase(String type) {
        this.type = type;
    }
}
