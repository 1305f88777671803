/*
 * Holds a ResultBean made of an int count and a list of ListBean entries, where each entry carries
 * many text fields, an optional CategoryBean and an int finish_num. ListBean and CategoryBean
 * implement Parcelable, so single entries can be passed through an Android Parcel. The outer class
 * and ResultBean do not implement it, so they cannot. Each Parcelable type writes its fields in a
 * fixed order in writeToParcel and reads them back in that same order in its Parcel constructor,
 * which its CREATOR calls. Those two matching orders are the only link between what is written and
 * what is read.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds one ResultBean and nothing else of its own. Because this class is not Parcelable, a whole
 * response cannot go into a Parcel; callers pass individual ListBean items instead.
 */
public class OrderFinishListBean extends BaseBean {

    /**
     * Stays null until setResult is called, so readers of getResult must allow for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * count and list are set independently, and nothing here keeps count equal to list.size().
     */
    public static class ResultBean {


        private int count;

        /**
         * getList returns this same reference rather than a copy, so changes a caller makes to the
         * returned list show up in this bean. The field is null until setList is called.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field below is written and read by position in the Parcel, not by name. Renaming a
         * field leaves the parcel layout unchanged, but adding, removing or reordering one must be
         * done identically in writeToParcel and in the Parcel constructor.
         */
        public static class ListBean implements Parcelable {


            /**
             * All of these are plain strings with no parsing or checking here. A value and its
             * matching _show field, such as price and price_show, are stored independently, and
             * neither is computed from the other.
             */
            private String id;
            private String title;
            private String summary;
            private String keywords;
            private String price;
            private String price_show;
            private String origin_price;
            private String origin_price_show;
            private String app_price;
            private String app_price_show;
            private String app_origin_price;
            private String app_origin_price_show;
            private String dot;
            private String origin_dot;
            private String commend_img;
            private String commend_img_show;
            private String operation_img;
            private String operation_img_show;
            private String head_img;
            private String head_img_show;
            private String result_img;
            private String result_img_show;
            private String order_count;
            private String order_count_show;
            private String excel_id;
            private String question_count;
            private String end_url_count;
            private String status;
            private String status_show;
            private String category_id;
            private String type;
            private String type_show;
            private String direction;
            private String pay_count;
            private String template_id;
            private String plan_order_count;

            /**
             * May be null. It goes into the Parcel as a nested Parcelable rather than as a string,
             * so its slot carries a class name as well as the contents.
             */
            private CategoryBean category;

            private String last_finish_time;

            /**
             * The only int in the entry apart from the parcel plumbing. It is 0 until set, and a
             * parcel round trip restores it exactly.
             */
            private int finish_num;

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

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_show() {
                return price_show;
            }

