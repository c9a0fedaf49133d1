/*
 * Adapter base letting subclasses block swiping per row, with every row swipeable by default.
 */
package com.example.swp.suiyiliao.customview.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

	public boolean getSwipEnableByPosition(int position) {// 参数为点击的位置
		return true;
	}
}
