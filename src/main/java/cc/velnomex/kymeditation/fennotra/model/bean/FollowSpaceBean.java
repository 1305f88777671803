/*
 * Holds a page of entries, each with an int id, title, star_count, topic_count, head_image and
 * is_admin, plus a total count. Values are stored and returned as given.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class FollowSpaceBean extends BaseBean {

    private FollowSpaceBean.ResultBean result;

    public FollowSpaceBean.ResultBean getResult() {
        return result;
    }

    public void setResult(FollowSpaceBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * getList returns this very list, so edits made through it are visible to every holder.
         */
        private List<FollowSpaceBean.ResultBean.ListBean> list;
        private int count;

        public List<FollowSpaceBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<FollowSpaceBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public static class ListBean {

            private int id;
            private String title;
            /**
             * star_count and topic_count are ints kept as given; nothing here changes them, so
             * code that changes them must call the setters.
             */
            private int star_count;
            private int topic_count;
            private String head_image;
            /**
             * is_admin defaults to false, so an entry without it reads as not admin; its getter is
             * isIs_admin because the prefix is added to the field name as it stands.
             */
            private boolean is_admin;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStar_count() {
                return star_count;
            }

            public void setStar_count(int star_count) {
                this.star_count = star_count;
            }

            public int getTopic_count() {
                return topic_count;
            }

            public void setTopic_count(int topic_count) {
                this.topic_count = topic_count;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public boolean isIs_admin() {
                return is_admin;
            }

            public void setIs_admin(boolean is_admin) {
                this.is_admin = is_admin;
            }
        }
    }
}
