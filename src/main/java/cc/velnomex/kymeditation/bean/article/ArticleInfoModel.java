/*
 * Holds article info fields plus two 0/1 int flags, is_star and is_zan, which isStar and isZan
 * turn into booleans.
 */
package cc.velnomex.kymeditation.bean.article;

public class ArticleInfoModel {

    private String title;
    private int status;
    private String url;
    private int reply_count;
    private int star_count;
    private int zan_count;
    /**
     * Kept as an opaque string; nothing in this class parses or checks it.
     */
    private String sn;
    /**
     * Stored as an int, not a boolean, so the raw value stays readable through getIs_star while
     * isStar gives the boolean view.
     */
    private int is_star;
    private int is_zan;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getStar_count() {
        return star_count;
    }

    public void setStar_count(int star_count) {
        this.star_count = star_count;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    /**
     * True only when is_star is exactly 1; 0, 2 or -1 all give false, as does the default 0 before
     * any value is set.
     */
    public boolean isStar() {
        return is_star == 1;
    }

    /**
     * Same rule for is_zan: only 1 counts as true.
     */
    public boolean isZan() {
        return is_zan == 1;
    }
}
