/*
 * Wraps a ResultBean of seven scalar fields: two strings, begin_at and end_at, plus a numeric id,
 * two counts and two times. Only getters and setters exist, and no method derives one field from
 * another.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class VoiceInfoBean extends BaseBean {

    private VoiceInfoBean.ResultBean result;

    public VoiceInfoBean.ResultBean getResult() {
        return result;
    }

    public void setResult(VoiceInfoBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Held as strings, separate from the numeric begin_time and end_time; the setters do not
         * parse or cross-check them.
         */
        private String begin_at;
        private String end_at;
        /**
         * Stored independently of match_count. No code here computes one from the other or keeps
         * it at or below match_count.
         */
        private int left_match_count;
        private int match_count;
        private int id;
        /**
         * end_time is a long while begin_time is an int, so only end_time can hold values above
         * 2147483647, and assigning end_time to an int needs an explicit cast.
         */
        private long end_time;
        private int begin_time;

        public String getBegin_at() {
            return begin_at;
        }

        public void setBegin_at(String begin_at) {
            this.begin_at = begin_at;
        }

        public String getEnd_at() {
            return end_at;
        }

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        public int getLeft_match_count() {
            return left_match_count;
        }

        public void setLeft_match_count(int left_match_count) {
            this.left_match_count = left_match_count;
        }

        public int getMatch_count() {
            return match_count;
        }

        public void setMatch_count(int match_count) {
            this.match_count = match_count;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(int begin_time) {
            this.begin_time = begin_time;
        }
    }
}
