/*
 * Shows a paged list of TopicDetailModel rows for an id read from the launching intent, with
 * pull-to-refresh and load-more handed to ExerciseDynamicPre. The presenter reports back through
 * the IExerciseDynamicView methods: refreshListUI replaces the rows and records the total used for
 * corner styling, and moreListUI appends. setListUI binds each row, storing the row position, id
 * and praise state in view tags so the click listeners read current values when tapped. Praise
 * taps go through the presenter, which answers with setListPraiseUI or setListPraiseErrUI.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.iview.IExerciseDynamicView;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.presenter.ExerciseDynamicPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 练习动态
 */
public class ExerciseDynamicAct extends CBaseAct<IExerciseDynamicView,ExerciseDynamicPre> implements IExerciseDynamicView{

    /**
     * Holds the rows; replaced through the presenter on refresh and appended to on load more.
     */
    private BaseRecyclerAdapter<TopicDetailModel> adapter;
    private String id;
    private CUtils cUtils;
    /**
     * Total from the last refresh; setListUI compares row positions with it. With listSum 3, row 0
     * gets top corners, row 2 gets bottom corners and no divider, and row 1 gets a plain white
     * background.
     */
    private int listSum=0;
    /**
     * Pixel sizes read once in initView and reused for row padding.
     */
    private int dp10,dp16;

    @BindView(R.id.rv)MRecyclerView rv;
    @BindView(R.id.reLayout)MRefreshLayout reLayout;
    @BindView(R.id.ll)LinearLayout ll;

    @Override
    protected void initView() {
        // Kept hidden until refreshListUI makes it visible.
        ll.setVisibility(View.GONE);
        dp10 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        dp16 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        toolbarF8F8FA("练习动态");
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_exercise_dynamic;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopicDetailModel bean = mList.get(position);
                ExerciseDynamicAct.this.setListUI(holder,bean,position);
                // Padding is reset on every bind because holders are reused; otherwise a holder
                // first used for row 0 would keep its extra top padding. With a single row,
                // position 0 matches first, so that row gets top padding only.
                holder.get(R.id.linearLayout).setPadding(dp16,0,dp16,0);
                if (position==0) {
                    holder.get(R.id.linearLayout).setPadding(dp16,dp10,dp16,0);
                }else if (position==mList.size()-1){
                    holder.get(R.id.linearLayout).setPadding(dp16,0,dp16,dp10);
                }
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cUtils = new CUtils();
        // getStringExtra returns null when the intent has no "id" extra, and that value goes to
        // the presenter unchanged.
        id = getIntent().getStringExtra("id");
        presnenter.initData(id);
    }

