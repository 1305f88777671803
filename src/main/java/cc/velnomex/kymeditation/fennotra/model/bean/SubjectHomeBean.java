/*
 * Models a subject home payload. The outer bean holds one ResultBean, which holds a list of
 * followed subjects, a list of PickSubjectBean entries, a flag and a latest article id. Each
 * FollowSubjectsBean entry pairs an id and a title with a read flag. Every setter stores the
 * passed reference directly, so a list handed in stays shared with the caller.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class SubjectHomeBean extends BaseBean {

    private SubjectHomeBean.ResultBean result;

    public SubjectHomeBean.ResultBean getResult() {
        return result;
    }

    public void setResult(SubjectHomeBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set, not empty; each FollowSubjectsBean entry keeps its own read state.
         */
        private List<SubjectHomeBean.ResultBean.FollowSubjectsBean> follow_subjects;
        private List<PickSubjectBean> picked_subjects;
        /**
         * Primitive, so it reads false when never set rather than null.
         */
        private boolean have_clock;
        /**
         * Reads 0 until set, and that cannot be told apart from an explicit id of 0.
         */
        private int latest_article_id;

        public List<SubjectHomeBean.ResultBean.FollowSubjectsBean> getFollow_subjects() {
            return follow_subjects;
        }

        public void setFollow_subjects(List<SubjectHomeBean.ResultBean.FollowSubjectsBean> follow_subjects) {
            this.follow_subjects = follow_subjects;
        }

        public List<PickSubjectBean> getPicked_subjects() {
            return picked_subjects;
        }

        public void setPicked_subjects(List<PickSubjectBean> picked_subjects) {
            this.picked_subjects = picked_subjects;
        }

        public boolean isHave_clock() {
            return have_clock;
        }

        public void setHave_clock(boolean have_clock) {
            this.have_clock = have_clock;
        }

        public int getLatest_article_id() {
            return latest_article_id;
        }

        public void setLatest_article_id(int latest_article_id) {
            this.latest_article_id = latest_article_id;
        }

        public static class FollowSubjectsBean {

            private boolean read;
            private String title;
            private int id;

            public boolean isRead() {
                return read;
            }

            public void setRead(boolean read) {
                this.read = read;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
