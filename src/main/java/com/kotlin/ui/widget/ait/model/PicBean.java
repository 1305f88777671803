/*
 * Holds a picture's url and name along with the start and end positions of the name in the text.
 * The url and name are fixed at construction, while the positions have setters.
 */
package com.kotlin.ui.widget.ait.model;

/**
 * A picture and where its name stands in the text.
 */
public class PicBean {
    private String name;
    private String url;
    private int startPos;
    private int endPos;

    /**
     * The url argument comes before the name.
     */
    public PicBean(String url, String name, int startPos, int endPos) {
        this.name = name;
        this.url = url;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }
}
