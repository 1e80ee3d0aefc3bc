/*
 * String keys for data maps, grouped in one nested class per screen or block, so the code that
 * puts a value and the code that reads it use the same name.
 */
package com.obvofen.core.common;

public class KeyData {

    public static class CATEGORY_DETAIL {
        public static final String CATE_ID = "cate_id";
        public static final String CATE_NAME = "cate_name";
    }

    public static class CATEGORY {
        public static final String CATEGORY_NAME = "category_name";
    }

    public static class SLIDE_MENU {
        public static final String LIST_ITEMS = "list_items";
    }

    public static class SIMI_BLOCK {
        public static final String MORE_DATA = "more_data";
    }
}
