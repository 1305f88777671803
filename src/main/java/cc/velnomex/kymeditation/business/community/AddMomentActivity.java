/*
 * A screen for composing a community post (title, body text, up to nine photos, an optional circle
 * and an optional subject) and for editing an existing topic. Intent extras fill the ids and an
 * integer page type, and doBusiness branches on that type to set the toolbar title and show or
 * hide the circle and subject rows. The sortable photo grid, the Matisse gallery picker and the
 * list screens opened for a result add data through onActivityResult. When the user sends,
 * onPrePublish validates the input and passes it to AddMomentPresenter. The presenter then reports
 * back through onPublishMomentSuccess, onRequestTopicFinish, onRequestTopicError and setIsBan.
 */
package cc.velnomex.kymeditation.business.community;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.subject.SubjectModel;
import cc.velnomex.kymeditation.business.community.presenter.AddMomentPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.helper.TextInputHelper;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.matisse.mine.KYPhotoPickerPreviewActivity;
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.NetworkUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.ScrollLinearLayout;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class AddMomentActivity extends BaseToolbarActivity implements SortablePhotoLayout.Delegate {
    /**
     * Request code for the photo preview screen; its result is received but ignored in
     * onActivityResult.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Request code for the circle list; a RESULT_OK reply carries a Group under "community_group".
     */
    private static final int RC_CHOOSE_GROUP = 4;
    /**
     * Request code for the subject list; the reply carries a SubjectModel under "subject_model"
     * and is applied whatever the result code.
     */
    private static final int REQUEST_CODE_SUBJECT = 99;
    @BindView(R.id.title_scroll_linear_layuot)
    ScrollLinearLayout mTitleScrollLinearLayout;
    @BindView(R.id.content_scroll_linear_layuot)
    ScrollLinearLayout mContentScrollLinearLayout;
    @BindView(R.id.et_moment_add_content)
    AppCompatEditText mEtContent;
    @BindView(R.id.snpl_moment_add_photos)
    SortablePhotoLayout mPhotosSnpl;

    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_choose_circle)
    TextView mTvCircleTitle;
    @BindView(R.id.tv_circle_hint)
    AppCompatTextView mTvHint;
    @BindView(R.id.font_right)
    FontImageView mFontArr;

    @BindView(R.id.iv_choose_circle)
    FontImageView mFontCircle;

    @BindView(R.id.ll_add_image)
    LinearLayout mLayAddImg;

    @BindView(R.id.cl_add_subject)
    ConstraintLayout mLayAddSubject;
    @BindView(R.id.cl_choose_circle)
    ConstraintLayout mLayChooseCircle;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestScrollView;

    @BindView(R.id.font_clear)
    FontImageView mFontClear;

    @BindView(R.id.view_choose_circle)
    View mViewCircleLine;

    @BindView(R.id.tv_subject)
    AppCompatTextView mTvSubject; // 话题标题

    @BindView(R.id.tv_subject_hint)
    AppCompatTextView mTvSubjectHint;

    /**
     * Circle title from the extras; onInitGroupTitle tests this field, not its own title argument,
     * to decide whether to show the circle.
     */
    private String mCircleTitle; //圈子标题
    /**
     * Sent to the presenter as the group id. onPrePublish turns null or empty into "0", and
     * clearing the circle through onChooseGroupSuccess sets it to "".
     */
    private String mGroupId; //圈子id
    private String content;
    private String title;
    /**
     * Read with Bundle.getInt, so it is 0 when the extras lack "ky_page_type". In that case
     * doBusiness, onPrePublish and onPublishMomentSuccess all take their default branch.
     */
    private int mPageType; //页面类型
    /**
     * Subject id sent with the post. It comes from the extras or the subject list, and
     * onClearSubject sets it to null, which is then passed to the presenter as is.
     */
    private String mSubjectId; // 冥想圈id
    private String mSubjectTitle;
    /**
     * Set only by onRequestTopicFinish. While it is null, onSetEditUI does nothing and an
     * edit-mode publish returns silently.
     */
    private TopicDetailModel mTopicDetailModel; //话题详情
    /**
     * Incoming topic id. onPrePublish overwrites it with "0" for new posts and with the loaded
     * topic's id for edits; other page types keep the value from the extras.
     */
    private String mTopicId; //话题id
    private SubjectModel subjectModel; // 冥想圈
    private Group group;

    /**
     * Checked first in onPrePublish, so a banned user gets a toast and no input is read or sent.
     * It changes only through setIsBan.
     */
    private boolean isBan = false; // 是否禁言

    /**
     * Optional image path passed directly in the intent. When present, it is preloaded into the
     * grid, the subject row is shown and the circle row is hidden.
     */
    private String picPath;

    /**
     * 设置 Toolbar
     */
    @Override
    protected void onSettingToolbar() {
        // Status bar styling is applied before the toolbar is configured. The toolbar comes from
        // the base class and may be null, so every toolbar call here is guarded.
        StatusBarUtil.darkMode(mActivity, 0,0);
        if (mToolbar != null) {
            mToolbar.setMainTitle("");
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.showRightIcon(false);
            mToolbar.showRightTitle(true);
            mToolbar.showLeftMenus(true);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleSize(15);
            mToolbar.showLeftTitle(false);
            mToolbar.setLeftIcon(KYFontEclipse.Icon.ky_icon_close , getResources().getColor(R.color.c_B5BCCA));
            mToolbar.setRightTitleBackground(R.drawable.bg_send_gradient);
            // The right title acts as the send button; its click is wired in initListener to
            // onPrePublish.
            mToolbar.setRightTitle("发送", mContext.getResources().getColor(R.color.white), 13f);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_moments;
    }

    @Override
    public void initView() {
        // Nine is the grid's limit; onChooseImageFromGallery and onClickAddNinePhotoItem subtract
        // the current count from it to size each picker request.
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);

        IconicsDrawable iconicsDrawable = new IconicsDrawable(mContext).icon(KYFontEclipse.Icon.ky_icon_circle_nor).color(getResources().getColor(R.color.c_33383E)).sizeDpX(20).sizeDpY(20);
        mFontCircle.setImageDrawable(iconicsDrawable);

        mFontArr.setFontIcon(KYFontApp.Icon.ky_right)
                .setFontColor(getResources().getColor(R.color.c_B5BCCA))
                .setSizeDp(14, 14).update();

        mFontClear.setFontIcon(KYFontEclipse.Icon.ky_icon_closed)
                    .setFontColor(getResources().getColor(R.color.c_B5BCCA))
                    .setSizeDp(14, 14).update();

        // 滚动父布局
        mTitleScrollLinearLayout.setEditeText(mEtContent);
        mTitleScrollLinearLayout.setParentScrollview(mNestScrollView);

        mContentScrollLinearLayout.setEditeText(mEtContent);
        mContentScrollLinearLayout.setParentScrollview(mNestScrollView);

    }

    @Override
    public void initData(Bundle bundle) {
        //1、获取页面参数 ： 圈子、话题、页面类型
        Intent intent = getIntent();
        // All page parameters are read only if the bundle extra exists; otherwise the ids stay
        // null and mPageType stays 0.
        if (intent.hasExtra("ky_bundle_extra")) {
            Bundle bundleExtra = intent.getBundleExtra("ky_bundle_extra");
            mGroupId = bundleExtra.getString("community_group_id");
            mCircleTitle = bundleExtra.getString("community_group_title");
            mSubjectId = bundleExtra.getString("subject_id");
            mSubjectTitle = bundleExtra.getString("subject_title");
            mPageType = bundleExtra.getInt("ky_page_type");
            mTopicId = bundleExtra.getString("topic_id");
            LogUtils.e("mPageType : " + mPageType);
            LogUtils.e("mTopicId : " + mTopicId);
        }

        // doBusiness and onPrePublish call the presenter without a null check, so initData must
        // have run before either of them.
        addMomentPresenter = new AddMomentPresenter();
        addMomentPresenter.init(this);
        addMomentPresenter.initOssService();

        picPath = getIntent().getStringExtra("picPath");

        // TextUtils.isEmpty treats both null and "" as absent, so the grid is preloaded only with
        // a real path.
        if (!TextUtils.isEmpty(picPath)){

            ArrayList<String> mSelectedImages = new ArrayList<>();
            mSelectedImages.add(picPath);
            mPhotosSnpl.addMoreData(mSelectedImages);

            onSetSubjectUI();

            mLayChooseCircle.setVisibility(View.GONE);

        }

    }

    private AddMomentPresenter addMomentPresenter;


    @Override
    public void doBusiness() {
        // The page type picks the toolbar title and which rows are shown. 17, 43 and 1818 hide the
        // circle row; 42 also fills in the passed circle. 18 loads the topic to edit instead.
        addMomentPresenter.requestData();
        switch (mPageType) {
            //发布社区的动态
            case 17:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("发布讨论");
                }
                onSetChooseCircleUI(false);
                onShowSubjectUI(true);
                break;
            //发布圈子的话题
            case 42:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("发布讨论");
                }
                onInitGroupTitle(mGroupId, mCircleTitle);
                onSetChooseCircleUI(true);
                onShowSubjectUI(true);
                break;

            //编辑话题
            case 18:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("编辑讨论");
                }
                if (addMomentPresenter != null) {
                    // The topic arrives asynchronously through onRequestTopicFinish. The
                    // onSetEditUI call just below therefore usually returns early, because
                    // mTopicDetailModel is still null, and the form is filled on the callback.
                    addMomentPresenter.requestTopic(mTopicId);
                }
                onSetEditUI();
                break;

            //发布冥想圈
            case 43:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("发布讨论");
                }
                // Shows the subject passed in the extras, or the "参与话题" placeholder when either
                // its id or its title is missing.
                onInitSubject();
                onSetChooseCircleUI(false);
                onShowSubjectUI(true);
                break;
            case 1818:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("发布讨论");
                }
                onSetChooseCircleUI(false);
                onShowSubjectUI(true);
                break;
            default:
                break;
        }
    }

    /**
     * 是否显示冥想圈
     * @param show
     */
    private void onShowSubjectUI(boolean show) {
        if (show) {
            onSetSubjectUI();
        } else {
            // In edit mode the subject row is gone, so the image button gets a 16dp bottom margin
            // and keeps its gallery click.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayAddImg.getLayoutParams();
            params.bottomMargin = SizeUtils.dp2px(16f);
            mLayAddSubject.setVisibility(View.GONE);
            mLayAddImg.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    onChooseImageFromGallery();
                }
            });
        }
    }

    /**
     * 设置冥想圈UI
     */
    private void onSetSubjectUI() {
        mLayAddSubject.setVisibility(View.VISIBLE);
        mLayAddSubject.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                //调往列表界面选择冥想圈
                ActivityBridge.toSubjectListActivityForResult(mActivity, REQUEST_CODE_SUBJECT);
            }
        });
        mLayAddImg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onChooseImageFromGallery();
            }
        });
    }

    private void onChooseImageFromGallery() {
        // Remaining slots are the maximum minus the photos already in the grid. For example, 9 − 3
        // = 6 lets the picker return up to six images. With nine photos the result is 0 and the
        // picker is not opened.
        int selectItemCount = mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount();
        if (selectItemCount > 0) {
            MatisseHelper.onChoosePhoto(mActivity, selectItemCount);
        }
    }

    /**
     * 设置选择圈子图标UI
     *
     * @param isVisibility true：可见,  false ：不可见
     */
    private void onSetChooseCircleUI(boolean isVisibility) {
        if (isVisibility) {
            mLayChooseCircle.setVisibility(View.VISIBLE);
            mViewCircleLine.setVisibility(View.VISIBLE);
        } else {
            mLayChooseCircle.setVisibility(View.GONE);
            mViewCircleLine.setVisibility(View.GONE);
        }
    }


    /**
     * 设置编辑界面
     */
    private void onSetEditUI() {
        // Called once from doBusiness and again from onRequestTopicFinish; only the call made
        // after the model has arrived fills the form.
        if (mTopicDetailModel == null) {
            return;
        }
        // 1 、 隐藏圈子选择
        onSetChooseCircleUI(false);

        // 2 、 隐藏话题选择
        onShowSubjectUI(false);

        //3、 设置标题
        String title = mTopicDetailModel.getTitle();
        if (!StringUtils.isEmpty(title)) {
            mEtTitle.setText(title);
            // Puts the cursor after the loaded title so editing continues at its end.
            mEtTitle.setSelection(title.length());
        }

        //4 、 设置内容
        mEtContent.setText(mTopicDetailModel.getDesc());

        //5 、设置图片地址
        ArrayList<String> mSelectedImages = mTopicDetailModel.getImages();
        if (mPhotosSnpl != null) {
            // The topic's existing image list is appended to the grid; for a new post the grid is
            // empty at this point.
            mPhotosSnpl.addMoreData(mSelectedImages);
        }
    }

    @Override
    public void initListener() {

        //标题修改
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editable.toString();
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                String etContent = editable.toString();
                // Runs onCancelBtnShow only while the trimmed-or-not content is non-empty;
                // clearing the field does not call anything.
                if (!StringUtils.isEmpty(etContent)) {
                    onCancelBtnShow();
                }
            }
        });

        //跳转选择圈子界面
        mLayChooseCircle.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onChooseCircle();
            }
        });

        if (mToolbar != null) {
            // Closing through the toolbar's left icon goes through the discard check and also
            // reports the click to Sensors analytics.
            mToolbar.setOnLeftClickListener(view -> {
                onClickCancelAddTopic();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            
            // The send tap is logged to analytics before validation, so it is counted even when
            // onPrePublish rejects the input.
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    //1、点击发布按钮统计
                    UMUtils.onEvent(mActivity, UMParams.v1_clk_com_post_post);

                    //2、发布
                    onPrePublish();
                }
            });

        }

        //重新选择冥想圈
        mFontClear.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onClearSubject();
            }
        });
    }

    /**
     * 跳转选择圈子
     */
    private void onChooseCircle() {
        // Opens the circle list with type 29, expecting a reply under RC_CHOOSE_GROUP.
        ActivityBridge.toCircleListActivity(mActivity, 29, RC_CHOOSE_GROUP);
    }

    /**
     * 校验状态
     * @param title
     * @return
     */
    private boolean onCheckStatus(String title) {
      // The title passes when it is not null and at most 40 Java chars long. An empty title
      // passes, while a 41-character title triggers the "标题限制在40个字内" toast. The check also
      // requires TextInputHelper.calculateLength to be non-negative.
      if (title != null && TextInputHelper.calculateLength(title) >= 0 && title.length() <= 40) {
          return true;
      }
      return false;
    }

    /**
     * 弹框
     */
    private void onClickCancelAddTopic() {
        // If the views are not bound, the close tap is ignored and the screen stays open.
        if (mEtTitle == null || mEtContent == null || mPhotosSnpl == null) {
            return;
        }
        title = mEtTitle.getText().toString().trim();
        content = mEtContent.getText().toString().trim();
        ArrayList<String> mSelectedImages = mPhotosSnpl.getData();

        // Only a fully blank form (trimmed title and content empty and no photos) closes without
        // asking. Any one filled field brings up the confirm dialog, where only "sure" finishes.
        if (StringUtils.isEmpty(title) && StringUtils.isEmpty(content) && CollectionUtil.isEmpty(mSelectedImages)) {
            finish();
            return;
        }

        CommentDialogHelper.onShowConfirmDialog(mActivity, new CommentDialogHelper.OnOptionCallBack() {
            @Override
            public void onClickSure() {
                finish();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * 点击发布
     */
    private void onPrePublish() {
        // 0、如果用户被禁言，则禁止用户发布动态
        if (isBan) {
            ToastUtils.showShort("您已被禁言，不能发布动态～");
            return;
        }

        // 1、判断网络是否连接
        if (!NetworkUtils.isNetworkAvailable()) {
            //当前无网络
            ToastUtils.showShort("似乎已经断开与互联网的连接～");
            return;
        }

        //2、 获取用户输入的内容标题
        title = mEtTitle.getText().toString().trim();
        content = mEtContent.getText().toString().trim();

        if (!onCheckStatus(title)) {
            ToastUtils.showShort("标题限制在40个字内～");
            return;
        }
        //输入限制逻辑判断
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请填写内容～");
            return;
        }

        ArrayList<String> mSelectedImages = mPhotosSnpl.getData();
        if (StringUtils.isEmpty(content) && CollectionUtil.isEmpty(mSelectedImages)) {
            ToastUtils.showShort("请填写内容或者添加图片");
            return;
        }

        // An empty or null group id becomes "0", so posts without a chosen circle still send a
        // numeric id.
        if (StringUtils.isEmpty(mGroupId)) {
            mGroupId = "0";
        }

        switch (mPageType) {
            case 17:
            case 1818:
                mTopicId = "0";
                break;

            case 42:
                mTopicId = "0";
                break;
            case 18:
                // In edit mode with no loaded topic, the method returns without a toast or dialog.
                if (mTopicDetailModel == null) {
                    return;
                }
                // Edit mode sends the loaded topic's id; new-post modes send "0" as the topic id.
                mTopicId = mTopicDetailModel.getId() + "";
                break;
            default:
                break;
        }

        //弹框
        showProgressDialog();
        //发布中
        KYCache.getInstance().setPublishing(true);
        addMomentPresenter.onPublishTopic(mGroupId, mTopicId, mSubjectId, title, content, mSelectedImages);
    }

    /**
     * 发布话题成功
     * @param id
     */
    public void onPublishMomentSuccess(int id) {
        // Announces the finished send on the EventBus, then dismisses the progress dialog before
        // any navigation.
        EventBus.getDefault().post(new Event.SendFinish());
        dismissProgressDialog();

        //关闭上个页面
        onClosePreActivity();

        switch (mPageType) {

            case 17:
            case 1818:
                 // 1、跳往话题详情界面
                 ToastUtils.showShort("发布成功");
                 // The detail screen is opened 800 ms later through the title view's queue, while
                 // finish() runs at once. The new topic id is passed as a string along with the
                 // current group id.
                 mEtTitle.postDelayed(() -> ActivityBridge.toTopicDetailActivity(mActivity, false, mGroupId, String.valueOf(id)), 800);
                 finish();
                break;
            case 43:
                 // 1、跳往话题详情界面
                 mEtTitle.postDelayed(() -> ActivityBridge.toTopicDetailActivity(mActivity, false, mGroupId, String.valueOf(id)), 800);
                 finish();
                break;
            case 18:
                 // 1、跳往话题详情界面
                ToastUtils.showShort("编辑成功");
                mEtTitle.postDelayed(() -> ActivityBridge.toTopicDetailActivity(mActivity, false, mGroupId, String.valueOf(id)), 800);
                finish();
                break;
            case 42:

                // 1、跳往话题详情界面
                ToastUtils.showShort("发布成功");
                mEtTitle.postDelayed(() -> ActivityBridge.toTopicDetailActivity(mActivity, false, mGroupId, String.valueOf(id)), 800);
                finish();
                break;
            default:
                // Unknown page types close the screen without opening the topic detail.
                finish();
                break;
        }

    }


    /**
     * 关闭上个页面
     */
    private void onClosePreActivity() {
        // mMessageEvent comes from the base class. When it is set, it is reused with its type
        // changed to EDIT_TOPIC_SUCCESS and posted so listening list and detail screens can
        // refresh.
        if (mMessageEvent == null) {
            return;
        }
        // 刷新页面  : 话题列表页面 话题详情页面
        mMessageEvent.eventType = EventType.EDIT_TOPIC_SUCCESS;
        EventBus.getDefault().post(mMessageEvent);
    }

    /**
     * 点击选择照片
     *
     * @param sortableNinePhotoLayout
     * @param view
     * @param position
     * @param models
     */
    @Override
    public void onClickAddNinePhotoItem(SortablePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Asks the picker for the slots still free in the nine-photo grid.
        int selectItemCount = mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount();

        //调用知乎开源框架选择图片
        MatisseHelper.onChoosePhoto(mActivity, selectItemCount);
    }

    /**
     * 点击删除
     *
     * @param sortableNinePhotoLayout
     * @param view
     * @param position
     * @param models
     */
    @Override
    public void onClickDeleteNinePhotoItem(SortablePhotoLayout sortableNinePhotoLayout, View view, int position, String s, ArrayList<String> models) {
        // Removes the tapped photo from the grid, which frees one more slot for the next pick.
        mPhotosSnpl.removeItem(position);
    }

    /**
     * 调用图片展示
     * @param sortableNinePhotoLayout
     * @param view
     * @param position
     * @param model
     * @param models
     */
    @Override
    public void onClickNinePhotoItem(SortablePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the full current list at the tapped index; the reply under
        // RC_PHOTO_PREVIEW is not processed.
        startActivityForResult(new KYPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .currentPosition(position) // 当前预览图片的索引
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * 返回排序后的图片数据
     * @param sortableNinePhotoLayout
     * @param fromPosition
     * @param toPosition
     * @param models
     */
    @Override
    public void onNinePhotoItemExchanged(SortablePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Only shows a toast; the reordered list stays in the grid and is read by getData at send
        // time.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission results to EasyPermissions with this activity as the callback
        // target.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 选择图片等返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result without data is dropped here, including a subject or circle selection that
        // returns no intent.
        if (data == null) {
            return;
        }
        // Code 3 is handled as the gallery picker reply. On RESULT_OK, the chosen paths are
        // appended after the photos already in the grid.
        if (requestCode == 3) {
            // 选择图片结束

            if (resultCode == RESULT_OK) {
                /**
                 * 加载九宫格图片
                 */
                mPhotosSnpl.addMoreData((ArrayList<String>) Matisse.obtainPathResult(data));
            }
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            //预览图片结束，不做处理
        } else if (requestCode == RC_CHOOSE_GROUP) {
            //选择圈子结束

            if (resultCode == RESULT_OK) {
                // A missing extra gives a null group, which onChooseGroupSuccess turns into the
                // "未选择圈子" state with an empty group id.
                group = data.getParcelableExtra("community_group");
                //根据选中的group 展示选中圈子之后的图标 、标题； 圈子图标颜色也更改了
                onChooseGroupSuccess();
            }
        } else if (requestCode == REQUEST_CODE_SUBJECT) {

            // onSetSubject ignores a null model, so a reply without "subject_model" leaves the
            // current subject unchanged.
            subjectModel = data.getParcelableExtra("subject_model");
            onSetSubject();
        }
    }

    /**
     * 初始化话题数据
     */
    private void onInitSubject() {
        // The subject counts as set only when both its id and title are non-empty. Otherwise the
        // placeholder and hint are shown and the clear icon is hidden.
        if (StringUtils.isEmpty(mSubjectId) || StringUtils.isEmpty(mSubjectTitle)) {
            mTvSubject.setText("参与话题");
            mFontClear.setVisibility(View.GONE);
            mTvSubjectHint.setVisibility(View.VISIBLE);
            return;
        }
        mTvSubject.setText(mSubjectTitle);
        mTvSubjectHint.setVisibility(View.GONE);
        mFontClear.setVisibility(View.VISIBLE);
    }


    /**
     * 设置 冥想圈
     */
    private void onSetSubject() {
        if (subjectModel == null) {
            return;
        }

        mFontClear.setVisibility(View.VISIBLE);
        LogUtils.e("subjectModel : " + subjectModel.toString());
        mTvSubject.setText(subjectModel.getTitle());
        // Stores the selected subject's id for the next publish; the clear icon becomes visible so
        // it can be removed again.
        mSubjectId = subjectModel.getId();
        mTvSubjectHint.setVisibility(View.GONE);
    }

    /**
     * 清除话题
     */
    public void onClearSubject() {
        mFontClear.setVisibility(View.GONE);
        mTvSubjectHint.setVisibility(View.VISIBLE);
        subjectModel = null;
        mTvSubject.setText("");
        // With the id null, the next publish sends no subject.
        mSubjectId = null;
    }


    /**
     * 初始化圈子的UI
     *
     * @param groupId
     * @param title
     */
    public void onInitGroupTitle(String groupId, String title) {
        // The circle is shown only when groupId and the stored mCircleTitle are both non-empty;
        // the text displayed is the title argument.
        if (StringUtils.isEmpty(groupId) || StringUtils.isEmpty(mCircleTitle)) {
            return;
        }

        mTvCircleTitle.setText(title);
        mFontCircle.setFontIcon(KYCommunityFont.Icon.ky_icon_circle_nor).setFontColor(mContext.getResources().getColor(R.color.c_FF665EFF)).update();
        mTvCircleTitle.setSelected(true);
        mTvHint.setVisibility(View.GONE);
    }

    /**
     * 选择圈子成功后调用
     */
    private void onChooseGroupSuccess() {
        if (group != null) {
            // The numeric group id is converted to a string for publishing; selecting the title
            // view switches it to its selected look.
            mGroupId = group.getId() + "";
            mTvCircleTitle.setText(group.getTitle());
            mFontCircle.setFontIcon(KYCommunityFont.Icon.ky_icon_circle_nor).setFontColor(mContext.getResources().getColor(R.color.c_FF665EFF)).update();
            mTvCircleTitle.setSelected(true);
            mTvHint.setVisibility(View.GONE);
        } else {
            mTvCircleTitle.setText("未选择圈子");
            // An empty id is later replaced by "0" in onPrePublish.
            mGroupId = "";
            mTvCircleTitle.setSelected(false);
            mTvHint.setVisibility(View.VISIBLE);
            mFontCircle.setFontIcon(KYCommunityFont.Icon.ky_icon_circle_nor).setFontColor(mContext.getResources().getColor(R.color.c_2A2E43)).update();
        }
    }

    public void setIsBan(boolean isBan) {
        this.isBan = isBan;
    }

    public void onRequestTopicFinish(TopicDetailModel data) {
        // Keeps the loaded topic, which edit-mode publishing also needs, then fills the form with
        // it.
        mTopicDetailModel = data;
        onSetEditUI();
    }

    public void onRequestTopicError(Throwable e) {
        if (e != null) {
            // Shows the error message as a toast; a null throwable is ignored.
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * 滑动到顶部
     * @param scrollView
     */
    public void scrollToTop(NestedScrollView scrollView) {
        // The scroll is posted rather than run immediately, so it happens after work already
        // queued on the view, such as a pending layout of newly added content.
        scrollView.post(() -> {
            scrollView.fullScroll(View.FOCUS_UP);
        });


    }

    /**
     * 滑动到底部
     * @param scrollView
     */
    public void scrollToBottom(NestedScrollView scrollView) {
        scrollView.post(() -> {
            scrollView.fullScroll(View.FOCUS_DOWN);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same key, so each visible period
        // is measured once.
        UMUtils.onPageStart(UMParams.v1_pv_com_post);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_com_post);
    }

    private void onCancelBtnShow() {
    }

}
