/*
 * One response of topic categories: result holds a count and a list of entries, each with a String
 * id and a title. The list field is named listBean in code but read from the key list, and count
 * is a separate field, not the list's size.
 */
package com.dalnotra.kotlin.commom.bean;

import com.dalnotra.kotlin.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 话题分类
 */
public class SubjectgenreBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Sent by the server; it can differ from listBean's size, for example when only one page
         * is returned.
         */
        private int count;
        /**
         * Maps the JSON key list onto listBean; the field can be renamed only if this annotation
         * keeps the key.
         */
        @SerializedName("list")
        private List<ListBean> listBean;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getListBean() {
            return listBean;
        }

        public void setListBean(List<ListBean> listBean) {
            this.listBean = listBean;
        }

        public static class ListBean {
            /**
             * The id is text here, not a number like the ids in the other beans.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
