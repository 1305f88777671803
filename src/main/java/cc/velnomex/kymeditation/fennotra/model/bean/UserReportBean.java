/*
 * Models a report as a tree of mutable objects: a status string and one ResultBean, which holds an
 * ExamBean with its TemplateBean and ParamsBean, plus lists of AnswersBean, EndUrlsBean and
 * BodyBean, each BodyBean holding a GraphBean and lists of RulesBean and ReportBean. Every method
 * is a getter that returns a field or a setter that overwrites it, so nothing is computed,
 * validated or defaulted beyond Java's zero and null. Calls may come in any order, and levels are
 * joined only by references. Walking down, e.g. getResult().getExam().getTemplate().getParams(),
 * throws a NullPointerException at the first link never set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

/**
 * @Description 量表报告数据Bean
 */
public class UserReportBean {

    /**
     * Held as free text, so whatever string is supplied is kept as is. Nothing here maps it to a
     * fixed set of values or relates it to the content of result.
     */
    private String status;
    /**
     * Root of all nested report data. It reads null until setResult is called, so code reaching
     * into exam, answers or body through getResult() must check it first.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Keeps the caller's ResultBean reference rather than a copy, so later changes made through
     * that object show up here too. Passing null clears the result again.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Per-report record: identifiers, display strings, two int timestamps each paired with a
     * preformatted _show string, one ExamBean and three lists. It is reached only through
     * UserReportBean.getResult, and every part of it can be replaced independently through its
     * setter.
     */
    public static class ResultBean {

        /**
         * order_id and user_id are Strings while exam_id is an int. exam_id can be compared
         * directly with ExamBean.id or EndUrlsBean.exam_id, but the two String ids need parsing
         * before any numeric comparison.
         */
        private String order_id;
        private int exam_id;
        private String user_id;
        private String nickname;
        private String avatar;
        /**
         * A raw value and its _show twin are separate fields: setting avatar leaves avatar_show
         * untouched and the reverse. A caller that changes one and reads the other sees stale
         * data. The same holds for every _show pair in this file.
         */
        private String avatar_show;
        private ExamBean exam;
        /**
         * A 32-bit int, so the largest value it can hold is 2147483647. create_time_show is a
         * separate String and is not computed from this value anywhere here.
         */
        private int create_time;
        private String create_time_show;
        /**
         * Same int range as create_time and just as independent of its _show string. No ordering
         * between finish_time and create_time is enforced here, and either may stay at its default
         * of 0.
         */
        private int finish_time;
        private String finish_time_show;
        /**
         * An int code with no constants or checks attached in this class, so any integer is
         * accepted. An unset value reads 0, which cannot be told apart from an explicit 0.
         */
        private int platform_source;
        private String token;
        /**
         * The three lists are kept by reference: setAnswers, setEnd_urls and setBody store the
         * caller's list object, and the getters hand that same object back. Adding or removing
         * elements through either side changes what this bean holds.
         */
        private List<AnswersBean> answers;
        private List<EndUrlsBean> end_urls;
        /**
         * Each BodyBean is one report section with its own graph, rules and report data. Elements
         * keep whatever order the list was given in, since nothing here sorts them, not even by
         * group_index.
         */
        private List<BodyBean> body;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getExam_id() {
            return exam_id;
        }

