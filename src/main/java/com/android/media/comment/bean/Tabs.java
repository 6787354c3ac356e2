/*
 * Holds one tab entry. Its three constructors fill different subsets of the fields, and index and
 * selected have no setters, so only a constructor or a direct field write changes them.
 */
package com.android.media.comment.bean;

public class Tabs {
    public int index;
    public String target_id;
    public String text;
    public String type;
    public boolean selected;

    public Tabs() {
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Copies target_id, text and type from the source only when it is non-null. index always comes
     * from the argument and selected stays false; for example, new Tabs(null, 3) gives index 3 and
     * null strings.
     */
    public Tabs(Tabs tabs, int index) {
        if (tabs != null) {
            setTarget_id(tabs.getTarget_id());
            setText(tabs.getText());
            setType(tabs.getType());
        }
        this.index = index;
    }

    public Tabs(String target_id, String text) {
        this.target_id = target_id;
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }
}
