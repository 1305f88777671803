/*
 * Holds one result: an id, a tip, a share subject id and five nested parts. The parts are a user
 * voice_notify flag, a share title and content, lists of float tips and of templates, and an
 * interval with btime and etime. Each part is a static holder reached only through the ResultBean
 * getters. Nothing links the parts or checks their values.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class MatchAlwaysInfoBean extends BaseBean {

    private MatchAlwaysInfoBean.ResultBean result;

    public MatchAlwaysInfoBean.ResultBean getResult() {
        return result;
    }

    public void setResult(MatchAlwaysInfoBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private MatchAlwaysInfoBean.ResultBean.UserBean user;
        /**
         * A String while id is an int; this class never compares the two.
         */
        private String share_subject_id;
        private MatchAlwaysInfoBean.ResultBean.ShareInfoBean share_info;
        private int id;
        /**
         * Each FloatTipBean holds only a desc. The list is null until set and may hold any number
         * of entries.
         */
        private List<MatchAlwaysInfoBean.ResultBean.FloatTipBean> float_tip;
        /**
         * Each TemplateBean holds only a title.
         */
        private List<MatchAlwaysInfoBean.ResultBean.TemplateBean> template;
        /**
         * Null until set; when it is present, btime and etime each default to 0.
         */
        private MatchAlwaysInfoBean.ResultBean.IntervalBean interval;
        /**
         * A single string kept apart from the float_tip list; neither is built from the other.
         */
        private String tip;

        public MatchAlwaysInfoBean.ResultBean.UserBean getUser() {
            return user;
        }

        public void setUser(MatchAlwaysInfoBean.ResultBean.UserBean user) {
            this.user = user;
        }

        public String getShare_subject_id() {
            return share_subject_id;
        }

        public void setShare_subject_id(String share_subject_id) {
            this.share_subject_id = share_subject_id;
        }

        public MatchAlwaysInfoBean.ResultBean.ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(MatchAlwaysInfoBean.ResultBean.ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<MatchAlwaysInfoBean.ResultBean.FloatTipBean> getFloat_tip() {
            return float_tip;
        }

        public void setFloat_tip(List<MatchAlwaysInfoBean.ResultBean.FloatTipBean> float_tip) {
            this.float_tip = float_tip;
        }

        public List<MatchAlwaysInfoBean.ResultBean.TemplateBean> getTemplate() {
            return template;
        }

        public void setTemplate(List<MatchAlwaysInfoBean.ResultBean.TemplateBean> template) {
            this.template = template;
        }

        public MatchAlwaysInfoBean.ResultBean.IntervalBean getInterval() {
            return interval;
        }

        public void setInterval(MatchAlwaysInfoBean.ResultBean.IntervalBean interval) {
            this.interval = interval;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public static class FloatTipBean {

            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public static class IntervalBean {

            /**
             * Nothing enforces btime <= etime: for example, btime 30 with etime 10 is stored
             * unchanged.
             */
            private int btime;
            private int etime;

            public int getBtime() {
                return btime;
            }

            public void setBtime(int btime) {
                this.btime = btime;
            }

            public int getEtime() {
                return etime;
            }

            public void setEtime(int etime) {
                this.etime = etime;
            }
        }

        public static class ShareInfoBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public static class TemplateBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class UserBean {

            /**
             * Reads false when the user part exists but the flag was never set.
             */
            private boolean voice_notify;

            public boolean isVoice_notify() {
                return voice_notify;
            }

            public void setVoice_notify(boolean voice_notify) {
                this.voice_notify = voice_notify;
            }
        }
    }
}
