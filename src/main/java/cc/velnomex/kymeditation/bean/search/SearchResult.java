/*
 * Bundles one search response as a single Parcelable. It holds a count for each of nine categories
 * (topic, group, news, course, user, exam, meditation, plan, subject) and one list for each
 * category. Counts and lists are separate fields, so a count need not equal its list's size.
 * topic, group and news share the TopicDetailModel element type. Eight lists travel as typed lists
 * through their CREATORs; subject alone goes through writeList/readArrayList, which tags each
 * element with its type, so its elements must be values that Parcel.writeValue accepts.
 */
package cc.velnomex.kymeditation.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.SearchTopicBean;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

import java.util.List;

public class SearchResult implements Parcelable {


    /**
     * Category totals stay 0 when the no-arg constructor is used and no setter is called.
     */
    private int topic_count;
    private int group_count;
    private int news_count;
    private int course_count;
    private int user_count;
    private int exam_count;
    private int subject_count;
    private int plan_count;
    private int meditation_count;

    /**
     * Lists stay null until set; the getters return them as stored and never substitute an empty
     * list.
     */
    private List<TopicDetailModel> topic;
    private List<TopicDetailModel> group;
    private List<Course> course;
    private List<UserBean> user;
    private List<TopicDetailModel> news;
    private List<Exam> exam;
    private List<MeditationBean> meditation;
    private List<PlanRecommendBean> plan;

    protected SearchResult(Parcel in) {
        // Ints are read in the order topic, group, news, course, user, exam, meditation, plan,
        // subject, which is not the order the fields are declared in. Because all nine are ints,
        // swapping any two would mix the counts up silently rather than fail.
        topic_count = in.readInt();
        group_count = in.readInt();
        news_count = in.readInt();
        course_count = in.readInt();
        user_count = in.readInt();
        exam_count = in.readInt();
        meditation_count = in.readInt();
        plan_count = in.readInt();
        subject_count = in.readInt();
        // Typed lists store no class names, so each must be read with the CREATOR of the type that
        // was written; group and news use TopicDetailModel.CREATOR, like topic.
        topic = in.createTypedArrayList(TopicDetailModel.CREATOR);
        group = in.createTypedArrayList(TopicDetailModel.CREATOR);
        course = in.createTypedArrayList(Course.CREATOR);
        user = in.createTypedArrayList(UserBean.CREATOR);
        news = in.createTypedArrayList(TopicDetailModel.CREATOR);
        exam = in.createTypedArrayList(Exam.CREATOR);
        meditation = in.createTypedArrayList(MeditationBean.CREATOR);
        plan = in.createTypedArrayList(PlanRecommendBean.CREATOR);
        // Read last because writeToParcel writes it last; the SearchTopicBean loader resolves the
        // class name stored with each element.
        subject = in.readArrayList(SearchTopicBean.class.getClassLoader());
    }


    public List<SearchTopicBean> getSubject()
    {
        return subject;
    }

    public int getSubject_count()
    {
        return subject_count;
    }

    public void setSubject_count(int subject_count)
    {
        this.subject_count = subject_count;
    }

    public void setSubject(List<SearchTopicBean> subject)
    {
        this.subject = subject;
    }

    /**
     * Declared below its accessors but parceled last, after the eight typed lists.
     */
    private List<SearchTopicBean> subject;

    public int getPlan_count()
    {
        return plan_count;
    }

    public void setPlan_count(int plan_count)
    {
        this.plan_count = plan_count;
    }

    public List<MeditationBean> getMeditation()
    {
        return meditation;
    }

    public int getMeditation_count()
    {
        return meditation_count;
    }

    public void setMeditation_count(int meditation_count)
    {
        this.meditation_count = meditation_count;
    }

    public void setMeditation(List<MeditationBean> meditation)
    {
        this.meditation = meditation;
    }

    public List<PlanRecommendBean> getPlan()
    {
        return plan;
    }

    public void setPlan(List<PlanRecommendBean> plan)
    {
        this.plan = plan;
    }

    /**
     * Leaves every count at 0 and every list null until setters fill them.
     */
    public SearchResult() {
    }

    public int getTopic_count() {
        return topic_count;
    }

    public static final Creator<SearchResult> CREATOR = new Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel in) {
            return new SearchResult(in);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };

    /**
     * Returns the same static CREATOR.
     */
    public static Creator<SearchResult> getCREATOR() {
        return CREATOR;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public int getNews_count() {
        return news_count;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public int getCourse_count() {
        return course_count;
    }

    public void setCourse_count(int course_count) {
        this.course_count = course_count;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getExam_count() {
        return exam_count;
    }

    public void setExam_count(int exam_count) {
        this.exam_count = exam_count;
    }

    public List<TopicDetailModel> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicDetailModel> topic) {
        this.topic = topic;
    }

    public List<TopicDetailModel> getGroup() {
        return group;
    }

    public void setGroup(List<TopicDetailModel> group) {
        this.group = group;
    }

    public List<Course> getCourse() {
        return course;
    }

    public void setCourse(List<Course> course) {
        this.course = course;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    public List<TopicDetailModel> getNews() {
        return news;
    }

    public void setNews(List<TopicDetailModel> news) {
        this.news = news;
    }

    public List<Exam> getExam() {
        return exam;
    }

    public void setExam(List<Exam> exam) {
        this.exam = exam;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wire format is nine ints followed by nine lists. A new field must take the same slot
     * here and in the Parcel constructor, otherwise every read after it is misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topic_count);
        dest.writeInt(group_count);
        dest.writeInt(news_count);
        dest.writeInt(course_count);
        dest.writeInt(user_count);
        dest.writeInt(exam_count);
        dest.writeInt(meditation_count);
        dest.writeInt(plan_count);
        dest.writeInt(subject_count);
        // A null list is written as a -1 length and reads back as null, not as an empty list.
        dest.writeTypedList(topic);
        dest.writeTypedList(group);
        dest.writeTypedList(course);
        dest.writeTypedList(user);
        dest.writeTypedList(news);
        dest.writeTypedList(exam);
        dest.writeTypedList(meditation);
        dest.writeTypedList(plan);
        // Untyped write: each element is preceded by its type tag, unlike the typed lists above.
        dest.writeList(subject);
    }

}
