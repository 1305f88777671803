/*
 * One response of the gift list, nested as result, then list, then entries. Each entry holds the
 * gift with its id and skus, the activity name and the created_at text. Every getter returns the
 * field as read, so a part missing from the response stays null rather than empty. Field names
 * such as created_at and target_id are spelled like response keys. A reflective JSON reader
 * matching by field name would stop filling a field that is renamed.
 */
package com.dalnotra.kotlin.commom.bean;

import com.dalnotra.kotlin.base.BaseBean;

import java.util.List;

/**
 * Description: 我的礼物: each gift received in an activity, with the products (skus) it holds.
 */
public class MyGiftListBean extends BaseBean {
    /**
     * Null until set; callers must check it before reaching the list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null when absent, not an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private GiftBean gift;
            private ActivityBean activity;
            /**
             * Kept as the raw text; nothing here parses it into a date.
             */
            private String created_at;

            public GiftBean getGift() {
                return gift;
            }

            public void setGift(GiftBean gift) {
                this.gift = gift;
            }

            public ActivityBean getActivity() {
                return activity;
            }

            public void setActivity(ActivityBean activity) {
                this.activity = activity;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public static class GiftBean {
                private int id;
                /**
                 * One gift can hold several products; each SkusBean is one of them.
                 */
                private List<SkusBean> skus;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public List<SkusBean> getSkus() {
                    return skus;
                }

                public void setSkus(List<SkusBean> skus) {
                    this.skus = skus;
                }

                public static class SkusBean {
                    private int id;
                    /**
                     * An int code; EOrderProduceType lists keys of sku types (1, 2, 3 and 8), and
                     * a code outside them has no enum match there.
                     */
                    private int type;
                    /**
                     * The id of the item this sku points to; what kind of item depends on type.
                     */
                    private int target_id;
                    private String image;
                    private String title;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public int getTarget_id() {
                        return target_id;
                    }

                    public void setTarget_id(int target_id) {
                        this.target_id = target_id;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Only the activity's name is kept from it.
             */
            public static class ActivityBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
