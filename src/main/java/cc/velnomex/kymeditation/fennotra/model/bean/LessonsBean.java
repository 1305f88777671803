/*
 * Describes one lesson: its ids, a media source, title, summary, background image, the paid, free
 * and star flags, a background sound and a duration, plus a nested CourseBean with its own
 * ShareDataBean. Unlike most beans here it does not extend BaseBean, and it appears as the result
 * of LessonInfoBean. Every accessor only stores or returns its field.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class LessonsBean {

    private int id;
    /**
     * course_id and course.id are separate fields. Nothing here keeps them equal, and course can
     * be null while course_id is set.
     */
    private int course_id;
    private LessonsBean.CourseBean course;
    private String src;
    /**
     * paid and is_free are independent booleans; no code here rules out both being true or both
     * being false.
     */
    private boolean paid;
    private boolean is_free;
    private String title;
    private String summary;
    private String bg_image;
    private boolean star;
    private String background_sound;
    /**
     * A long, while the duration in HelpChatHistoryBean is an int; unset, it reads 0.
     */
    private long duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public LessonsBean.CourseBean getCourse() {
        return course;
    }

    public void setCourse(LessonsBean.CourseBean course) {
        this.course = course;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * Uses the get prefix for a boolean, which JavaBeans allows. The property name is is_free
     * either way, so renaming this to isIs_free keeps that name.
     */
    public boolean getIs_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public String getBackground_sound() {
        return background_sound;
    }

    public void setBackground_sound(String background_sound) {
        this.background_sound = background_sound;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * A static nested class, so it can be created without a LessonsBean instance.
     */
    public static class CourseBean {

        private int status;
        private int scene;
        private int id;
        private int mode;
        private String title;
        private String bg_image;
        /**
         * Has its own title, summary and image, separate from the course's title and bg_image; it
         * is null until set.
         */
        private LessonsBean.CourseBean.ShareDataBean share_data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getScene() {
            return scene;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBg_image() {
            return bg_image;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public LessonsBean.CourseBean.ShareDataBean getShare_data() {
            return share_data;
        }

        public void setShare_data(LessonsBean.CourseBean.ShareDataBean share_data) {
            this.share_data = share_data;
        }

        public static class ShareDataBean {

            private String title;
            private String summary;
            private String image;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
