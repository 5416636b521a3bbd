// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a row that picks its own layout type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
