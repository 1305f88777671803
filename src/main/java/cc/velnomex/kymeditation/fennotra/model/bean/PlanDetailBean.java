/*
 * Models the detail of one plan: Result holds the plan's identity, pricing, join and share texts,
 * images, follow and order state, SKU data from two external types, and a list of SubPlansBean
 * sections whose ListBean entries describe each item. Every member is plain data with getters and
 * setters and no checks; objects start as null, numbers as 0 and booleans as false until set.
 * Reading an item takes two list lookups, for example
 * getResult().getSub_plans().get(0).getList().get(3).
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import com.bralevex.biz_kit.pay.bean.SKUInfoBean;

import com.dalnotra.kotlin.entity.bean.plan.SKUS;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailBean extends BaseBean {

    private PlanDetailBean.Result result;

    public PlanDetailBean.Result getResult() {
        return result;
    }

    public void setResult(PlanDetailBean.Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * sub_plans is a list of sections, each with its own title and item list; sub_plan_count
         * is stored separately and not computed from it, so the two can disagree.
         */
        private List<PlanDetailBean.Result.SubPlansBean> sub_plans;
        /**
         * order_id is a String and order_status a raw int; nothing ties them, so order_status may
         * be set while order_id is null.
         */
        private String order_id;
        private int order_status;
        private int type;
        /**
         * id is a String, while most nested ids in this package are ints, such as
         * PlanCollectBean's children.
         */
        private String id;
        private String title;
        /**
         * dot_show and dot are separate ints; dot_show is not derived from dot here, and
         * OrderListBean keeps a field of the same name as a String.
         */
        private int dot_show;
        /**
         * origin_price and price are floats, so decimals are kept as the nearest binary value;
         * 19.9, for example, is stored as about 19.8999996, so format them for display rather than
         * printing the raw float.
         */
        private float origin_price;
        private int dot;
        private String join_title;
        private String join_msg;
        private String join_img;
        /**
         * show_join reads false until set; join_title, join_msg and join_img are independent
         * strings and may be null even when show_join is true.
         */
        private boolean show_join;
        private String introduction;
        /**
         * skus and sku_info come from two different external packages and are separate objects;
         * nothing here keeps them in step.
         */
        private SKUS skus;
        private String share_img;
        private String share_msg;
        private String tip;
        private String summary;
        /**
         * is_follow and activity_frame are primitive booleans, so both read false until set.
         */
        private boolean is_follow;
        private String image;
        /**
         * image and image_3_4 are separate strings; image_3_4 is not derived from image.
         */
        private String image_3_4;
        private float price;
        /**
         * study_user_count is an int with no lower bound here.
         */
        private int study_user_count;
        private int sub_plan_count;
        private boolean activity_frame;
        private SKUInfoBean sku_info;

        public List<PlanDetailBean.Result.SubPlansBean> getSub_plans() {
            return sub_plans;
        }

        public void setSub_plans(List<PlanDetailBean.Result.SubPlansBean> sub_plans) {
            this.sub_plans = sub_plans;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The sku_info accessors sit ahead of title's even though the field is declared last;
         * accessor order has no effect on behavior.
         */
        public SKUInfoBean getSku_info() {
            return sku_info;
        }

        public void setSku_info(SKUInfoBean sku_info) {
            this.sku_info = sku_info;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDot_show() {
            return dot_show;
        }

        public void setDot_show(int dot_show) {
            this.dot_show = dot_show;
        }

        public float getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(float origin_price) {
            this.origin_price = origin_price;
        }

        public int getDot() {
            return dot;
        }

        public void setDot(int dot) {
            this.dot = dot;
        }

        public String getJoin_title() {
            return join_title;
        }

        public void setJoin_title(String join_title) {
            this.join_title = join_title;
        }

        public String getJoin_msg() {
            return join_msg;
        }

        public void setJoin_msg(String join_msg) {
            this.join_msg = join_msg;
        }

        public String getJoin_img() {
            return join_img;
        }

        public void setJoin_img(String join_img) {
            this.join_img = join_img;
        }

        public boolean isShow_join() {
            return show_join;
        }

        public void setShow_join(boolean show_join) {
            this.show_join = show_join;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public SKUS getSkus() {
            return skus;
        }

        public void setSkus(SKUS skus) {
            this.skus = skus;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getShare_msg() {
            return share_msg;
        }

        public void setShare_msg(String share_msg) {
            this.share_msg = share_msg;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage_3_4() {
            return image_3_4;
        }

        public void setImage_3_4(String image_3_4) {
            this.image_3_4 = image_3_4;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getStudy_user_count() {
            return study_user_count;
        }

        public void setStudy_user_count(int study_user_count) {
            this.study_user_count = study_user_count;
        }

        public int getSub_plan_count() {
            return sub_plan_count;
        }

        public void setSub_plan_count(int sub_plan_count) {
            this.sub_plan_count = sub_plan_count;
        }

        public boolean isActivity_frame() {
            return activity_frame;
        }

        public void setActivity_frame(boolean activity_frame) {
            this.activity_frame = activity_frame;
        }

        /**
         * Groups items under one title; the list may be null or empty, and nothing here checks it.
         */
        public static class SubPlansBean {

            private List<PlanDetailBean.Result.SubPlansBean.ListBean> list;
            private String title;

            public List<PlanDetailBean.Result.SubPlansBean.ListBean> getList() {
                return list;
            }

            public void setList(List<PlanDetailBean.Result.SubPlansBean.ListBean> list) {
                this.list = list;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Items key on a String id and carry index, status, type and is_free as raw ints;
             * is_free is an int rather than a boolean, so this class gives no fixed meaning to any
             * of its values.
             */
            public static class ListBean {

                private String id;
                /**
                 * index is stored apart from the item's list position, so index 2 may sit at
                 * position 0.
                 */
                private int index;
                private int status;
                private int type;
                private int is_free;
                private String title;
                /**
                 * sub_titles is declared as ArrayList rather than List, so its setter accepts only
                 * ArrayList instances and not, for example, the result of Arrays.asList.
                 */
                private ArrayList<String> sub_titles;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getIs_free() {
                    return is_free;
                }

                public void setIs_free(int is_free) {
                    this.is_free = is_free;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public ArrayList<String> getSub_titles() {
                    return sub_titles;
                }

                public void setSub_titles(ArrayList<String> sub_titles) {
                    this.sub_titles = sub_titles;
                }
            }
        }
    }
}
