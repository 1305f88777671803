/*
 * Top-level response for the tea party list, made of BaseBean plus a result object. Gson fills
 * TeaPartyListData with three separate lists of TeaPartyItemBean, from begin_list, list and
 * recent_list, together with a count, the user's identity and a home_desc text. A list missing
 * from the JSON is left null rather than empty, so each one must be checked before iterating.
 * Every parsed item starts with the CONTENT view type.
 */
package cc.velnomex.kymeditation.fennotra.model.bean.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 描述：获取线上会谈列表
 */

public class TeaPartyListBean extends BaseBean {

    @SerializedName("result")
    private TeaPartyListData result;

    public TeaPartyListData getResult() {
        return result;
    }

    public void setResult(TeaPartyListData result) {
        this.result = result;
    }

    /**
     * Holds the payload under the result key. Each field keeps its default (null, or 0 for
     * userIdentity) when its key is absent.
     */
    public  class TeaPartyListData {
        /**
         * count arrives as a String, so numeric use needs a parse that copes with null or
         * non-numeric text.
         */
        @SerializedName("count")
        private String count;

        @SerializedName("begin_list")
        private ArrayList<TeaPartyItemBean> beginList;
        @SerializedName("list")
        private ArrayList<TeaPartyItemBean> list;
        /**
         * The JSON key recent_list maps to lastTwoDaysList, so a search for the JSON name will not
         * find these accessors.
         */
        @SerializedName("recent_list")
        private ArrayList<TeaPartyItemBean> lastTwoDaysList;//近两天的茶话会列表

        /**
         * user_identity is an int, the same type as TeaPartyItemBean's identity, so the two can be
         * compared directly.
         */
        @SerializedName("user_identity")
        private int userIdentity;
        @SerializedName("home_desc")
        private String home_desc;

        public String getHome_desc() {
            return home_desc;
        }

        public void setHome_desc(String home_desc) {
            this.home_desc = home_desc;
        }

        public ArrayList<TeaPartyItemBean> getBeginList() {
            return beginList;
        }

        public void setBeginList(ArrayList<TeaPartyItemBean> beginList) {
            this.beginList = beginList;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(int userIdentity) {
            this.userIdentity = userIdentity;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public ArrayList<TeaPartyItemBean> getList() {
            return list;
        }

        public void setList(ArrayList<TeaPartyItemBean> list) {
            this.list = list;
        }

        public ArrayList<TeaPartyItemBean> getLastTwoDaysList() {
            return lastTwoDaysList;
        }

        public void setLastTwoDaysList(ArrayList<TeaPartyItemBean> lastTwoDaysList) {
            this.lastTwoDaysList = lastTwoDaysList;
        }
    }
}
