/*
 * Wraps a result holding a subject, made of a String id and a String title, plus two strings,
 * publish_title and publish_desc. Each accessor reads or writes one field as it is.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class NewUserBean extends BaseBean {

    private NewUserBean.ResultBean result;

    public NewUserBean.ResultBean getResult() {
        return result;
    }

    public void setResult(NewUserBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * subject is null until set, so getResult().getSubject().getTitle() needs a null check at
         * each level.
         */
        private NewUserBean.ResultBean.SubjectBean subject;
        private String publish_title;
        private String publish_desc;

        public NewUserBean.ResultBean.SubjectBean getSubject() {
            return subject;
        }

        public void setSubject(NewUserBean.ResultBean.SubjectBean subject) {
            this.subject = subject;
        }

        public String getPublish_title() {
            return publish_title;
        }

        public void setPublish_title(String publish_title) {
            this.publish_title = publish_title;
        }

        public String getPublish_desc() {
            return publish_desc;
        }

        public void setPublish_desc(String publish_desc) {
            this.publish_desc = publish_desc;
        }

        public static class SubjectBean {

            /**
             * id is a String here, so compare it with equals rather than ==.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
