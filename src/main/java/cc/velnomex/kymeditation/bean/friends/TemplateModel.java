/*
 * Attaches a title and a string id to a Template. The template reference, and through it the
 * Question list, starts null until setTemplate is called.
 */
package cc.velnomex.kymeditation.bean.friends;

public class TemplateModel {

    private String title;
    private String id;
    private Template template;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }
}
