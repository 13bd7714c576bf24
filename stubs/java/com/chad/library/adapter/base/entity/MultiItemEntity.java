// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): MultiItemEntity, written from its callers.
package com.chad.library.adapter.base.entity;

/** A list row that tells the multi-type adapters which of their registered layouts it uses. */
public interface MultiItemEntity {
    int getItemType();
}
