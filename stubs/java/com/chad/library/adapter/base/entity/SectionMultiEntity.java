// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): SectionMultiEntity, written from its callers.
package com.chad.library.adapter.base.entity;

/**
 * A row of a sectioned multi-type list: either a section header (isHeader, with its header
 * object, whose type is T) or an item (t) typed by getItemType().
 */
public abstract class SectionMultiEntity<T> implements MultiItemEntity {
    public boolean isHeader;
    /**
     * Here header is a T and t an Object; the library types header as String and t as T.
     */
    public T header;
    public Object t;

    public SectionMultiEntity(boolean isHeader, T header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionMultiEntity(Object t) {
        this.isHeader = false;
        this.t = t;
    }
}
