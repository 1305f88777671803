/*
 * Describes one item with its own id, a subject_id, a topic type, images, a title and a
 * description, plus a nested SubjectBean. Unlike the response beans it does not extend BaseBean,
 * and PickedSubjectsBean holds it as a list element.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class PickSubjectBean {

    /**
     * subject_id is separate from subject.id and nothing here keeps them equal, so subject_id 7
     * may sit beside a subject whose id is 9, or beside a null subject.
     */
    private int subject_id;
    private int id;
    /**
     * topic_type is a raw int; this class gives its values no meaning.
     */
    private int topic_type;
    /**
     * images is null until set, so iterating it unchecked throws NullPointerException.
     */
    private List<String> images;
    private String title;
    private String desc;
    private PickSubjectBean.SubjectBean subject;

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public PickSubjectBean.SubjectBean getSubject() {
        return subject;
    }

    public void setSubject(PickSubjectBean.SubjectBean subject) {
        this.subject = subject;
    }

    public static class SubjectBean {

        private String title;
        private String tag_show;
        private int id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag_show() {
            return tag_show;
        }

        public void setTag_show(String tag_show) {
            this.tag_show = tag_show;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
