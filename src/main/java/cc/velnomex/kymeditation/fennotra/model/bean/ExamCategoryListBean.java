/*
 * Holds a list of items, each with a summary, display strings, an int id, a float price with a
 * separate shown form, a title, and two fields named showCate and cateShow. Values are stored and
 * returned as given. The result wrapper holds only the list, so reaching an item goes through
 * getResult, then getList, then an index, with a null check at each step.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class ExamCategoryListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stored and returned by reference, never copied.
         */
        private List<ExamCategoryListBean.ResultBean.ListBean> list;

        public List<ExamCategoryListBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ExamCategoryListBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String summary;
            private String order_count_show;
            private String commend_img_show;
            /**
             * An unset id reads 0.
             */
            private int id;
            /**
             * app_price is a float and app_price_show a String, and nothing here derives one from
             * the other, so updating the price leaves the shown text unchanged.
             */
            private float app_price;
            private String app_price_show;
            private String title;
            /**
             * showCate and cateShow use camelCase where the other fields use snake_case. Their
             * accessors are isShowCate and getCateShow, and a fresh item reads false and null for
             * them.
             */
            private boolean showCate;
            private String cateShow;

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getOrder_count_show() {
                return order_count_show;
            }

            public void setOrder_count_show(String order_count_show) {
                this.order_count_show = order_count_show;
            }

            public String getCommend_img_show() {
                return commend_img_show;
            }

            public void setCommend_img_show(String commend_img_show) {
                this.commend_img_show = commend_img_show;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public float getApp_price() {
                return app_price;
            }

            public void setApp_price(float app_price) {
                this.app_price = app_price;
            }

            public String getApp_price_show() {
                return app_price_show;
            }

            public void setApp_price_show(String app_price_show) {
                this.app_price_show = app_price_show;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isShowCate() {
                return showCate;
            }

            public void setShowCate(boolean showCate) {
                this.showCate = showCate;
            }

            public String getCateShow() {
                return cateShow;
            }

            public void setCateShow(String cateShow) {
                this.cateShow = cateShow;
            }
        }
    }
}
