package com.ml.yunmonitord.model;

/**
 * One row of a settings list: a title with an icon and an optional value, and the item type the
 * list's click handler switches on. A row made by init() or creatTypeItemTitle() is a blank gap
 * between groups of rows.
 */
public class TitleItemBean<T> {
    public static final int ITEM_TYPE_BLANK = -1;
    private String title;
    private int icon;
    private String value;
    private int itemType = ITEM_TYPE_BLANK;

    public static TitleItemBean creatTypeItemTitle() {
        TitleItemBean titleItemBean = new TitleItemBean();
        titleItemBean.init();
        return titleItemBean;
    }

    public void init() {
        this.title = null;
        this.icon = 0;
        this.value = null;
        this.itemType = ITEM_TYPE_BLANK;
    }

    public void init(String title, int icon, int itemType) {
        init(title, icon, null, itemType);
    }

    public void init(String title, int icon, String value, int itemType) {
        this.title = title;
        this.icon = icon;
        this.value = value;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getValue() {
        return value;
    }

    public int getItemType() {
        return itemType;
    }
}
