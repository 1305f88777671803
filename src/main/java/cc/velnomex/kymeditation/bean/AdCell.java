/*
 * Holds one ad cell's settings as plain fields read and written through accessors: id, template
 * name and template options, width and height, position, and whether it is closable and shows a
 * tag.
 */
package cc.velnomex.kymeditation.bean;

public class AdCell {

    private String id;
    private TemplateOptions templateOpts;
    private boolean closable;
    private boolean showTag;
    /**
     * Unset ints stay 0, unset booleans false and unset object fields null, so a reader cannot
     * tell a missing width or height from a zero one.
     */
    private int width;
    private int height;
    private String template;
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TemplateOptions getTemplateOpts() {
        return templateOpts;
    }

    public void setTemplateOpts(TemplateOptions templateOpts) {
        this.templateOpts = templateOpts;
    }

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public boolean isShowTag() {
        return showTag;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
