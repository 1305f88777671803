/*
 * Carries one course inside a nested result object. The result holds texts, two images, two flags,
 * three floats with a String companion, a lesson count, lists of lessons and categories, share
 * data, and two objects of the types SKUS and SKUInfoBean from other packages. The outer class
 * adds only the result slot to what BaseBean supplies. Every accessor in ResultBean and its two
 * nested classes reads or writes a single field with no check or copy, so a list passed in or out
 * is the same instance held here.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import com.bralevex.biz_kit.pay.bean.SKUInfoBean;

import com.dalnotra.kotlin.entity.bean.plan.SKUS;

import java.util.List;

public class MeditationCourseBean extends BaseBean {

    /**
     * Stays null until setResult is called, so any chain such as getResult().getTitle() needs a
     * null check first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds the course fields. A primitive that is never set reads as its default, so an unset
     * paid reads false and an unset lesson_count reads 0, and neither can be told apart from a
     * real false or 0.
     */
    public static class ResultBean {

        private String id;
        private String title;
        private String summary;
        private String detail;
        private String bg_image;
        private String long_image;
        private boolean paid;
        private boolean is_star;
        private float dot;
        /**
         * dot and origin_dot each have a _show companion, but only origin_dot_show is a String;
         * dot_show stays a float like dot, so the two companions cannot be handled the same way.
         */
        private float dot_show;
        private float origin_dot;
        private String origin_dot_show;
        /**
         * lesson_count is stored apart from lessons and nothing here keeps them equal.
         * lessons.size() may differ from it, and lessons may be null while the count is positive.
         */
        private int lesson_count;
        private List<LessonsBean> lessons;
        private List<MeditationCourseBean.ResultBean.CategoriesBean> categories;
        private SKUS skus;
        private MeditationCourseBean.ResultBean.ShareDataBean share_data;
        /**
         * sku_info and skus are separate fields of different types; setting one leaves the other
         * untouched, and either may be null independently.
         */
        private SKUInfoBean sku_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getBg_image() {
            return bg_image;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public String getLong_image() {
            return long_image;
        }

        public void setLong_image(String long_image) {
            this.long_image = long_image;
        }

        public boolean isPaid() {
            return paid;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        /**
         * The boolean getter is named isIs_star because the is prefix is added to the field name
         * is_star; callers depend on this exact spelling.
         */
        public boolean isIs_star() {
            return is_star;
        }

        public void setIs_star(boolean is_star) {
            this.is_star = is_star;
        }

        public float getDot() {
            return dot;
        }

        public void setDot(float dot) {
            this.dot = dot;
        }

        public float getDot_show() {
            return dot_show;
        }

        public void setDot_show(float dot_show) {
            this.dot_show = dot_show;
        }

        public float getOrigin_dot() {
            return origin_dot;
        }

        public void setOrigin_dot(float origin_dot) {
            this.origin_dot = origin_dot;
        }

        public String getOrigin_dot_show() {
            return origin_dot_show;
        }

        public void setOrigin_dot_show(String origin_dot_show) {
            this.origin_dot_show = origin_dot_show;
        }

        public int getLesson_count() {
            return lesson_count;
        }

        public void setLesson_count(int lesson_count) {
            this.lesson_count = lesson_count;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing lessons through it
         * changes this bean.
         */
        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public void setLessons(List<LessonsBean> lessons) {
            this.lessons = lessons;
        }

        public List<MeditationCourseBean.ResultBean.CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<MeditationCourseBean.ResultBean.CategoriesBean> categories) {
            this.categories = categories;
        }

        public SKUS getSkus() {
            return skus;
        }

        public void setSkus(SKUS skus) {
            this.skus = skus;
        }

        public MeditationCourseBean.ResultBean.ShareDataBean getShare_data() {
            return share_data;
        }

        public void setShare_data(MeditationCourseBean.ResultBean.ShareDataBean share_data) {
            this.share_data = share_data;
        }

        /**
         * Category entry whose id is an int, while the course id is a String, so the two kinds of
         * id cannot be compared directly.
         */
        public static class CategoriesBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Four independent strings, each null until its setter runs; the course's own title and
         * summary are separate fields and are not copied in here.
         */
        public static class ShareDataBean {

            private String title;
            private String summary;
            private String image;
            private String url;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
