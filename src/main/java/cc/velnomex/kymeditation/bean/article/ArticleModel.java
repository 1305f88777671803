/*
 * Holds one article list entry: its sn, title, creation time, read count, thumbnail URL and
 * digest, with plain getters and setters and no logic.
 */
package cc.velnomex.kymeditation.bean.article;

public class ArticleModel {

    private String sn;
    private String title;
    /**
     * An int time value; the class does not state its unit or convert it, and an int cannot hold
     * values above 2147483647.
     */
    private int create_time;
    private int read_count;
    /**
     * Null when unset; this class does not check the URL in any way.
     */
    private String thumb_url;
    private String digest;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }
}
