/*
 * Reports a tapped category that has children, by its name and id.
 */
package com.obvofen.core.menu.left.callback;

public interface MenuCateCallBack {
	public void selectCate(String cate_name, String cate_id);
}