            public void setPrice_show(String price_show) {
                this.price_show = price_show;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public void setOrigin_price(String origin_price) {
                this.origin_price = origin_price;
            }

            public String getOrigin_price_show() {
                return origin_price_show;
            }

            public void setOrigin_price_show(String origin_price_show) {
                this.origin_price_show = origin_price_show;
            }

            public String getApp_price() {
                return app_price;
            }

            public void setApp_price(String app_price) {
                this.app_price = app_price;
            }

            public String getApp_price_show() {
                return app_price_show;
            }

            public void setApp_price_show(String app_price_show) {
                this.app_price_show = app_price_show;
            }

            public String getApp_origin_price() {
                return app_origin_price;
            }

            public void setApp_origin_price(String app_origin_price) {
                this.app_origin_price = app_origin_price;
            }

            public String getApp_origin_price_show() {
                return app_origin_price_show;
            }

            public void setApp_origin_price_show(String app_origin_price_show) {
                this.app_origin_price_show = app_origin_price_show;
            }

            public String getDot() {
                return dot;
            }

            public void setDot(String dot) {
                this.dot = dot;
            }

            public String getOrigin_dot() {
                return origin_dot;
            }

            public void setOrigin_dot(String origin_dot) {
                this.origin_dot = origin_dot;
            }

            public String getCommend_img() {
                return commend_img;
            }

            public void setCommend_img(String commend_img) {
                this.commend_img = commend_img;
            }

            public String getCommend_img_show() {
                return commend_img_show;
            }

            public void setCommend_img_show(String commend_img_show) {
                this.commend_img_show = commend_img_show;
            }

            public String getOperation_img() {
                return operation_img;
            }

            public void setOperation_img(String operation_img) {
                this.operation_img = operation_img;
            }

            public String getOperation_img_show() {
                return operation_img_show;
            }

            public void setOperation_img_show(String operation_img_show) {
                this.operation_img_show = operation_img_show;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getHead_img_show() {
                return head_img_show;
            }

            public void setHead_img_show(String head_img_show) {
                this.head_img_show = head_img_show;
            }

            public String getResult_img() {
                return result_img;
            }

            public void setResult_img(String result_img) {
                this.result_img = result_img;
            }

            public String getResult_img_show() {
                return result_img_show;
            }

            public void setResult_img_show(String result_img_show) {
                this.result_img_show = result_img_show;
            }

            public String getOrder_count() {
                return order_count;
            }

            public void setOrder_count(String order_count) {
                this.order_count = order_count;
            }

            public String getOrder_count_show() {
                return order_count_show;
            }

            public void setOrder_count_show(String order_count_show) {
                this.order_count_show = order_count_show;
            }

            public String getExcel_id() {
                return excel_id;
            }

            public void setExcel_id(String excel_id) {
                this.excel_id = excel_id;
            }

            public String getQuestion_count() {
                return question_count;
            }

            public void setQuestion_count(String question_count) {
                this.question_count = question_count;
            }

            public String getEnd_url_count() {
                return end_url_count;
            }

            public void setEnd_url_count(String end_url_count) {
                this.end_url_count = end_url_count;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus_show() {
                return status_show;
            }

            public void setStatus_show(String status_show) {
                this.status_show = status_show;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_show() {
                return type_show;
            }

            public void setType_show(String type_show) {
                this.type_show = type_show;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public String getPay_count() {
                return pay_count;
            }

            public void setPay_count(String pay_count) {
                this.pay_count = pay_count;
            }

            public String getTemplate_id() {
                return template_id;
            }

            public void setTemplate_id(String template_id) {
                this.template_id = template_id;
            }

            public String getPlan_order_count() {
                return plan_order_count;
            }

            public void setPlan_order_count(String plan_order_count) {
                this.plan_order_count = plan_order_count;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public String getLast_finish_time() {
                return last_finish_time;
            }

            public void setLast_finish_time(String last_finish_time) {
                this.last_finish_time = last_finish_time;
            }

            public int getFinish_num() {
                return finish_num;
            }

            public void setFinish_num(int finish_num) {
                this.finish_num = finish_num;
            }

            /**
             * Returns 0 because no file descriptors are carried in the parcelled contents.
             */
            @Override
            public int describeContents() {
                return 0;
            }



            /**
             * Writes 36 strings, then category, then last_finish_time, then finish_num, and the
             * constructor below must read in exactly this sequence. For example, if title were
             * written here but not read there, summary would receive the title text, every later
             * string would shift by one slot, and finish_num would be read from string data. Null
             * strings round-trip as null because writeString and readString encode null
             * explicitly.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.title);
                dest.writeString(this.summary);
                dest.writeString(this.keywords);
                dest.writeString(this.price);
                dest.writeString(this.price_show);
                dest.writeString(this.origin_price);
                dest.writeString(this.origin_price_show);
                dest.writeString(this.app_price);
                dest.writeString(this.app_price_show);
                dest.writeString(this.app_origin_price);
                dest.writeString(this.app_origin_price_show);
                dest.writeString(this.dot);
                dest.writeString(this.origin_dot);
                dest.writeString(this.commend_img);
                dest.writeString(this.commend_img_show);
                dest.writeString(this.operation_img);
                dest.writeString(this.operation_img_show);
                dest.writeString(this.head_img);
                dest.writeString(this.head_img_show);
                dest.writeString(this.result_img);
                dest.writeString(this.result_img_show);
                dest.writeString(this.order_count);
                dest.writeString(this.order_count_show);
                dest.writeString(this.excel_id);
                dest.writeString(this.question_count);
                dest.writeString(this.end_url_count);
                dest.writeString(this.status);
                dest.writeString(this.status_show);
                dest.writeString(this.category_id);
                dest.writeString(this.type);
                dest.writeString(this.type_show);
                dest.writeString(this.direction);
                dest.writeString(this.pay_count);
                dest.writeString(this.template_id);
                dest.writeString(this.plan_order_count);
                // writeParcelable records the class name before the contents. When category is
                // null it writes only a null marker, which readParcelable turns back into null, so
                // the fields after it still line up.
                dest.writeParcelable(this.category, flags);
                dest.writeString(this.last_finish_time);
                // Must stay matched with readInt at the end of the constructor; writing it as a
                // string or long here would misread it on the way back.
                dest.writeInt(this.finish_num);
            }

            /**
             * Needed because declaring the Parcel constructor removes Java's implicit no-argument
             * constructor; without it, code that builds an empty entry and then calls the setters
             * would not compile.
             */
            public ListBean() {
            }

            /**
             * Used by CREATOR to rebuild an entry. It mirrors writeToParcel step for step, and
             * each read consumes the next slot in the Parcel.
             */
            protected ListBean(Parcel in) {
                this.id = in.readString();
                this.title = in.readString();
                this.summary = in.readString();
                this.keywords = in.readString();
                this.price = in.readString();
                this.price_show = in.readString();
                this.origin_price = in.readString();
                this.origin_price_show = in.readString();
                this.app_price = in.readString();
                this.app_price_show = in.readString();
                this.app_origin_price = in.readString();
                this.app_origin_price_show = in.readString();
                this.dot = in.readString();
                this.origin_dot = in.readString();
                this.commend_img = in.readString();
                this.commend_img_show = in.readString();
                this.operation_img = in.readString();
                this.operation_img_show = in.readString();
                this.head_img = in.readString();
                this.head_img_show = in.readString();
                this.result_img = in.readString();
                this.result_img_show = in.readString();
                this.order_count = in.readString();
                this.order_count_show = in.readString();
                this.excel_id = in.readString();
                this.question_count = in.readString();
                this.end_url_count = in.readString();
                this.status = in.readString();
                this.status_show = in.readString();
                this.category_id = in.readString();
                this.type = in.readString();
                this.type_show = in.readString();
                this.direction = in.readString();
                this.pay_count = in.readString();
                this.template_id = in.readString();
                this.plan_order_count = in.readString();
                // The class loader is used to find the class whose name writeParcelable stored.
                // Passing CategoryBean's own loader lets that nested class be resolved.
                this.category = in.readParcelable(CategoryBean.class.getClassLoader());
                this.last_finish_time = in.readString();
                // Read last because finish_num is written last; moving either call alone would
                // corrupt this value.
                this.finish_num = in.readInt();
            }

            /**
             * Android looks up a public static final field named exactly CREATOR to unmarshal this
             * type, so the field's name and modifiers must not change.
             */
            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * Carries an id and a title and is parcelled as a nested object inside ListBean. Its
             * own write and read order is independent of ListBean's.
             */
            public static class CategoryBean implements Parcelable {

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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.title);
                }

                public CategoryBean() {
                }

                /**
                 * Reads id and then title, in the same order writeToParcel wrote them.
                 */
                protected CategoryBean(Parcel in) {
                    this.id = in.readString();
                    this.title = in.readString();
                }

                /**
                 * Found by name when ListBean's constructor calls readParcelable, so the field
                 * must remain public, static, final and named CREATOR.
                 */
                public static final Parcelable.Creator<CategoryBean> CREATOR = new Parcelable.Creator<CategoryBean>() {
                    @Override
                    public CategoryBean createFromParcel(Parcel source) {
                        return new CategoryBean(source);
                    }

                    @Override
                    public CategoryBean[] newArray(int size) {
                        return new CategoryBean[size];
                    }
                };
            }
        }
    }
}
