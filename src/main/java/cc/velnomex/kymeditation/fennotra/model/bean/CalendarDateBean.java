/*
 * Models a calendar response as a tree: a list of ResultBean sections, each with a String title
 * and id, an int type, an optional share subject and a list of ListBean items. Each ListBean
 * carries an int type, several boolean flags and a set of optional sub-objects (news, audio,
 * meditation, checklist, exam, writing, input, card, cert, sub plan), so a reader checks the type
 * or tests which sub-object is non-null. Of the nested classes declared here, only CertBean
 * implements Parcelable, so it alone can be written to a Parcel on its own. Object and list fields
 * start as null until set, and primitives default to 0 or false.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CalendarDateBean extends BaseBean {

    /**
     * Null until set; a null list and an empty list are separate states that a reader has to check
     * for separately.
     */
    private List<CalendarDateBean.ResultBean> result;

    public List<CalendarDateBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<CalendarDateBean.ResultBean> result) {
        this.result = result;
    }

    /**
     * One calendar section; its type is a raw int and this class defines no constants for it.
     */
    public static class ResultBean {

        private int type;
        private String title;
        /**
         * This id is a String, while NewsBean.id is an int, so the two cannot be compared without
         * conversion.
         */
        private String id;
        /**
         * Optional; share and its subject can each be null, so reaching the subject title takes
         * two null checks.
         */
        private CalendarDateBean.ResultBean.ShareBean share;
        /**
         * getList returns the stored list object itself, so changes made through it alter this
         * bean.
         */
        private List<CalendarDateBean.ResultBean.ListBean> list;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CalendarDateBean.ResultBean.ShareBean getShare() {
            return share;
        }

        public void setShare(CalendarDateBean.ResultBean.ShareBean share) {
            this.share = share;
        }

        public List<CalendarDateBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<CalendarDateBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        /**
         * One calendar item. Nothing in this class ties the type value to which sub-object is
         * filled, so any or none of the sub-object fields may be non-null.
         */
        public static class ListBean {

            private String subjectName;
            private String subjectId;
            private String planId;
            /**
             * Boolean flags default to false when never set, so an unset flag cannot be told apart
             * from an explicit false.
             */
            private boolean mini;
            private CalendarDateBean.ResultBean.ListBean.SubPlanBean sub_plan;
            private boolean last;
            private int type;
            private CalendarDateBean.ResultBean.ListBean.NewsBean news;
            private CalendarDateBean.ResultBean.ListBean.AudioBean audio;
            private CalendarDateBean.ResultBean.ListBean.MeditationBean meditation;
            /**
             * check_list and card use the top-level ChecklistBean and CardBean rather than nested
             * classes; ChecklistBean is Parcelable and can be passed on its own.
             */
            private ChecklistBean check_list;
            private CalendarDateBean.ResultBean.ListBean.ExamBean exam;
            private CalendarDateBean.ResultBean.ListBean.WritingBean writing;
            private CalendarDateBean.ResultBean.ListBean.InputBean input;
            private CardBean card;
            /**
             * CertBean is the only nested type here that can be written to a Parcel.
             */
            private CalendarDateBean.ResultBean.ListBean.CertBean cert;
            private boolean star;
            private boolean end;
            /**
             * This title is a boolean flag read through isTitle, unlike ResultBean.title, which is
             * a String.
             */
            private boolean title;

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public boolean isMini() {
                return mini;
            }

            public void setMini(boolean mini) {
                this.mini = mini;
            }

            public CalendarDateBean.ResultBean.ListBean.SubPlanBean getSub_plan() {
                return sub_plan;
            }

            public void setSub_plan(CalendarDateBean.ResultBean.ListBean.SubPlanBean sub_plan) {
                this.sub_plan = sub_plan;
            }

            public boolean isLast() {
                return last;
            }

            public void setLast(boolean last) {
                this.last = last;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public CalendarDateBean.ResultBean.ListBean.NewsBean getNews() {
                return news;
            }

            public void setNews(CalendarDateBean.ResultBean.ListBean.NewsBean news) {
                this.news = news;
            }

            public CalendarDateBean.ResultBean.ListBean.AudioBean getAudio() {
                return audio;
            }

            public void setAudio(CalendarDateBean.ResultBean.ListBean.AudioBean audio) {
                this.audio = audio;
            }

            public CalendarDateBean.ResultBean.ListBean.MeditationBean getMeditation() {
                return meditation;
            }

            public void setMeditation(CalendarDateBean.ResultBean.ListBean.MeditationBean meditation) {
                this.meditation = meditation;
            }

            public ChecklistBean getCheck_list() {
                return check_list;
            }

            public void setCheck_list(ChecklistBean check_list) {
                this.check_list = check_list;
            }

            public CalendarDateBean.ResultBean.ListBean.ExamBean getExam() {
                return exam;
            }

            public void setExam(CalendarDateBean.ResultBean.ListBean.ExamBean exam) {
                this.exam = exam;
            }

            public CalendarDateBean.ResultBean.ListBean.WritingBean getWriting() {
                return writing;
            }

            public void setWriting(CalendarDateBean.ResultBean.ListBean.WritingBean writing) {
                this.writing = writing;
            }

            public CalendarDateBean.ResultBean.ListBean.InputBean getInput() {
                return input;
            }

            public void setInput(CalendarDateBean.ResultBean.ListBean.InputBean input) {
                this.input = input;
            }

            public CardBean getCard() {
                return card;
            }

            public void setCard(CardBean card) {
                this.card = card;
            }

            public CalendarDateBean.ResultBean.ListBean.CertBean getCert() {
                return cert;
            }

            public void setCert(CalendarDateBean.ResultBean.ListBean.CertBean cert) {
                this.cert = cert;
            }

            public boolean isStar() {
                return star;
            }

            public void setStar(boolean star) {
                this.star = star;
            }

            public boolean isEnd() {
                return end;
            }

            public void setEnd(boolean end) {
                this.end = end;
            }

            public boolean isTitle() {
                return title;
            }

            public void setTitle(boolean title) {
                this.title = title;
            }

            /**
             * Holds a title and url as plain Strings; this class does no checking of the url.
             */
            public static class AudioBean {

                private String title;
                private String url;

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
             * Parcelable certificate data; writeToParcel and the Parcel constructor must handle
             * the fields in the same order with matching calls, or values shift into the wrong
             * fields on reading.
             */
            public static class CertBean implements Parcelable {

                /**
                 * date is a boxed Long, so it can be null, whereas a primitive long would default
                 * to 0.
                 */
                private Long date;
                private String plan_title;
                /**
                 * sub_plan_count is kept as a String, so callers parse it if they need a number.
                 */
                private String sub_plan_count;
                private String summary;

                public Long getDate() {
                    return date;
                }

                public void setDate(Long date) {
                    this.date = date;
                }

                public String getPlan_title() {
                    return plan_title;
                }

                public void setPlan_title(String plan_title) {
                    this.plan_title = plan_title;
                }

                public String getSub_plan_count() {
                    return sub_plan_count;
                }

                public void setSub_plan_count(String sub_plan_count) {
                    this.sub_plan_count = sub_plan_count;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                /**
                 * Leaves every field null. It is public so callers can build an instance and fill
                 * it through the setters, while the Parcel constructor is protected.
                 */
                public CertBean() {
                }

                /**
                 * Returns 0 because writeToParcel writes no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeValue stores a type tag with the value, so a null date is written and
                    // later read back as null; writeLong would fail on a null Long when unboxing
                    // it.
                    dest.writeValue(this.date);
                    // The Strings follow in a fixed order: plan_title, sub_plan_count, summary.
                    // writeString also accepts null.
                    dest.writeString(this.plan_title);
                    dest.writeString(this.sub_plan_count);
                    dest.writeString(this.summary);
                }

                /**
                 * Rebuilds a CertBean by reading in exactly the order writeToParcel wrote: date,
                 * plan_title, sub_plan_count, summary.
                 */
                protected CertBean(Parcel in) {
                    // readValue takes a class loader to resolve the stored tag; for a written Long
                    // the cast succeeds, and a written null comes back as null.
                    this.date = (Long) in.readValue(Long.class.getClassLoader());
                    this.plan_title = in.readString();
                    this.sub_plan_count = in.readString();
                    this.summary = in.readString();
                }

                /**
                 * Android finds this field by name when unparceling, so it must stay public,
                 * static, final and named CREATOR.
                 */
                public static final Creator<CertBean> CREATOR = new Creator<CertBean>() {
                    @Override
                    public CertBean createFromParcel(Parcel source) {
                        return new CertBean(source);
                    }

                    @Override
                    public CertBean[] newArray(int size) {
                        return new CertBean[size];
                    }
                };
            }

            /**
             * Carries only order_id, stored as a String.
             */
            public static class ExamBean {

                private String order_id;

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }
            }

            /**
             * InputBean declares no fields, so an instance carries no data beyond being non-null.
             */
            public static class InputBean {
            }

            /**
             * Like InputBean, this class has no fields and carries no data beyond being non-null.
             */
            public static class MeditationBean {
            }

            /**
             * The id is an int that defaults to 0 when unset.
             */
            public static class NewsBean {

                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * index is an int defaulting to 0, so an unset index cannot be told apart from index
             * 0.
             */
            public static class SubPlanBean {

                private String title;
                private int index;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }
            }

            /**
             * Like InputBean, this class declares no fields.
             */
            public static class WritingBean {
            }
        }

        /**
         * Wraps one SubjectBean, which may itself be null.
         */
        public static class ShareBean {

            private CalendarDateBean.ResultBean.ShareBean.SubjectBean subject;

            public CalendarDateBean.ResultBean.ShareBean.SubjectBean getSubject() {
                return subject;
            }

            public void setSubject(CalendarDateBean.ResultBean.ShareBean.SubjectBean subject) {
                this.subject = subject;
            }

            /**
             * Subject id and title, both Strings that may be null.
             */
            public static class SubjectBean {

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
}
