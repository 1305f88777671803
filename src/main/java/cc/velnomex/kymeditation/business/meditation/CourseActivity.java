/*
 * Shows one course's detail screen: header info, a star toggle, a share button and a refreshable
 * lesson list, with MusicService started and bound while the activity is open. BaseToolbarActivity
 * hooks drive the setup. initData creates the CoursePresenter, reads the course id and starts the
 * service. initView styles the icons and sizes the header image. doBusiness attaches the adapter
 * and asks for the first page. initListener wires refresh, clicks and adapter events; it
 * dereferences mAdapter, so it needs doBusiness to have created the adapter first. The presenter
 * reports back through onRequestFinish and onStarCourseSuccess, which update mCourse and
 * mLessonsList. onDestroy unbinds the service.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.LessonsAdapter;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.CourseDetailModel;
import cc.velnomex.kymeditation.bean.courses.Lesson;
import cc.velnomex.kymeditation.business.meditation.presenter.CoursePresenter;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fonts.KYFont;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.services.MusicService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxScheduledHelper;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.KyFontImageView;

import com.dalnotra.kotlin.utils.BarUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.iconics.IconicsDrawable;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseToolbarActivity {

    /**
     * Created in initData; doBusiness returns before creating the adapter when this is null, and
     * most handlers check it before use.
     */
    private CoursePresenter coursePresenter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_course_top)
    LinearLayout mLayCourseTop;
    @BindView(R.id.iv_course_list)
    ImageView mIvCourseList;
    @BindView(R.id.iv_course_icon)
    RoundedImageView mIvCourse;
    @BindView(R.id.iv_course_top)
    ImageView mIvCourseTop;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.tv_course_profile)
    TextView mTvCourseProfile;
    @BindView(R.id.tv_love)
    TextView mTvLoved;
    @BindView(R.id.tv_learn)
    TextView mTvLearn;
    @BindView(R.id.tv_lesson_num)
    TextView mTvLessonNum;
    @BindView(R.id.rl_learn)
    RelativeLayout rlLearnNum;
    @BindView(R.id.rl_love)
    RelativeLayout rlLoved;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.iv_learn)
    ImageView mIvLearn;
    @BindView(R.id.iv_love)
    KyFontImageView mIvLove;
    @BindView(R.id.iv_share)
    ImageView mIvShare;


    /**
     * This one list object is passed to the adapter through setData; onRequestFinish clears and
     * appends to it in place, then calls notifyDataSetChanged.
     */
    private final List<Lesson> mLessonsList = new ArrayList<>();

    private LessonsAdapter mAdapter;

    /**
     * Holds the latest presenter response, including null when a request returned nothing.
     */
    private CourseDetailModel mCourseDetailModel;

    /**
     * Stays null when the intent has no "ky_course_id" extra, and is passed to the presenter
     * unchanged on every request.
     */
    private String mCourseId;
    /**
     * Taken from each non-null response; onClickFavorite reads its star flag to decide whether to
     * star or unstar.
     */
    private Course mCourse;

    private RxScheduledHelper rxScheduledHelper;

    /**
     * Set when the binding connects; a disconnect only flips isMusicConnected back to false and
     * leaves this reference as it was.
     */
    private MusicService mMusicService;
    private IServiceConn mServiceConn;

    private long currPosition,mMax;
    private boolean isMusicConnected = false;

    /**
     * 社会化分享助手实例
     */
    private SocialHelper socialHelper;


    @Override
    public int bindLayout() {
        return R.layout.activity_course_listt;
    }

    @Override
    protected void onSettingToolbar() {
        // The toolbar takes the same main_bg color as the immersive status bar, with the right
        // menus and the bottom line hidden.
        if (mToolbar != null) {
            StatusBarUtil.immersive(mActivity, mActivity.getResources().getColor(R.color.main_bg), 1f);
            mToolbar.setMainTitle("冥想练习");
            mToolbar.setMainTitleColor(getResources().getColor(R.color.white));
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(false);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setBackgroundColor(mActivity.getResources().getColor(R.color.main_bg));
        }
        StatusBarUtil.setNotchParams(mToolbar,mActivity);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The SocialHelper comes from the SocialUtil singleton and is handed to the presenter
        // together with this activity.
        this.socialHelper = SocialUtil.INSTANCE.socialHelper;

        coursePresenter = new CoursePresenter();
        coursePresenter.init(this, socialHelper);

        Intent intent = getIntent();
        // Without the extra, mCourseId stays null.
        if (intent.hasExtra("ky_course_id"))
            mCourseId = intent.getStringExtra("ky_course_id");

        startMusicService();
    }

    /**
    * 启动服务
    * */
    private void startMusicService() {
        Intent intent = new Intent(this, MusicService.class);
        // The service is started before it is bound, so it keeps running after onDestroy unbinds
        // it.
        startService(intent);
        //服务需要绑定
        this.mServiceConn = new IServiceConn();
        // The connection is kept in mServiceConn so onDestroy can unbind the same object.
        bindService(intent, mServiceConn, 1);
    }


    @Override
    public void initView() {
        //设置状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        LogUtils.e("statusBarHeight >> " + statusBarHeight);
        // The status bar is immersive, so the header is pushed down by the status bar height to
        // keep it clear of the bar.
        BarUtils.addMarginTop(mLayCourseTop,statusBarHeight);

        mIvLove.setFontIcon(KYFont.Icon.ky_course_follow).setSizeDp(15,13).update();
        //设置操作区域按键
        IconicsDrawable iconicsLearn = new IconicsDrawable(mContext)
                .icon(KYFont.Icon.ky_course_leaning)
                .color(getResources().getColor(R.color.c_F1F6F7))
                .sizeDpX(15)
                .sizeDpY(13);
        mIvLearn.setImageDrawable(iconicsLearn);

        IconicsDrawable iconicsShare = new IconicsDrawable(mContext)
                .icon(KYFont.Icon.ky_course_share)
                .color(getResources().getColor(R.color.c_F1F6F7))
                .sizeDpX(15)
                .sizeDpY(13);
        mIvShare.setImageDrawable(iconicsShare);

        IconicsDrawable iconicsList = new IconicsDrawable(mContext)
                .icon(KYFont.Icon.ky_course_list)
                .color(getResources().getColor(R.color.c_5498C5))
                .sizeDpX(16)
                .sizeDpY(16);
        mIvCourseList.setImageDrawable(iconicsList);


        // post defers the work until after layout, when getHeight returns the measured header
        // height. For example, a 300px header, a 72px status bar and 62dp at density 3 (186px)
        // give an image height of 558px.
        mLayCourseTop.post(() -> {
            mIvCourseTop.getLayoutParams().height = mLayCourseTop.getHeight() + statusBarHeight + SizeUtils.dp2px(62);
            mIvCourseTop.requestLayout();
        });

    }



    @Override
    public void doBusiness() {
        if (coursePresenter == null) {
            return;
        }
        // The adapter is created here, and initListener relies on it already existing.
        mAdapter = new LessonsAdapter(this, getLayoutInflater());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setData(mLessonsList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The first load goes through the refresh path, so it uses the same logic as
        // pull-to-refresh.
        onRequestData(true);
    }


    /**
     * refresh is true for the first load and for pull-down, and false for load-more; every call
     * sends the same mCourseId.
     */
    public void onRequestData(boolean refresh) {
        if (coursePresenter == null) {
            return;
        }
        coursePresenter.requestData(mCourseId, refresh);
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
    }

    @Override
    public void initListener() {
        // Pull-down requests with refresh true, pull-up with refresh false; onRequestFinish later
        // ends the matching indicator.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRequestData(true);
            }
        });

        rlLoved.setOnClickListener(v -> {
            onClickFavorite();
            // Each click handler also reports the click through SensorsDataAutoTrackHelper; the
            // learn-count area does nothing else.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rlLearnNum.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rlShare.setOnClickListener(v -> {
            if (coursePresenter != null) {
                coursePresenter.onShowShareDialog();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // This handler is attached to the adapter created in doBusiness.
        mAdapter.setOnUserOperationListener(new LessonsAdapter.OnUserOperationListener() {
            @Override
            public void onClickItem(Lesson lesson, int position) {
                if (coursePresenter == null) {
                    return;
                }
                coursePresenter.toMeditationActivity(lesson);
            }

            @Override
            public void onClickPlay(Lesson lesson, int position) {
                if (coursePresenter == null || lesson == null) {
                    return;
                }
                // A play tap marks the lesson as playing before opening it; an item tap opens the
                // same lesson without setting that flag.
                lesson.setPlaying(true);
                coursePresenter.toMeditationActivity(lesson);
            }
        });
    }

    /**
     * Called by the presenter after a star or unstar request; it refreshes only the star icon and
     * the count.
     */
    public void onStarCourseSuccess(Course course) {
        updateStarStatus(course);
    }

    private void updateStarStatus(Course course) {
        if(course == null) return;
        // A starred course shows the followed glyph and an unstarred one the follow glyph, both at
        // 15x13 dp; the selected state follows the same flag.
        if (course.isStar()) {
            mIvLove.setFontIcon(KYFont.Icon.ky_course_followed).setSizeDp(15,13).update();
        } else {
            mIvLove.setFontIcon(KYFont.Icon.ky_course_follow).setSizeDp(15,13).update();
        }
        mIvLove.setSelected(course.isStar());
        mTvLoved.setText(String.valueOf(course.getStars_num()));
    }

    public void onRequestFinish(CourseDetailModel courseDetailModel, boolean isRefresh) {

        // Stored before the null check, so a null response also replaces the previous model.
        mCourseDetailModel = courseDetailModel;

        // A null model ends load-more with the no-more-data state and skips every header and list
        // update.
        if (courseDetailModel == null) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        mCourse = courseDetailModel.getCourse();
        onSetCourseData();

        List<Lesson> lessonList = mCourseDetailModel.getLesson();
        // On refresh, old items are cleared only when the new list is non-empty. For example, with
        // 5 lessons shown, a refresh returning 3 leaves 3, while a refresh returning 0 keeps the
        // 5.
        if (isRefresh) {
            if (!CollectionUtil.isEmpty(lessonList)) {
                mLessonsList.clear();
            }
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (!CollectionUtil.isEmpty(lessonList)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // New lessons are appended after the existing ones, and the adapter is then told that the
        // whole data set changed.
        mLessonsList.addAll(lessonList);
        mAdapter.notifyDataSetChanged();
    }


    /*收藏或取消收藏课程*/
    private void onClickFavorite() {
        // Until the first response has set mCourse, tapping the star does nothing.
        if (mCourse == null) {
            return;
        }
        // The request is chosen from the current star flag; the icon changes later through
        // onStarCourseSuccess, not here.
        if (mCourse.isStar()) {
            coursePresenter.onClickUnFavorite(mCourse);
        } else {
            coursePresenter.onClickFavorite(mCourse);
        }
    }

    /*设置课程信息*/
    private void onSetCourseData() {
        if (mCourse == null) {
            return;
        }

        updateStarStatus(mCourse);
        // The lesson count and the learner count are filled into string resources that contain
        // format placeholders.
        mTvLessonNum.setText(String.format(getString(R.string.total_lesson_count), mCourse.getLesson_count()));
        ImageLoaderV4.getInstance().displayImage(mActivity, mCourse.getCommend_img_show(), mIvCourse);
        mTvCourseTitle.setText(mCourse.getTitle());
        mTvCourseProfile.setText(mCourse.getSummary());
        mTvLearn.setText(String.format(getString(R.string.txt_learn_number), mCourse.getLearn_num()));
        mTvLoved.setText(String.valueOf(mCourse.getStars_num()));
    }


    @Override
    protected void onDestroy() {
       // mServiceConn is set in startMusicService; the service is unbound before super.onDestroy
       // runs.
       if(mServiceConn != null)
           unbindService(mServiceConn);
        super.onDestroy();

    }


    /*绑定服务回调*/
    public class IServiceConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only if MusicService returns its IServiceBinder from binding.
            MusicService.IServiceBinder binder = (MusicService.IServiceBinder) service;
            isMusicConnected = true;
            mMusicService = binder.getMusicService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is reset; mMusicService keeps the reference it was given on connect.
            isMusicConnected = false;
        }
    }
}
