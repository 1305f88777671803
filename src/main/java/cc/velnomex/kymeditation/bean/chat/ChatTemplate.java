/*
 * Pairs a text content string with a template image string; both start null and are set and read
 * through plain accessors.
 */
package cc.velnomex.kymeditation.bean.chat;

public class ChatTemplate {

    private String content;
    private String template_image;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTemplate_image() {
        return template_image;
    }

    public void setTemplate_image(String template_image) {
        this.template_image = template_image;
    }
}
