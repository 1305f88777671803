/*
 * Models a selection of topics. ResultBean holds a list of ListBean rows, and each row wraps one
 * nested TopicBean with a title, image, id, read count and reply count. Reaching a title takes
 * getResult().getList().get(i).getTopic().getTitle(), with a possible null at each object step.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class TopicSelectionBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<TopicSelectionBean.ResultBean.ListBean> list;

        public List<TopicSelectionBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<TopicSelectionBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Each row carries exactly one topic reference, which is null when the row was built
             * without one.
             */
            private TopicSelectionBean.ResultBean.ListBean.TopicBean topic;

            public TopicSelectionBean.ResultBean.ListBean.TopicBean getTopic() {
                return topic;
            }

            public void setTopic(TopicSelectionBean.ResultBean.ListBean.TopicBean topic) {
                this.topic = topic;
            }

            /**
             * This nested TopicBean is a separate type from the package-level TopicBean used by
             * TopicListBean and TopicDetailBean; the two are not interchangeable, so refer to this
             * one by its full nested path.
             */
            public static class TopicBean {

                private String title;
                /**
                 * read_count and reply_count are ints, so each reads 0 when unset and tops out at
                 * 2147483647.
                 */
                private int read_count;
                private int reply_count;
                private String image;
                private int id;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getRead_count() {
                    return read_count;
                }

                public void setRead_count(int read_count) {
                    this.read_count = read_count;
                }

                public int getReply_count() {
                    return reply_count;
                }

                public void setReply_count(int reply_count) {
                    this.reply_count = reply_count;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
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
}
