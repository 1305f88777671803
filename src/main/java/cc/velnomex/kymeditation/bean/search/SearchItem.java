/*
 * Represents one row of a search result list. A row can hold any of eight content slots (topic,
 * user, course, news, group, exam, meditation, plan) plus a uiType int, a title flag and a count.
 * Nothing in the class requires exactly one slot to be set, so callers decide which to fill and
 * which to read. Parceling writes every slot in a fixed order, and a null slot is written and read
 * back as null, so a row with a single item still round-trips.
 */
package cc.velnomex.kymeditation.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class SearchItem implements Parcelable
{


	private TopicDetailModel topic;

	private UserBean user;

	private Course course;

	private TopicDetailModel news;

	private Group group;

	private Exam exam;

	/**
	 * The caller chooses this int; the class neither checks nor interprets it.
	 */
	private int uiType;
	/*是否为标题*/
	private boolean isTitle = false;
	// 是否包含数据 和 个数
	private int count=0;

	public MeditationBean getMeditation()
	{
		return meditation;
	}

	public void setMeditation(MeditationBean meditation)
	{
		this.meditation = meditation;
	}

	private MeditationBean meditation;

	public PlanRecommendBean getPlan()
	{
		return plan;
	}

	public void setPlan(PlanRecommendBean plan)
	{
		this.plan = plan;
	}

	private PlanRecommendBean plan;

	public SearchItem()
	{
	}


	protected SearchItem(Parcel in)
	{
		// Each slot is read with a class loader so the Parcel can instantiate the class name it
		// stored; the order must follow writeToParcel exactly.
		topic = in.readParcelable(Topic.class.getClassLoader());
		user = in.readParcelable(UserBean.class.getClassLoader());
		course = in.readParcelable(Course.class.getClassLoader());
		news = in.readParcelable(Topic.class.getClassLoader());
		group = in.readParcelable(Group.class.getClassLoader());
		exam = in.readParcelable(Exam.class.getClassLoader());
		uiType = in.readInt();
		// The flag travels as one byte: writeToParcel puts 1 or 0, and any non-zero byte reads
		// back as true.
		isTitle = in.readByte() != 0;
		count = in.readInt();
		// meditation and plan are read after count because writeToParcel writes them after it.
		meditation = in.readParcelable(MeditationBean.class.getClassLoader());
		plan = in.readParcelable(PlanRecommendBean.class.getClassLoader());
	}

	public static final Creator<SearchItem> CREATOR = new Creator<SearchItem>()
	{
		@Override
		public SearchItem createFromParcel(Parcel in)
		{
			return new SearchItem(in);
		}

		@Override
		public SearchItem[] newArray(int size)
		{
			return new SearchItem[size];
		}
	};

	/**
	 * Static accessor that returns the same CREATOR instance the framework uses.
	 */
	public static Creator<SearchItem> getCREATOR()
	{
		return CREATOR;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Wire layout is six parcelables, then the uiType int, the isTitle byte and the count int,
	 * then the meditation and plan parcelables.
	 * Keep it in step with the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(topic, flags);
		dest.writeParcelable(user, flags);
		dest.writeParcelable(course, flags);
		dest.writeParcelable(news, flags);
		dest.writeParcelable(group, flags);
		dest.writeParcelable(exam, flags);
		dest.writeInt(uiType);
		dest.writeByte((byte) (isTitle ? 1 : 0));
		dest.writeInt(count);
		dest.writeParcelable(meditation, flags);
		dest.writeParcelable(plan, flags);
	}

	public TopicDetailModel getTopic()
	{
		return topic;
	}

	public void setTopic(TopicDetailModel topic)
	{
		this.topic = topic;
	}

	public UserBean getUser()
	{
		return user;
	}

	public void setUser(UserBean user)
	{
		this.user = user;
	}

	public Course getCourse()
	{
		return course;
	}

	public void setCourse(Course course)
	{
		this.course = course;
	}

	public TopicDetailModel getNews()
	{
		return news;
	}

	public void setNews(TopicDetailModel news)
	{
		this.news = news;
	}

	public Group getGroup()
	{
		return group;
	}

	public void setGroup(Group group)
	{
		this.group = group;
	}

	public Exam getExam()
	{
		return exam;
	}

	public void setExam(Exam exam)
	{
		this.exam = exam;
	}

	public int getUiType()
	{
		return uiType;
	}

	public void setUiType(int uiType)
	{
		this.uiType = uiType;
	}

	public boolean isTitle()
	{
		return isTitle;
	}

	public void setTitle(boolean title)
	{
		isTitle = title;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}
}
