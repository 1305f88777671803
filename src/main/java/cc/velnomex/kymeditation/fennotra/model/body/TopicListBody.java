/*
 * Plain holder for the parameters of a topic-list request: follow and sort flags, a page limit and
 * offset, and plan, scroll and subject ids. Fields are only stored and returned, never checked.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

public class TopicListBody {

    /**
     * Unset int fields stay 0 and unset String fields stay null, so a new instance with no setters
     * called holds only zeros and nulls.
     */
    private int follow;
    private int sort;
    private int limit;
    private String plan_id;
    private String scroll_id;
    private String subject_id;
    private int offset;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getScroll_id() {
        return scroll_id;
    }

    public void setScroll_id(String scroll_id) {
        this.scroll_id = scroll_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
