package com.biz.core.adapter;

/**
 * 功能列表中的一项：显示文字，以及点击时用来区分功能的 tag。
 */
public class Item {

    private String text;
    /**
     * Icon drawable id, 0 for none.
     */
    private int icon;
    private int tag;

    public Item(String text, int tag) {
        this(text, 0, tag);
    }

    public Item(String text, int icon, int tag) {
        this.text = text;
        this.icon = icon;
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public int getTag() {
        return tag;
    }
}
