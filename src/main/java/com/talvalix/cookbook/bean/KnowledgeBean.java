package com.talvalix.cookbook.bean;

/**
 * One knowledge entry; tag tells whether the entry is shown expanded.
 */
public class KnowledgeBean {
    private String name;
    private String des;
    private boolean tag;

    public KnowledgeBean(String name, String des, boolean tag) {
        this.name = name;
        this.des = des;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public boolean getTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}
