// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): AbstractExpandableItem, written from its callers.
package com.chad.library.adapter.base.entity;

/** A row that may hold sub items of type T; its level says how deep it sits in the tree. */
public abstract class AbstractExpandableItem<T> {
    /**
     * Unlike the library class, this stub holds no sub items and no expanded state.
     */
    public abstract int getLevel();
}
