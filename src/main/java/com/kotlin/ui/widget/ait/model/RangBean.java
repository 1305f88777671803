package com.kotlin.ui.widget.ait.model;

/**
 * A [from, to) range of text in AitEditText. Ranges sort by their start.
 */
public class RangBean implements Comparable<RangBean> {
    protected int from;
    protected int to;

    public RangBean(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    /**
     * Moves the whole range by offset characters.
     */
    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }

    /**
     * True when this range lies inside [start, end].
     */
    public boolean isWrapped(int start, int end) {
        return from >= start && to <= end;
    }

    /**
     * True when [start, end] lies inside this range, the start edge excluded.
     */
    public boolean contains(int start, int end) {
        return from < start && to >= end;
    }

    @Override
    public int compareTo(RangBean o) {
        return from - o.from;
    }
}
