package cc.velnomex.kymeditation.flowlayout;

/**
 * One tag of a FlowLayout: its id and the text shown.
 */
public class TagInfo {

    public String tagId;

    public String tagName;
}
