package com.talvalix.cookbook.bean;

/**
 * One entry of the home meal strip: a drawable resource id and the meal's name.
 */
public class DailyBean {
    private int img;
    private String tag;

    public DailyBean(int img, String tag) {
        this.img = img;
        this.tag = tag;
    }

    public int getImg() {
        return img;
    }

    public String getTag() {
        return tag;
    }
}
