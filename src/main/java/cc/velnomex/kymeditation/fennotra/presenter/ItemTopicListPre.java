/*
 * Binds one TopicDetailModel to a recycled list item's BaseViewHolder. init stores the activity,
 * holder and item, and it must run before setTopicListViewHolder, updateHint or setSpace, because
 * all three read those references. Those methods only toggle visibility, set text and images, and
 * attach click listeners. Each listener first checks isClick, then reports an analytics event
 * through UMUtils and opens a user, topic or Space screen through ToActUtils. The Space click also
 * reads pt3AllTabname, so setPt3AllTabname must be called before that row can be clicked.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.SpaceBean;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.MediumBoldTextView;

public class ItemTopicListPre {
    private Activity act;
    private BaseViewHolder holder;
    private TopicDetailModel bean;
    /**
     * Every listener here checks this at click time and ignores taps while it is false, which is
     * the default. Changing it later therefore also affects listeners that are already attached.
     */
    private boolean isClick;
    /**
     * Sent with the Space click event and compared against page keys to pick a second event. It is
     * read on click, not on bind.
     */
    private Records.PT3AllTabname pt3AllTabname;

    public void setPt3AllTabname(Records.PT3AllTabname pt3AllTabname) {
        this.pt3AllTabname = pt3AllTabname;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Only stores references; no view is touched here. A holder rebound to another item needs init
     * again with the new bean.
     */
    public void init(Activity act, BaseViewHolder holder, TopicDetailModel bean) {
        this.act = act;
        this.holder = holder;
        this.bean = bean;
    }
    /**
     * When the item has a user, this picks one of two headers. If the item is a followed subject,
     * it shows the name-plus-suffix header with the subject link and hides the label row.
     * Otherwise it shows llHeaderSub. With no user, both headers keep their previous visibility
     * and the label row keeps its current state.
     */
    public void setTopicListViewHolder() {
        boolean is_follow_subject = bean.isIs_follow_subject();
        LinearLayout headerTopicListSub = holder.get(R.id.llHeaderTopicListSub);
        TextView tvTopicListName = holder.get(R.id.tvTopicListName);
        LinearLayout llLabel = holder.get(R.id.llLabel);
        LinearLayout llHeaderSub = holder.get(R.id.llHeaderSub);
        // Starts from the label row's current visibility, so the row stays as it is unless the
        // subject header replaces it below.
        boolean bFlag = llLabel.getVisibility() == View.VISIBLE;
        UserBean userBean = bean.getUser();
        if (userBean != null) {
            llHeaderSub.setVisibility(View.GONE);
            headerTopicListSub.setVisibility(View.GONE);
            if (is_follow_subject) {
                Subject subject = bean.getSubject();
                // Text and listener are cleared first because the holder is recycled. Without
                // this, a null subject would keep the previous item's subject name and click
                // target.
                tvTopicListName.setText("");
                tvTopicListName.setOnClickListener(null);
                if (subject != null) {
                    tvTopicListName.setText("# " + subject.getTitle());
                    tvTopicListName.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View view) {
                            if (!isClick) {
                                return;
                            }
                            // The item id and the subject id both go into the event; only the
                            // subject id is passed to TopicDetailAct.
                            String sql = bean.getId();
                            String title = subject.getId();
                            UMUtils.event(new RecordUtils.ClkComFollowingtopicCellTopic(title, sql));
                            ToActUtils.toAct(act, TopicDetailAct.class, title);
                        }
                    });
                }
                // The hint is the user's name followed by a fixed suffix, so a name A gives "A
                // 发布了".
                holder.setText(R.id.tvTopicListNameHint, userBean.getName() + " 发布了");
                headerTopicListSub.setVisibility(View.VISIBLE);
                holder.get(R.id.ivHeader).setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View view) {
                        if (!isClick) {
                            return;
                        }
                        // The user id is concatenated onto an empty string before being reported.
                        // Navigation receives the whole item, not just the id.
                        UMUtils.event(new RecordUtils.ClkComFollowingtopicCellPortrait("" + userBean.getId()));
                        ToActUtils.toUserAct(act, bean);
                    }
                });
                // Forces the label row hidden because the subject header takes its place.
                bFlag = false;
            } else {
                llHeaderSub.setVisibility(View.VISIBLE);
            }
        }
        llLabel.setVisibility(bFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the update banner only for follow_tag 2 or 3, each with its own icon and text. Any
     * other value, including 0, hides the banner again, so a recycled row does not keep a stale
     * one.
     */
    public void updateHint() {
        LinearLayout llUpdateHint = holder.get(R.id.llUpdateHint);
        AppCompatImageView ivUpdateHint = holder.get(R.id.ivUpdateHint);
        MediumBoldTextView tvUpdateHint = holder.get(R.id.tvUpdateHint);
        llUpdateHint.setVisibility(View.VISIBLE);
        if (bean.getFollow_tag() == 2) {//话题
            ImageLoader.load(act, R.drawable.svg_hash, ivUpdateHint);
            tvUpdateHint.setText("你关注的话题下有更新动态");
        } else if (bean.getFollow_tag() == 3) {//space
            ImageLoader.load(act, R.drawable.svg_universe, ivUpdateHint);
            tvUpdateHint.setText("你关注的Space下有更新动态");
        } else
            llUpdateHint.setVisibility(View.GONE);
    }

    /**
     * Hides the Space entry first. It is shown only when isCommunity is true and the item has a
     * Space; with no Space, the text is cleared and the row is hidden again.
     */
    public void setSpace(boolean isCommunity) {
        LinearLayout llSpace = holder.get(R.id.llSpace);//space入口
        llSpace.setVisibility(View.GONE);
        if (isCommunity) {
            llSpace.setVisibility(View.VISIBLE);
            if (llSpace != null) {
                SpaceBean space = bean.getSpace();
                TextView tvSpace = holder.get(R.id.tvSpace);
                AppCompatImageView ivSpace = holder.get(R.id.ivSpace);
                if (space != null) {
                    // The Space id is stored as the view's tag, so id 42 becomes the tag "42". The
                    // click handler reads this tag to choose which Space to open.
                    llSpace.setTag(space.getId() + "");
                    llSpace.setVisibility(View.VISIBLE);
                    tvSpace.setText(space.getTitle());
                    ImageLoader.loadHeader(act, space.getHead_image(), ivSpace);
                } else {
                    tvSpace.setText("");
                    llSpace.setVisibility(View.GONE);
                }
                // Attached on every bind in community mode, replacing the earlier listener, so the
                // click reports the current bean's id.
                llSpace.setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View view) {
                        if (!isClick) {
                            return;
                        }
                        // String.valueOf turns a missing tag into "null" instead of throwing.
                        String tag = String.valueOf(view.getTag());
                        UMUtils.event(new RecordUtils.V3ClkComCellSpace("" + bean.getId(), pt3AllTabname, ("" + tag)));
                        ToActUtils.toAct(act, SpaceDetailAct.class, tag + "");
                        // The Space is read from the bean again at click time. If it is absent, id
                        // and title stay empty strings in the second event.
                        SpaceBean space = bean.getSpace();
                        String id = "";
                        String title = "";
                        // After the generic Space click event, a second entrance event is chosen
                        // by pt3AllTabname. GuanZhu and GuangChang each map to their own page, the
                        // two SpaceXiangQingYe tabs share SpaceXiangQingYe, and the two
                        // HuaTiXiangQingYe tabs share HuaTiXiangQingYe. GeRenZhuYe maps to itself
                        // and SheQuShouCangDongTai maps to SheQuShouCangYe. Any other key sends no
                        // second event.
                        if (space != null) {
                            id = space.getId() + "";
                            title = space.getTitle();
                        }
                        if (TextUtils.equals(pt3AllTabname.getKey(), Records.PT3AllTabname.GuanZhu.getKey()))
                            UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.SheQuGuanZhu, id, title, "其他"));
                        else if (TextUtils.equals(pt3AllTabname.getKey(), Records.PT3AllTabname.GuangChang.getKey()))
                            UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.SheQuGuangChang, id, title, "其他"));
                        else if (TextUtils.equals(pt3AllTabname.getKey(), Records.PT3AllTabname.SpaceXiangQingYeZuiXin.getKey())
                                || TextUtils.equals(pt3AllTabname.getKey(), Records.PT3AllTabname.SpaceXiangQingYeReMen.getKey()))
                            UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.SpaceXiangQingYe, id, title, "其他"));
                        else if (TextUtils.equals(pt3AllTabname.getKey(), Records.PT3AllTabname.HuaTiXiangQingYeZuiXin.getKey())
                                || TextUtils.equals(pt3AllTabname.getKey(), Records.PT3AllTabname.HuaTiXiangQingYeReMen.getKey()))
                            UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.HuaTiXiangQingYe, id, title, "其他"));
                        else if (TextUtils.equals(pt3AllTabname.getKey(), Records.PT3AllTabname.GeRenZhuYe.getKey()))
                            UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.GeRenZhuYe, id, title, "其他"));
                        else if (TextUtils.equals(pt3AllTabname.getKey(), Records.PT3AllTabname.SheQuShouCangDongTai.getKey()))
                            UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.SheQuShouCangYe, id, title, "其他"));
                    }
                });
            }
        }
    }
}
