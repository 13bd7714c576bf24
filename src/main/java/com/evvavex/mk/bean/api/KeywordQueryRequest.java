package com.evvavex.mk.bean.api;

/**
 * Paged search request for one keyword.
 */
public class KeywordQueryRequest extends PageRequestBase {
    private String keyword;

    /**
     * The keyword is sent as given, with no trimming here.
     */
    public KeywordQueryRequest(String keyword, Integer page, Integer pageSize) {
        super(page, pageSize);
        this.keyword = keyword;
    }
}
