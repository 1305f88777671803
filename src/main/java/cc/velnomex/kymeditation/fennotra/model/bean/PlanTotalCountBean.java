/*
 * Models a nested result: ResultBean holds a HomeBean, which holds overall counters as strings,
 * four sub-blocks (PlanBean, MeditationBean, TogetherBean, ExamBean), a background image string
 * and an untyped tags list. None of these classes implements Parcelable or Serializable, and none
 * contains logic beyond getters and setters. Any nested object is null until set, so reaching a
 * value such as getResult().getHome().getPlan().getDays() requires each step to be non-null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

/**
 * 接口返回的数据json
 */
public class PlanTotalCountBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Wraps only the home block; getHome returns null until setHome is called.
     */
    public static class ResultBean {

        private HomeBean home;

        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        /**
         * Every counter here is a String, so code that needs arithmetic must parse it and handle
         * null or non-numeric text. A value of "12" has to become 12 by parsing before it can be
         * added to anything.
         */
        public static class HomeBean {

            private String study_days;
            private String plan_days;
            private String plan_seconds;
            private String plan_finish_count;
            private PlanBean plan;
            private MeditationBean meditation;
            private TogetherBean together;
            private ExamBean exam;
            private String consult_count;
            private String exam_count;
            private String bg_image;
            /**
             * Declared as List<Object>, so the elements have no fixed type and callers must check
             * each element's type before casting it.
             */
            private List<Object> tags;

            public String getStudy_days() {
                return study_days;
            }

            public void setStudy_days(String study_days) {
                this.study_days = study_days;
            }

            public String getPlan_days() {
                return plan_days;
            }

            public void setPlan_days(String plan_days) {
                this.plan_days = plan_days;
            }

            public String getPlan_seconds() {
                return plan_seconds;
            }

            public void setPlan_seconds(String plan_seconds) {
                this.plan_seconds = plan_seconds;
            }

            public String getPlan_finish_count() {
                return plan_finish_count;
            }

            public void setPlan_finish_count(String plan_finish_count) {
                this.plan_finish_count = plan_finish_count;
            }

            public PlanBean getPlan() {
                return plan;
            }

            public void setPlan(PlanBean plan) {
                this.plan = plan;
            }

            public MeditationBean getMeditation() {
                return meditation;
            }

            public void setMeditation(MeditationBean meditation) {
                this.meditation = meditation;
            }

            public TogetherBean getTogether() {
                return together;
            }

            public void setTogether(TogetherBean together) {
                this.together = together;
            }

            public ExamBean getExam() {
                return exam;
            }

            public void setExam(ExamBean exam) {
                this.exam = exam;
            }

            public String getConsult_count() {
                return consult_count;
            }

            public void setConsult_count(String consult_count) {
                this.consult_count = consult_count;
            }

            public String getExam_count() {
                return exam_count;
            }

            public void setExam_count(String exam_count) {
                this.exam_count = exam_count;
            }

            public String getBg_image() {
                return bg_image;
            }

            public void setBg_image(String bg_image) {
                this.bg_image = bg_image;
            }

            /**
             * Returns the list as List<?>, so through this reference callers can read elements but
             * cannot add anything other than null. The returned value is the stored list itself,
             * not a copy.
             */
            public List<?> getTags() {
                return tags;
            }

            public void setTags(List<Object> tags) {
                this.tags = tags;
            }

            /**
             * Three text counters with no conversion; they are stored independently of the
             * top-level plan_days, plan_seconds and plan_finish_count strings in HomeBean.
             */
            public static class PlanBean {

                private String days;
                private String seconds;
                private String count;

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public String getSeconds() {
                    return seconds;
                }

                public void setSeconds(String seconds) {
                    this.seconds = seconds;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }
            }

            /**
             * Has the same days, seconds and count strings as PlanBean, plus star_count. It is a
             * separate class, so a change to one does not affect the other.
             */
            public static class MeditationBean {

                private String days;
                private String seconds;
                private String count;
                private String star_count;

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public String getSeconds() {
                    return seconds;
                }

                public void setSeconds(String seconds) {
                    this.seconds = seconds;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getStar_count() {
                    return star_count;
                }

                public void setStar_count(String star_count) {
                    this.star_count = star_count;
                }
            }

            /**
             * Holds three independent text counters. Nothing here adds them up or checks them
             * against each other.
             */
            public static class TogetherBean {

                private String article_follow_count;
                private String article_zan_count;
                private String category_follow_count;

                public String getArticle_follow_count() {
                    return article_follow_count;
                }

                public void setArticle_follow_count(String article_follow_count) {
                    this.article_follow_count = article_follow_count;
                }

                public String getArticle_zan_count() {
                    return article_zan_count;
                }

                public void setArticle_zan_count(String article_zan_count) {
                    this.article_zan_count = article_zan_count;
                }

                public String getCategory_follow_count() {
                    return category_follow_count;
                }

                public void setCategory_follow_count(String category_follow_count) {
                    this.category_follow_count = category_follow_count;
                }
            }

            /**
             * count, finish_num and star_num are all strings. This finish_num is text, unlike the
             * int finish_num in other beans of this package, so it needs parsing before any
             * numeric use.
             */
            public static class ExamBean {

                private String count;
                private String finish_num;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getFinish_num() {
                    return finish_num;
                }

                public void setFinish_num(String finish_num) {
                    this.finish_num = finish_num;
                }

                public String getStar_num() {
                    return star_num;
                }

                public void setStar_num(String star_num) {
                    this.star_num = star_num;
                }

                /**
                 * Declared after its accessors, which Java allows; declaration order has no effect
                 * here.
                 */
                private String star_num;
            }
        }
    }
}