        public void setExam_id(int exam_id) {
            this.exam_id = exam_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar_show() {
            return avatar_show;
        }

        public void setAvatar_show(String avatar_show) {
            this.avatar_show = avatar_show;
        }

        public ExamBean getExam() {
            return exam;
        }

        public void setExam(ExamBean exam) {
            this.exam = exam;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time_show() {
            return create_time_show;
        }

        public void setCreate_time_show(String create_time_show) {
            this.create_time_show = create_time_show;
        }

        public int getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(int finish_time) {
            this.finish_time = finish_time;
        }

        public String getFinish_time_show() {
            return finish_time_show;
        }

        public void setFinish_time_show(String finish_time_show) {
            this.finish_time_show = finish_time_show;
        }

        public int getPlatform_source() {
            return platform_source;
        }

        public void setPlatform_source(int platform_source) {
            this.platform_source = platform_source;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Returns null rather than an empty list when setAnswers was never called, so a loop over
         * the result needs a null check first. getBody and getEnd_urls behave the same way.
         */
        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
        }

        public List<BodyBean> getBody() {
            return body;
        }

        public void setBody(List<BodyBean> body) {
            this.body = body;
        }

        public List<EndUrlsBean> getEnd_urls() {
            return end_urls;
        }

        public void setEnd_urls(List<EndUrlsBean> end_urls) {
            this.end_urls = end_urls;
        }

        /**
         * Exam description nested inside each result: text fields, price values, image strings
         * each with a _show twin, counters, int status and type codes with String _show text, and
         * a TemplateBean reached through template.
         */
        public static class ExamBean {

            private int id;
            private String title;
            private String summary;
            private String keywords;
            /**
             * The field is a primitive double even though getPrice and setPrice use the boxed
             * Double type. Unset, it reads 0.0.
             */
            private double price;
            /**
             * Unlike origin_price_show, app_price_show and app_origin_price_show, which are
             * doubles, this _show field is a String. It can hold any text, while the other three
             * can hold only numbers.
             */
            private String price_show;
            private double origin_price;
            private double origin_price_show;
            private double app_price;
            private double app_price_show;
            private double app_origin_price;
            private double app_origin_price_show;
            /**
             * dot and origin_dot are Strings, while the price fields next to them are doubles, so
             * they are never used in any arithmetic here.
             */
            private String dot;
            private String origin_dot;
            /**
             * Each image below comes as a raw and a _show String, stored independently like avatar
             * and avatar_show in ResultBean. None of them is parsed or checked.
             */
            private String commend_img;
            private String commend_img_show;
            private String operation_img;
            private String operation_img_show;
            private String mp_img;
            private String mp_img_show;
            private String app_img;
            private String app_img_show;
            private String head_img;
            private String head_img_show;
            private String result_img;
            private String result_img_show;
            /**
             * order_count is an int while order_count_show is a String. For example, setting
             * order_count to 12 leaves order_count_show as it was, null if never set.
             */
            private int order_count;
            private String order_count_show;
            private int excel_id;
            /**
             * These counts are stored as given. Nothing here ties question_count to the size of
             * ResultBean.answers or end_url_count to the size of ResultBean.end_urls, so read the
             * lists themselves when their length matters.
             */
            private int question_count;
            private int end_url_count;
            /**
             * This status is an int, while UserReportBean.status is a String. They are unrelated
             * fields that happen to share a name at different levels of the tree.
             */
            private int status;
            private String status_show;
            private int category_id;
            private int type;
            private String type_show;
            private int direction;
            private int pay_count;
            /**
             * template_id and template.id are separate ints, and nothing here keeps them equal.
             * Setting a new TemplateBean does not update template_id.
             */
            private int template_id;
            private int plan_order_count;
            private String detail;
            /**
             * report_params is held as a plain String and is never parsed here.
             * report_params_show_source is an int stored beside it, with no link between the two
             * enforced.
             */
            private String report_params;
            private int report_params_show_source;
            private String result_summary;
            private String result_question_tip;
            private TemplateBean template;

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

            /**
             * Boxes the primitive field into a new Double on each call, so the result is never
             * null. Comparing two results with == compares box identity, not value; use equals or
             * doubleValue.
             */
            public Double getPrice() {
                return price;
            }

            /**
             * Unboxes the argument into the primitive field. Passing null therefore throws a
             * NullPointerException here instead of storing null.
             */
            public void setPrice(Double value) {
                this.price = value;
            }

            public String getPrice_show() {
                return price_show;
            }

            public void setPrice_show(String price_show) {
                this.price_show = price_show;
            }

            public double getOrigin_price() {
                return origin_price;
            }

            public void setOrigin_price(double origin_price) {
                this.origin_price = origin_price;
            }

            /**
             * Returns a double although the name ends in _show, unlike getPrice_show, which
             * returns a String.
             */
            public double getOrigin_price_show() {
                return origin_price_show;
            }

            public void setOrigin_price_show(double origin_price_show) {
                this.origin_price_show = origin_price_show;
            }

            public double getApp_price() {
                return app_price;
            }

            public void setApp_price(double app_price) {
                this.app_price = app_price;
            }

            public double getApp_price_show() {
                return app_price_show;
            }

            public void setApp_price_show(double app_price_show) {
                this.app_price_show = app_price_show;
            }

            public double getApp_origin_price() {
                return app_origin_price;
            }

            public void setApp_origin_price(double app_origin_price) {
                this.app_origin_price = app_origin_price;
            }

            public double getApp_origin_price_show() {
                return app_origin_price_show;
            }

            public void setApp_origin_price_show(double app_origin_price_show) {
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

            public String getMp_img() {
                return mp_img;
            }

            public void setMp_img(String mp_img) {
                this.mp_img = mp_img;
            }

            public String getMp_img_show() {
                return mp_img_show;
            }

            public void setMp_img_show(String mp_img_show) {
                this.mp_img_show = mp_img_show;
            }

            public String getApp_img() {
                return app_img;
            }

            public void setApp_img(String app_img) {
                this.app_img = app_img;
            }

            public String getApp_img_show() {
                return app_img_show;
            }

            public void setApp_img_show(String app_img_show) {
                this.app_img_show = app_img_show;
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

            public int getOrder_count() {
                return order_count;
            }

            public void setOrder_count(int order_count) {
                this.order_count = order_count;
            }

            public String getOrder_count_show() {
                return order_count_show;
            }

            public void setOrder_count_show(String order_count_show) {
                this.order_count_show = order_count_show;
            }

            public int getExcel_id() {
                return excel_id;
            }

            public void setExcel_id(int excel_id) {
                this.excel_id = excel_id;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public void setQuestion_count(int question_count) {
                this.question_count = question_count;
            }

            public int getEnd_url_count() {
                return end_url_count;
            }

            public void setEnd_url_count(int end_url_count) {
                this.end_url_count = end_url_count;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatus_show() {
                return status_show;
            }

            public void setStatus_show(String status_show) {
                this.status_show = status_show;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getType_show() {
                return type_show;
            }

            public void setType_show(String type_show) {
                this.type_show = type_show;
            }

            public int getDirection() {
                return direction;
            }

            public void setDirection(int direction) {
                this.direction = direction;
            }

            public int getPay_count() {
                return pay_count;
            }

            public void setPay_count(int pay_count) {
                this.pay_count = pay_count;
            }

            public int getTemplate_id() {
                return template_id;
            }

            public void setTemplate_id(int template_id) {
                this.template_id = template_id;
            }

            public int getPlan_order_count() {
                return plan_order_count;
            }

            public void setPlan_order_count(int plan_order_count) {
                this.plan_order_count = plan_order_count;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getReport_params() {
                return report_params;
            }

            public void setReport_params(String report_params) {
                this.report_params = report_params;
            }

            public int getReport_params_show_source() {
                return report_params_show_source;
            }

            public void setReport_params_show_source(int report_params_show_source) {
                this.report_params_show_source = report_params_show_source;
            }

            public String getResult_summary() {
                return result_summary;
            }

            public void setResult_summary(String result_summary) {
                this.result_summary = result_summary;
            }

            public String getResult_question_tip() {
                return result_question_tip;
            }

            public void setResult_question_tip(String result_question_tip) {
                this.result_question_tip = result_question_tip;
            }

            /**
             * Returns null when no template was set. Code going on to getParams() or getColor()
             * needs a check at this step.
             */
            public TemplateBean getTemplate() {
                return template;
            }

            public void setTemplate(TemplateBean template) {
                this.template = template;
            }

            /**
             * Display settings attached to an exam: an int id, title, colour and background given
             * as Strings, and a ParamsBean. It is reached only through ExamBean.getTemplate.
             */
            public static class TemplateBean {

                private int id;
                private String title;
                /**
                 * Kept as a String, so whatever colour format is supplied is stored unchanged; no
                 * parsing or checking happens here.
                 */
                private String color;
                private String bg_url;
                /**
                 * This params is a nested ParamsBean object. BodyBean.params and
                 * ExamBean.report_params, by contrast, are plain Strings.
                 */
                private ParamsBean params;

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

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getBg_url() {
                    return bg_url;
                }

                public void setBg_url(String bg_url) {
                    this.bg_url = bg_url;
                }

                public ParamsBean getParams() {
                    return params;
                }

                public void setParams(ParamsBean params) {
                    this.params = params;
                }

                /**
                 * Holds three Strings. Its template field is text, while ExamBean.template is a
                 * TemplateBean object, so the same name means a different type at each level.
                 */
                public static class ParamsBean {

                    private String icon_url;
                    private String icon_bottom_color;
                    private String template;

                    public String getIcon_bottom_color() {
                        return icon_bottom_color;
                    }

                    public void setIcon_bottom_color(String icon_bottom_color) {
                        this.icon_bottom_color = icon_bottom_color;
                    }

                    public String getIcon_url() {
                        return icon_url;
                    }

                    public void setIcon_url(String icon_url) {
                        this.icon_url = icon_url;
                    }

                    public String getTemplate() {
                        return template;
                    }

                    public void setTemplate(String template) {
                        this.template = template;
                    }
                }
            }
        }

        /**
         * One submitted answer: a question and the chosen option, each as an int id plus a title
         * String, and an int score. Nothing here stops two entries in ResultBean.answers from
         * sharing a question_id.
         */
        public static class AnswersBean {

            private int question_id;
            private String question_title;
            private int option_id;
            private String option_title;
            /**
             * An int, so a fractional score cannot be stored here, unlike ReportBean.result_score,
             * which is a float. An unset score reads 0, the same as an explicit zero.
             */
            private int score;

            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public void setQuestion_title(String question_title) {
                this.question_title = question_title;
            }

            public int getOption_id() {
                return option_id;
            }

            public void setOption_id(int option_id) {
                this.option_id = option_id;
            }

            public String getOption_title() {
                return option_title;
            }

            public void setOption_title(String option_title) {
                this.option_title = option_title;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * A titled URL tied to an exam through exam_id. The url stays a String and is never parsed
         * or checked.
         */
        public static class EndUrlsBean {

            private int id;
            /**
             * Repeats an exam id in each element. It is not compared with ResultBean.exam_id
             * anywhere here, so the two can differ.
             */
            private int exam_id;
            private String title;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getExam_id() {
                return exam_id;
            }

            public void setExam_id(int exam_id) {
                this.exam_id = exam_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One report section: headings and text, several int codes, paired name and suffix
         * strings, a GraphBean, and rules and report lists. Every part is set and read
         * independently; no field is computed from another.
         */
        public static class BodyBean {


            private int group_index;
            private String title;
            private String sub_title;
            private String name;
            /**
             * graph_type, the type field further down and GraphBean.type are three separate ints.
             * Setting one leaves the other two as they were.
             */
            private int graph_type;
            private int dimension;
            private String note;
            private int person_number;
            private String content;
            /**
             * content is a String and content_show_source an int stored beside it. Neither is
             * derived from the other, and both keep their defaults of null and 0 until set.
             */
            private int content_show_source;
            private String summary;
            /**
             * one_name with one_suffix and two_name with two_suffix form two parallel String
             * pairs. Each is set on its own, with no checks tying a name to its suffix.
             */
            private String one_name;
            private String one_suffix;
            private String two_name;
            private String two_suffix;
            private int gap_bottom;
            private String params;
            private int type;
            /**
             * An int rather than a boolean, so any integer is accepted, not only 0 and 1. An unset
             * value reads 0.
             */
            private int show_score;
            /**
             * BodyBean keeps its own graph_max_score String as well as the one inside graph; they
             * are independent fields and may differ. As text, it must be parsed before any numeric
             * comparison with scores.
             */
            private String graph_max_score;
            private String report_title;
            private GraphBean graph;
            private List<RulesBean> rules;
            /**
             * Both lists follow the same reference rule as the lists in ResultBean: the setter
             * keeps the caller's list and the getter returns it unchanged, or null if never set.
             */
            private List<ReportBean> report;


            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getGroup_index() {
                return group_index;
            }

            public void setGroup_index(int group_index) {
                this.group_index = group_index;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGraph_type() {
                return graph_type;
            }

            public void setGraph_type(int graph_type) {
                this.graph_type = graph_type;
            }

            public int getDimension() {
                return dimension;
            }

            public void setDimension(int dimension) {
                this.dimension = dimension;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public int getPerson_number() {
                return person_number;
            }

            public void setPerson_number(int person_number) {
                this.person_number = person_number;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getContent_show_source() {
                return content_show_source;
            }

            public void setContent_show_source(int content_show_source) {
                this.content_show_source = content_show_source;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getOne_name() {
                return one_name;
            }

            public void setOne_name(String one_name) {
                this.one_name = one_name;
            }

            public String getOne_suffix() {
                return one_suffix;
            }

            public void setOne_suffix(String one_suffix) {
                this.one_suffix = one_suffix;
            }

            public String getTwo_name() {
                return two_name;
            }

            public void setTwo_name(String two_name) {
                this.two_name = two_name;
            }

            public String getTwo_suffix() {
                return two_suffix;
            }

            public void setTwo_suffix(String two_suffix) {
                this.two_suffix = two_suffix;
            }

            public int getGap_bottom() {
                return gap_bottom;
            }

            public void setGap_bottom(int gap_bottom) {
                this.gap_bottom = gap_bottom;
            }

            public String getParams() {
                return params;
            }

            public void setParams(String params) {
                this.params = params;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getShow_score() {
                return show_score;
            }

            public void setShow_score(int show_score) {
                this.show_score = show_score;
            }

            public String getGraph_max_score() {
                return graph_max_score;
            }

            public void setGraph_max_score(String graph_max_score) {
                this.graph_max_score = graph_max_score;
            }

            public String getReport_title() {
                return report_title;
            }

            public void setReport_title(String report_title) {
                this.report_title = report_title;
            }

            public GraphBean getGraph() {
                return graph;
            }

            public void setGraph(GraphBean graph) {
                this.graph = graph;
            }

            public List<RulesBean> getRules() {
                return rules;
            }

            public void setRules(List<RulesBean> rules) {
                this.rules = rules;
            }

            public List<ReportBean> getReport() {
                return report;
            }

            public void setReport(List<ReportBean> report) {
                this.report = report;
            }

            /**
             * Graph settings for one section: an int type, a message String and a further
             * graph_max_score String, all stored as given.
             */
            public static class GraphBean {

                private int type;
                private String message;
                private String graph_max_score;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getGraph_max_score() {
                    return graph_max_score;
                }

                public void setGraph_max_score(String graph_max_score) {
                    this.graph_max_score = graph_max_score;
                }
            }

            /**
             * Holds a rule_id, int min and max score values, a count and a list of ResultsBean
             * entries.
             */
            public static class RulesBean {

                private int rule_id;
                private int max_score;
                private int min_score;
                private int count;
                private List<ResultsBean> results;

                /**
                 * One result entry under a rule: an int id and count, with name and graph_index
                 * held as Strings.
                 */
                public static class ResultsBean {

                    private int id;
                    private String name;
                    /**
                     * Stored as text, like ReportBean.result_graph_index and rule_graph_index_max,
                     * so any numeric use needs parsing first. A value that does not parse is never
                     * caught here.
                     */
                    private String graph_index;
                    private int count;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getGraph_index() {
                        return graph_index;
                    }

                    public void setGraph_index(String graph_index) {
                        this.graph_index = graph_index;
                    }

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }
                }
            }

            /**
             * Flat row pairing a rule with one result: the rule_* fields describe the rule and its
             * score bounds, the result_* fields the result's text, image, score and count. Both
             * halves are set independently; nothing here checks that they belong together.
             */
            public static class ReportBean {

                private int rule_id;
                private String rule_name;
                /**
                 * The bounds are ints while result_score is a float, so a score of 7.5 can sit
                 * between bounds 5 and 10 but could not be stored as a bound itself. Nothing here
                 * checks that the score lies inside the bounds.
                 */
                private int rule_min_score;
                private int rule_max_score;
                private String rule_graph_index_max;
                private int result_id;
                private String result_tag;
                private String result_name;
                private String result_summary;
                private String result_optional_summary;
                private String result_img;
                private String result_img_show;
                /**
                 * A float keeps about seven significant decimal digits, so a value such as 0.1 is
                 * stored as the nearest float, not exactly. Compare with a tolerance rather than
                 * with ==.
                 */
                private float result_score;
                private String result_graph_index;
                private int result_count;
                /**
                 * The left and right scores are Strings and result_is_left_closed is an int. None
                 * of them is parsed or compared here, and no relation to rule_min_score or
                 * rule_max_score is enforced.
                 */
                private String result_left_score;
                private String result_right_score;
                private int result_is_left_closed;

                public int getRule_id() {
                    return rule_id;
                }

                public void setRule_id(int rule_id) {
                    this.rule_id = rule_id;
                }

                public int getRule_min_score() {
                    return rule_min_score;
                }

                public void setRule_min_score(int rule_min_score) {
                    this.rule_min_score = rule_min_score;
                }

                public int getRule_max_score() {
                    return rule_max_score;
                }

                public void setRule_max_score(int rule_max_score) {
                    this.rule_max_score = rule_max_score;
                }

                public String getRule_graph_index_max() {
                    return rule_graph_index_max;
                }

                public void setRule_graph_index_max(String rule_graph_index_max) {
                    this.rule_graph_index_max = rule_graph_index_max;
                }

                public String getRule_name() {
                    return rule_name;
                }

                public void setRule_name(String rule_name) {
                    this.rule_name = rule_name;
                }

                public int getResult_id() {
                    return result_id;
                }

                public void setResult_id(int result_id) {
                    this.result_id = result_id;
                }

                public String getResult_tag() {
                    return result_tag;
                }

                public void setResult_tag(String result_tag) {
                    this.result_tag = result_tag;
                }

                public String getResult_name() {
                    return result_name;
                }

                public void setResult_name(String result_name) {
                    this.result_name = result_name;
                }

                public String getResult_summary() {
                    return result_summary;
                }

                public void setResult_summary(String result_summary) {
                    this.result_summary = result_summary;
                }

                public String getResult_optional_summary() {
                    return result_optional_summary;
                }

                public void setResult_optional_summary(String result_optional_summary) {
                    this.result_optional_summary = result_optional_summary;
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

                public float getResult_score() {
                    return result_score;
                }

                public void setResult_score(float result_score) {
                    this.result_score = result_score;
                }

                public String getResult_graph_index() {
                    return result_graph_index;
                }

                public void setResult_graph_index(String result_graph_index) {
                    this.result_graph_index = result_graph_index;
                }

                public int getResult_count() {
                    return result_count;
                }

                public void setResult_count(int result_count) {
                    this.result_count = result_count;
                }

                public String getResult_left_score() {
                    return result_left_score;
                }

                public void setResult_left_score(String result_left_score) {
                    this.result_left_score = result_left_score;
                }

                public String getResult_right_score() {
                    return result_right_score;
                }

                public void setResult_right_score(String result_right_score) {
                    this.result_right_score = result_right_score;
                }

                /**
                 * Returns the raw int as stored, not a boolean. An unset value reads 0, so code
                 * testing it must treat a missing value the same as an explicit 0.
                 */
                public int getResult_is_left_closed() {
                    return result_is_left_closed;
                }

                public void setResult_is_left_closed(int result_is_left_closed) {
                    this.result_is_left_closed = result_is_left_closed;
                }
            }
        }
    }
}
