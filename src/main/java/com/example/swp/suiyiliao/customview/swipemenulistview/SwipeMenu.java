package com.example.swp.suiyiliao.customview.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons one list row shows when it is swiped left, in the order they were added.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    public SwipeMenuItem getMenuItem(int index) {
        return mItems.get(index);
    }
}
