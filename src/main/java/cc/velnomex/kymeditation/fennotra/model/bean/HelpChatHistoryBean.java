/*
 * Holds one page of chat history: a BaseBean subclass wraps a ResultBean, which pairs a scroll_id
 * string with a list of ListBean messages. The classes only store values. Reading a message means
 * walking getResult, then getList, then each element, and any step can return null if it was never
 * set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class HelpChatHistoryBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String scroll_id;
        /**
         * getList returns this same list reference, so changes made through it show in the bean.
         */
        private List<HelpChatHistoryBean.ResultBean.ListBean> list;

        public String getScroll_id() {
            return scroll_id;
        }

        public void setScroll_id(String scroll_id) {
            this.scroll_id = scroll_id;
        }

        public List<HelpChatHistoryBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HelpChatHistoryBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * A long, unlike the int duration below, so it can hold values beyond int range;
             * unset, it reads 0.
             */
            private long sentTime;
            private int type;
            private String content;
            private String senderUserId;
            /**
             * Stored as plain text; nothing in this class parses it.
             */
            private String extra;
            private int duration;

            public long getSentTime() {
                return sentTime;
            }

            public void setSentTime(long sentTime) {
                this.sentTime = sentTime;
            }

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

            public String getSenderUserId() {
                return senderUserId;
            }

            public void setSenderUserId(String senderUserId) {
                this.senderUserId = senderUserId;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
