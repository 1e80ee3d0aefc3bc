/*
 * Holds the data of one slide-menu entry, built through the nested Builder, which writes straight
 * into a single ItemNavigation and hands it out from create. Ordering compares only mPosition,
 * while equals and hashCode use mIDItem. openAction forwards to the attached MenuItemCallBack, if
 * there is one.
 */
package com.obvofen.core.menu.left.entity;

import com.obvofen.core.menu.left.callback.MenuItemCallBack;

/**
 * One item of the slide menu. Items sort by position; two items with the same id are equal.
 */
public class ItemNavigation implements Comparable<ItemNavigation> {

    public enum TypeItem {
        NORMAL
    }

    protected int mPosition;
    protected String mIDItem;
    protected String mName;
    /**
     * A drawable resource id; 0 means no resource icon, and SlideMenuAdapter then falls back to
     * mUrl.
     */
    protected int mIcon;
    protected String mUrl;
    protected boolean isSeparator;
    protected boolean isExtend;
    protected TypeItem mType = TypeItem.NORMAL;
    protected boolean isShowPopup;
    protected boolean isCanRemove;
    protected MenuItemCallBack mCallBack;

    public MenuItemCallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(MenuItemCallBack callBack) {
        mCallBack = callBack;
    }

    public void openAction() {
        // Does nothing when no callback is attached.
        if (mCallBack != null) {
            mCallBack.open();
        }
    }

    public int getPosition() {
        return mPosition;
    }

    public String getIDItem() {
        return mIDItem;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getIcon() {
        return mIcon;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isSeparator() {
        return isSeparator;
    }

    public boolean isCanRemove() {
        return isCanRemove;
    }

    @Override
    public int compareTo(ItemNavigation other) {
        // Compares instead of subtracting, so extreme positions such as Integer.MIN_VALUE against
        // 1 cannot overflow into the wrong sign; equal positions give 0.
        return mPosition < other.mPosition ? -1 : (mPosition == other.mPosition ? 0 : 1);
    }

    @Override
    public boolean equals(Object other) {
        // Without an id, only the same instance is equal; an item with an id is never equal to an
        // object that is not an ItemNavigation.
        if (mIDItem == null || !(other instanceof ItemNavigation)) {
            return this == other;
        }
        return mIDItem.equals(((ItemNavigation) other).mIDItem);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the identity hash when there is no id and the id's hash otherwise, so
        // items that are equal always hash alike.
        return mIDItem == null ? System.identityHashCode(this) : mIDItem.hashCode();
    }

    public static class Builder {

        /**
         * Every setter writes into this one instance and create returns it as is, so a second
         * create gives the same object and later setters still change it.
         */
        protected ItemNavigation mItem = new ItemNavigation();

        public Builder setPosition(int position) {
            mItem.mPosition = position;
            return this;
        }

        public Builder setIDItem(String id) {
            mItem.mIDItem = id;
            return this;
        }

        public Builder setName(String name) {
            mItem.mName = name;
            return this;
        }

        public Builder setIcon(int icon) {
            mItem.mIcon = icon;
            return this;
        }

        public Builder setUrl(String url) {
            mItem.mUrl = url;
            return this;
        }

        public Builder setSeparator(boolean isSeparator) {
            mItem.isSeparator = isSeparator;
            return this;
        }

        public Builder setExtend(boolean isExtend) {
            mItem.isExtend = isExtend;
            return this;
        }

        public Builder setType(TypeItem type) {
            mItem.mType = type;
            return this;
        }

        public Builder setShowPopup(boolean isShowPopup) {
            mItem.isShowPopup = isShowPopup;
            return this;
        }

        public Builder setCanRemove(boolean isCanRemove) {
            mItem.isCanRemove = isCanRemove;
            return this;
        }

        public ItemNavigation create() {
            return mItem;
        }
    }
}
