package com.example.swp.suiyiliao.customview.swipemenulistview;

/**
 * Interface definition for a callback to be invoked to create menus for each
 * ListView item.
 */
public interface SwipeMenuCreator {

    /**
     * Fills the menu it is given for a list item instead of returning a new one.
     */
    void create(SwipeMenu menu);
}