    @Override
    protected void loadData() {
        // Passes (true, true) here, while refresh passes (true, false) and load more passes
        // (false, false).
        presnenter.apiList(true,true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Runs before the isFinish check, so it is called on both paths.
                reLayout.finishRefreshMore();
                if (reLayout.isFinish()) return;
                presnenter.apiList(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes false before requesting the refresh, clearing any state left by an
                // earlier loadMoreFinished(true).
                reLayout.loadMoreFinished(false);
                presnenter.apiList(true,false);
            }
        });
    }

    @Override
    public void setListPraiseUI(int posi, int isPraise) {
        // The position comes from a tap and the list may have been replaced since, so an index
        // past the end is ignored. A count of 5 becomes 6 when isPraise is 1 and 4 otherwise.
        if (posi<adapter.getList().size()){//不能越界
            TopicDetailModel bean = adapter.getList().get(posi);
            bean.setIs_praise(isPraise);
            int praiseCount = bean.getPraise_count();
            if (isPraise==1){
                bean.setPraise_count(++praiseCount);
            }else {
                bean.setPraise_count(--praiseCount);
            }
            adapter.notifyItemChanged(posi);
        }
    }

    @Override
    public void setListPraiseErrUI(String msg) {
        CUtils.adapterNotifyItemChanged(adapter, msg);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean isLast) {
        reLayout.loadMoreFinished(isLast);
    }

    @Override
    public void moreListUI(int listSum, List<TopicDetailModel> list) {
        // The listSum argument is not stored, so corner styling keeps the total from the last
        // refresh.
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void refreshListUI(int listSum, List<TopicDetailModel> list) {
        // The first refresh reveals the container that initView hid.
        ll.setVisibility(View.VISIBLE);
        this.listSum = listSum;
        presnenter.replaceList(adapter,list);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_exercise_dynamic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected ExerciseDynamicPre createPresenter() {
        return new ExerciseDynamicPre(this,this);
    }


    /**
     * Binds one row; i is the adapter position, and it is compared with listSum and written into
     * the praise and more tags.
     */
    private void setListUI(BaseViewHolder holder, TopicDetailModel bean, int i){
        UserBean userBean = bean.getUser();
        holder.setHeader(userBean.getAvatar(), userBean.getVip(), userBean.getPicture_frame());
        ImageLoader.load(cxt, R.drawable.svg_comment_b5bac8, (ImageView) holder.get(R.id.ivComment));
        ImageLoader.load(cxt, R.drawable.svg_share, (ImageView) holder.get(R.id.ivMore));
        ImageLoader.load(cxt,R.drawable.svg_into_98c2cc,(ImageView)holder.get(R.id.ivInto));
        holder.setEllipseTextView(R.id.tvName,userBean.getNickname());
        holder.setText(R.id.tvTitle,bean.getTitle());
        // The expanded state is saved on the bean, so a reused holder shows the text expanded or
        // collapsed as this row last had it.
        holder.setTextViewEndStr(R.id.tvTxt, bean.getDesc(), bean.isExpansion(), new TextViewEndStr.ClickListener() {
            @Override
            public void onBackClick(boolean isExpansion) {
                bean.setExpansion(isExpansion);
            }
        });
        String imgStr = bean.getImage();
        if (!TextUtils.isEmpty(imgStr)) {
            holder.setVisible(R.id.llPic,View.VISIBLE);
            ImageLoader.load(cxt, imgStr, ((ImageView) holder.get(R.id.ivPic)), 8);
            // The image address is put in the tag so the click handler reads the value of the row
            // currently bound.
            holder.get(R.id.llPic).setTag(imgStr);
            holder.get(R.id.llPic).setOnClickListener(v -> {
                ToActUtils.toPicView(act,0,v.getTag()+"");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            holder.setVisible(R.id.llPic,View.GONE);
            // The listener is cleared when there is no image, so a reused holder cannot open the
            // image of its previous row.
            holder.get(R.id.llPic).setOnClickListener(null);
        }
        //==================逻辑判断,圆角设置==================
        holder.get(R.id.ll).setBackgroundColor(ContextCompat.getColor(cxt,R.color.cffffff));
        // Background and divider are reset first because holders are reused; the cases below then
        // override them.
        holder.get(R.id.line).setVisibility(View.VISIBLE);
        if (i==listSum-1){
            //如果是最后一个,要这样
            holder.get(R.id.ll).setBackgroundResource(R.drawable.rect_r12_r_b_l_b_ffffff);
            holder.get(R.id.line).setVisibility(View.GONE);
        }else if (i==0){
            //第一个的时候,要设置圆角
            holder.get(R.id.ll).setBackgroundResource(R.drawable.rect_r12_r_t_l_t_ffffff);
        }
        // Checked last so it wins: with listSum 1, row 0 first matches i == listSum-1 (bottom
        // corners, divider hidden), then gets the fully rounded background here.
        if (listSum==1){
            //等于1,是一个的时候
            holder.get(R.id.ll).setBackgroundResource(R.drawable.rect_r12_ffffff);
        }
        int c = bean.getReply_count();
        holder.setText(R.id.tvComment,cUtils.getTxt(c,"评论"));
        holder.setText(R.id.tvPraise,cUtils.getTxt(bean.getPraise_count(),"点赞"));
        int isPraise = bean.getIs_praise();
        cUtils.setPraiseUI(isPraise==1,
                (AppCompatImageView) holder.get(R.id.ivPraise),
                (TextView) holder.get(R.id.tvPraise),
                (LottieAnimationView) holder.get(R.id.ivPraiseLot),1, bean);

        // tag layout: position_id_isPraise
        holder.get(R.id.llPraise).setTag(i+"_"+bean.getId()+"_"+bean.getIs_praise());
        // Re-enabled on every bind because the click handler disables the view while a request is
        // pending.
        holder.get(R.id.llPraise).setEnabled(true);
        holder.get(R.id.llPraise).setOnClickListener(v -> {
            // The tag splits into [position, id, state]; row 2 with id 57 not yet praised gives
            // "2_57_0".
            String[] values = (v.getTag()+"").split("_");
            // Disabled to block repeat taps until the row is bound again.
            v.setEnabled(false);
            // Already praised: hide the animation and send at once. Otherwise the presenter is
            // called only after praiseAnim reports through its callback.
            if (TextUtils.equals("1",values[2])){
                v.findViewById(R.id.ivPraiseLot).setVisibility(View.GONE);
                presnenter.toPraise(v,values[0],values[1],values[2]);
            }else {
                cUtils.praiseAnim(v.findViewById(R.id.ivPraiseLot), v.findViewById(R.id.ivPraise), new CUtils.Back(){
                    @Override
                    public void back() {
                        super.back();
                        presnenter.toPraise(v,values[0],values[1],values[2]);
                    }
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.get(R.id.llComment).setTag(bean.getId());
        holder.get(R.id.llComment).setOnClickListener(v -> {
            LoginHelper.hasLogin(cxt)
                    .subscribe(isLogin -> {
                        if (isLogin) {
                            String id = v.getTag() + "";
                            // Opens the detail with true here, while a tap on the whole row passes
                            // false.
                            ToActUtils.toDynamicDetailAct(act, id, -1, true);
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.get(R.id.ll).setTag(bean.getId());
        holder.get(R.id.ll).setOnClickListener(v -> {
            LoginHelper.hasLogin(cxt)
                    .subscribe(isLogin -> {
                            String id = v.getTag() + "";
                            ToActUtils.toDynamicDetailAct(act, id, -1, false);
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.setTag(R.id.llMore, i + "");
        holder.get(R.id.llMore).setOnClickListener(v -> {
            // The position is read from the tag at tap time, and the bean is fetched again from
            // the adapter inside the login callback.
            int p = Integer.valueOf(v.getTag() + "");
            LoginHelper.hasLogin(cxt)
                    .subscribe(isLogin -> {
                        if (isLogin) {
                            TopicDetailModel bean1 = adapter.getList().get(p);
                            ShareDialog.get().showDialog(act, bean1);
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.get(R.id.llHeader).setOnClickListener(v -> {
                // Uses the userBean captured when this row was bound.
                JumpTargetUtil.INSTANCE.toUserDetailAct(act, userBean.getId() + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void netError() {
        super.netError();
    }
}
