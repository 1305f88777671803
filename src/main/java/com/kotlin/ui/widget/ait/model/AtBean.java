/*
 * Holds a mentioned user's id and name along with the start and end positions of the name in the
 * text. After construction only the positions can change, through their setters.
 */
package com.kotlin.ui.widget.ait.model;

/**
 * A mentioned user and where its name stands in the text.
 */
public class AtBean {
    private String name;
    private String id;
    private int startPos;
    private int endPos;

    /**
     * The id argument comes before the name.
     */
    public AtBean(String id, String name, int startPos, int endPos) {
        this.id = id;
        this.name = name;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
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
