/*
 * Company info response: result holds a name, int status, vip, btime and etime values, and an
 * optional vip_data with two int limits. Every numeric field is a primitive int, so a value never
 * set reads as 0. vip_data stays null until set, so a reader should null-check it before reading
 * its limits.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class CompanyInfoBean extends BaseBean {

    private CompanyInfoBean.ResultBean result;

    public CompanyInfoBean.ResultBean getResult() {
        return result;
    }

    public void setResult(CompanyInfoBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int status;
        /**
         * etime and btime are plain ints; this class does not compare them or check that one comes
         * before the other.
         */
        private int etime;
        /**
         * vip is an int, not a boolean, so callers test it by value.
         */
        private int vip;
        private String name;
        private int btime;
        private CompanyInfoBean.ResultBean.VipDataBean vip_data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getEtime() {
            return etime;
        }

        public void setEtime(int etime) {
            this.etime = etime;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBtime() {
            return btime;
        }

        public void setBtime(int btime) {
            this.btime = btime;
        }

        public CompanyInfoBean.ResultBean.VipDataBean getVip_data() {
            return vip_data;
        }

        public void setVip_data(CompanyInfoBean.ResultBean.VipDataBean vip_data) {
            this.vip_data = vip_data;
        }

        public static class VipDataBean {

            /**
             * consult_month_count and words_limit both default to 0 when unset.
             */
            private int consult_month_count;
            private int words_limit;

            public int getConsult_month_count() {
                return consult_month_count;
            }

            public void setConsult_month_count(int consult_month_count) {
                this.consult_month_count = consult_month_count;
            }

            public int getWords_limit() {
                return words_limit;
            }

            public void setWords_limit(int words_limit) {
                this.words_limit = words_limit;
            }
        }
    }
}
