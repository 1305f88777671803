/*
 * Wraps a single IntervalBean with two int bounds, btime and etime, inside a ResultBean. Reaching
 * them takes getResult().getInterval(), and either step may return null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class VideoAlwaysBaseBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private VideoAlwaysBaseBean.ResultBean.IntervalBean interval;

        public VideoAlwaysBaseBean.ResultBean.IntervalBean getInterval() {
            return interval;
        }

        public void setInterval(VideoAlwaysBaseBean.ResultBean.IntervalBean interval) {
            this.interval = interval;
        }

        /**
         * Nothing here checks that btime is not greater than etime. Both default to 0, so an
         * interval whose fields were never set reads as 0 to 0.
         */
        public static class IntervalBean {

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
    }
}
