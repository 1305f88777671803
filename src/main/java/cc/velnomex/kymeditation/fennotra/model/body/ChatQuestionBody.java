/*
 * Wraps a payload in one biz_content field, whose nested BIZ carries a type and a content, both as
 * strings.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

public class ChatQuestionBody {

    /**
     * Stays null until setBiz_content is called, so getBiz_content can return null.
     */
    private ChatQuestionBody.BIZ biz_content;

    public ChatQuestionBody.BIZ getBiz_content() {
        return biz_content;
    }

    public void setBiz_content(ChatQuestionBody.BIZ biz_content) {
        this.biz_content = biz_content;
    }

    public static class BIZ {

        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
