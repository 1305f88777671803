/*
 * Post payload with a type, an int id and an ext part. ext holds a title, a list of image strings,
 * a subject_id, a redirect string and a biz list of content parts, each with its own type and
 * content text. The class does not extend BaseBean and has no logic; its nesting is the whole
 * structure the payload carries.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.ArrayList;
import java.util.List;

public class AddDynamicBean {

    private AddDynamicBean.ExtBean ext;
    private int type;
    private int id;

    public AddDynamicBean.ExtBean getExt() {
        return ext;
    }

    public void setExt(AddDynamicBean.ExtBean ext) {
        this.ext = ext;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class ExtBean {

        /**
         * An ordered list of parts, each pairing an int type with a content string; null until
         * set.
         */
        private List<AddDynamicBean.ExtBean.BizBean> biz;
        private String title;
        /**
         * Declared as ArrayList, not List, so the setter accepts only an ArrayList, while biz
         * accepts any List.
         */
        private ArrayList<String> images;
        private int subject_id;
        private String redirect;

        public List<AddDynamicBean.ExtBean.BizBean> getBiz() {
            return biz;
        }

        public void setBiz(List<AddDynamicBean.ExtBean.BizBean> biz) {
            this.biz = biz;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public String getRedirect() {
            return redirect;
        }

        public void setRedirect(String redirect) {
            this.redirect = redirect;
        }

        public static class BizBean {

            private int type;
            private String content;

            public int getType() {
                return type;
            }

            public void setType(int type) {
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
}
