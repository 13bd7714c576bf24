// Stand-in for SmartRefreshLayout 1.x (not served): api.RefreshLayout, written from its callers.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as the refresh and load-more callbacks receive it. */
public interface RefreshLayout {
}
