/*
 * Holds one matching rule: a regex, a target string, a changeOrigin flag and a list of PathRewrite
 * regex and replacement pairs. Patterns are kept as plain strings. Nothing here compiles or checks
 * them, so an invalid pattern surfaces only where it is used.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MatcherBean {

    private String regex;
    private boolean changeOrigin;
    /**
     * Null until set; the list keeps whatever order it was given.
     */
    private List<MatcherBean.PathRewrite> pathRewrite;
    private String target;

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public boolean isChangeOrigin() {
        return changeOrigin;
    }

    public void setChangeOrigin(boolean changeOrigin) {
        this.changeOrigin = changeOrigin;
    }

    public List<MatcherBean.PathRewrite> getPathRewrite() {
        return pathRewrite;
    }

    public void setPathRewrite(List<MatcherBean.PathRewrite> pathRewrite) {
        this.pathRewrite = pathRewrite;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Its regex is a separate field from the outer rule's regex.
     */
    public static class PathRewrite {

        private String regex;
        private String replacement;

        public String getRegex() {
            return regex;
        }

        public void setRegex(String regex) {
            this.regex = regex;
        }

        public String getReplacement() {
            return replacement;
        }

        public void setReplacement(String replacement) {
            this.replacement = replacement;
        }
    }
}
