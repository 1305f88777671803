/*
 * Carries the outcome of a match: whether it matched, a url, and a changeOrigin flag with the same
 * name as in MatcherBean. Nothing here copies values between the two classes.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class MatcherResultBean {

    private boolean match;
    private String url;
    private boolean changeOrigin;

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChangeOrigin() {
        return changeOrigin;
    }

    public void setChangeOrigin(boolean changeOrigin) {
        this.changeOrigin = changeOrigin;
    }
}
