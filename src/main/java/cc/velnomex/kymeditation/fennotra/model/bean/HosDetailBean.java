/*
 * Holds the detail of one item under result: a title, summary, image, start time, status, counts,
 * a role, and the gag and sign_up flags. It shares most fields with
 * HelpHomeBean.ResultBean.ListBean and adds join_count and role. Here, however, id is a String and
 * there is no forbid flag. Values are stored as given; nothing is derived or checked.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class HosDetailBean extends BaseBean {

    private HosDetailBean.ResultBean result;

    public HosDetailBean.ResultBean getResult() {
        return result;
    }

    public void setResult(HosDetailBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private boolean gag;
        private String title;
        /**
         * Unset, it reads 0, which cannot be told apart from a status of 0 that was set
         * explicitly.
         */
        private int hos_status;
        private int max_count;
        private int sign_up_count;
        private boolean sign_up;
        /**
         * A String, unlike the int id of the list entries in HelpHomeBean.
         */
        private String id;
        private int role;
        private String summary;
        /**
         * Separate from sign_up_count. Nothing here relates the two or bounds either of them by
         * max_count.
         */
        private int join_count;
        private int start_time;
        private String image;

        public boolean isGag() {
            return gag;
        }

        public void setGag(boolean gag) {
            this.gag = gag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getHos_status() {
            return hos_status;
        }

        public void setHos_status(int hos_status) {
            this.hos_status = hos_status;
        }

        public int getMax_count() {
            return max_count;
        }

        public void setMax_count(int max_count) {
            this.max_count = max_count;
        }

        public int getSign_up_count() {
            return sign_up_count;
        }

        public void setSign_up_count(int sign_up_count) {
            this.sign_up_count = sign_up_count;
        }

        public boolean isSign_up() {
            return sign_up;
        }

        public void setSign_up(boolean sign_up) {
            this.sign_up = sign_up;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getJoin_count() {
            return join_count;
        }

        public void setJoin_count(int join_count) {
            this.join_count = join_count;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
