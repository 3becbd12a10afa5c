// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), which the registry doesn't serve.
package com.chad.library.adapter.base.entity;

/** An item that names the row type it is shown with. */
public interface MultiItemEntity {
    int getItemType();
}
