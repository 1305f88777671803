/*
 * Pairs a content string with start and end ints. The class keeps them as given, so any order or
 * bounds between them are for the caller to keep.
 */
package cc.velnomex.kymeditation.bean;

public class KYIndex {

    private String content;
    private int start;
    private int end;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
