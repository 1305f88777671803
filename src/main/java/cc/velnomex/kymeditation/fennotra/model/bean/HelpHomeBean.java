/*
 * Holds a list of items under result.list, each with a title, image, tag, summary, counts, a start
 * time, a status and two flags, under a BaseBean subclass. No method computes or checks anything:
 * each getter returns the stored field and each setter overwrites it, so unset primitives read 0
 * or false and unset strings read null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class HelpHomeBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<HelpHomeBean.ResultBean.ListBean> list;

        public List<HelpHomeBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<HelpHomeBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private boolean forbid;
            /**
             * An int here, while HosDetailBean.ResultBean keeps its id as a String, so passing one
             * to the other needs a conversion.
             */
            private int id;
            private String title;
            private String image;
            /**
             * isSign_up gives the bean property the name sign_up. Renaming the field or its
             * accessor changes the name that any name-based binding sees.
             */
            private boolean sign_up;
            private String tag;
            private int start_time;
            /**
             * Nothing here keeps sign_up_count at or below max_count. Both default to 0 when
             * unset.
             */
            private int sign_up_count;
            private int max_count;
            private String summary;
            /**
             * Same name and int type as the field in HosDetailBean.ResultBean; no code here gives
             * its values a meaning.
             */
            private int hos_status;

            public boolean isForbid() {
                return forbid;
            }

            public void setForbid(boolean forbid) {
                this.forbid = forbid;
            }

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public boolean isSign_up() {
                return sign_up;
            }

            public void setSign_up(boolean sign_up) {
                this.sign_up = sign_up;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getSign_up_count() {
                return sign_up_count;
            }

            public void setSign_up_count(int sign_up_count) {
                this.sign_up_count = sign_up_count;
            }

            public int getMax_count() {
                return max_count;
            }

            public void setMax_count(int max_count) {
                this.max_count = max_count;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getHos_status() {
                return hos_status;
            }

            public void setHos_status(int hos_status) {
                this.hos_status = hos_status;
            }
        }
    }
}
