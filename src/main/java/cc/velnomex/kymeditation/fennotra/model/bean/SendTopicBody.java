/*
 * Collects the parts of a topic to be sent: images, text, several ids, type numbers and a list of
 * BizContent items, each an int type with a data string. Besides plain accessors, it offers two
 * name lookups that return a caller-given default when the stored name is null. The transient
 * modifier on spaceName keeps that field out of Java serialization and out of Gson output by
 * default.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class SendTopicBody {

    private List<String> images;
    private String space_id;
    private int show_type;
    private List<SendTopicBody.BizContent> biz_content;
    private int topic_type;
    private String subject_id;
    private String content;
    private String title;
    private String topic_id;
    /**
     * The capital N is part of the field name, so renaming the field changes the name any
     * reflection-based serializer reads or writes.
     */
    private String subject_Name;
    private String link_topic_id;
    // The space's title, for the send report only; not part of the posted body.
    private transient String spaceName;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getSpace_id() {
        return space_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public List<SendTopicBody.BizContent> getBiz_content() {
        return biz_content;
    }

    public void setBiz_content(List<SendTopicBody.BizContent> biz_content) {
        this.biz_content = biz_content;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getSubject_Name() {
        return subject_Name;
    }

    public void setSubject_Name(String subject_Name) {
        this.subject_Name = subject_Name;
    }

    /**
     * The subject's name, or def when none is set.
     */
    public String getSubjectName(String def) {
        // Only null falls back to def. Any non-null value, however short, is returned unchanged;
        // for example, with subject_Name null, getSubjectName("x") returns "x".
        return subject_Name == null ? def : subject_Name;
    }

    /**
     * This uses the same null fallback as getSubjectName but reads the transient spaceName, which
     * has no plain getter. With spaceName unset, getSpaceName("none") returns "none".
     */
    public String getSpaceName(String def) {
        return spaceName == null ? def : spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getLink_topic_id() {
        return link_topic_id;
    }

    public void setLink_topic_id(String link_topic_id) {
        this.link_topic_id = link_topic_id;
    }

    /**
     * One entry of biz_content. type is a plain int, and data is a string whose format this class
     * never checks.
     */
    public static class BizContent {

        private int type;
        private String data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
