/*
 * The action of one menu entry, run when that entry is chosen.
 */
package com.obvofen.core.menu.left.callback;

public interface MenuItemCallBack {
    public void open();
}
