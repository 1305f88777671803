/*
 * Shows a vote as a list of option rows inside the inflated view_vote layout, one CSelView per
 * VoteBean. init rebuilds the rows and wires each row's callbacks. When a row confirms, a login
 * check runs, then a network vote through CommunityModel, and only after it succeeds is the outer
 * SelBack told, a click event recorded and the row marked finished. setUM stores a page type that
 * chooses which exposure and click events are recorded.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteBean;
import com.dalnotra.kotlin.commom.body.VoteBody;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票 的 展示
 */
public class VoteView extends LinearLayout {
    /**
     * Option container from view_vote; the rows are added to it, not to this view directly.
     */
    private final LinearLayout ll;
    private List<VoteBean> voteBeans;
    /**
     * The vote's own position, passed to SelBack after a successful vote; it is not the option
     * index.
     */
    private int position;
    private final CommunityModel model = new CommunityModel();
    private SelBack selBack;
    private NetControl.TaskListener listener;
    /**
     * Kept in the same order as the rows built from voteBeans, so a child position can index it.
     */
    private final List<CSelView> cSelViews = new ArrayList<>();
    /**
     * Applied to each row as it is created, so it takes effect only if set before init.
     */
    private boolean isClick = true;

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setSelBack(SelBack selBack) {
        this.selBack = selBack;
    }

    public VoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor inflates directly instead of delegating, so both paths end with the same
     * view_vote layout added as the child.
     */
    public VoteView(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_vote, null);
        ll = inflate.findViewById(R.id.ll);
        addView(inflate);
    }

    public VoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dalnotra.kotlin.R.styleable.VoteView);
        //一定要调用recycle方法
        typedArray.recycle();

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_vote, null);
        ll = inflate.findViewById(R.id.ll);
        addView(inflate);

    }

    private int type;

    /**
     * Records the exposure event right away; umClk reads the same type later, so calling this
     * before any vote makes click events use that type too.
     */
    public void setUM(int type) {
        this.type = type;
        umExop();
    }

    /**
     * A non-empty list replaces the previous rows and row views, starting with a divider view
     * 0.5dp high. A null or empty list keeps the old rows while still storing the new list and
     * position.
     */
    public void init(List<VoteBean> voteBeans, int position) {
        this.voteBeans = voteBeans;
        this.position = position;
        if (voteBeans != null && voteBeans.size() > 0) {
            ll.removeAllViews();
            cSelViews.clear();
            int size = voteBeans.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    View v = new View(getContext());
                    v.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5)));
                    ll.addView(v);
                }
                VoteBean bean = voteBeans.get(i);
                CSelView cSelView = new CSelView(getContext());
                cSelView.setClick(isClick);
                cSelViews.add(cSelView);
                cSelView.setUI(bean, i);
                cSelView.setSelBack(new CSelView.SelBack() {
                    @Override
                    public void okBack(VoteBody voteBody, int childPosition) {
                        // When LoginHelper.isLogin returns false the vote is dropped with nothing
                        // else done here.
                        if (!LoginHelper.isLogin(VoteView.this.getContext()))
                            return;
                        // The outer callback, the event and the finished state run only from
                        // NetObserver.onComplete, after its base handling; childPosition must be a
                        // valid index into cSelViews.
                        model.vote(voteBody).subscribe(new NetObserver<BaseBean>(listener) {
                            @Override
                            public void onComplete(BaseBean baseBean) {
                                super.onComplete(baseBean);
                                if (selBack != null) {
                                    selBack.okBack(voteBody, position);
                                }
                                umClk();
                                cSelViews.get(childPosition).isFinish(childPosition, voteBody.getOption_index());
                            }
                        });
                    }

                    @Override
                    public void selBack(List<String> sell) {
                        // Marks the bean as locally selected; the list passed in is not read.
                        bean.setLocalSel(true);
                    }
                });
                ll.addView(cSelView);
            }
        }

    }

    /**
     * Maps type to a page value: 31, 33 or 34, 38, 32 and 1 each record one exposure event, and
     * any other type records nothing.
     */
    private void umExop() {
        if (type == 31) {
            UMUtils.event(new RecordUtils.ExpoComTopicdetailVote(Records.PTAllTabTopic.GuanZhuYe.getValue()));
        }
        if (type == 33 || type == 34) {
            UMUtils.event(new RecordUtils.ExpoComTopicdetailVote(Records.PTAllTabTopic.ShouYeGuangChangTuiJian.getValue()));

        }
        if (type == 38) {
            UMUtils.event(new RecordUtils.ExpoComTopicdetailVote(Records.PTAllTabTopic.DongTaiXiangQing.getValue()));
        }

        if (type == 32) {
            UMUtils.event(new RecordUtils.ExpoComTopicdetailVote(Records.PTAllTabTopic.GeRenZhuYe.getValue()));
        }
        if (type == 1) {
            UMUtils.event(new RecordUtils.ExpoComTopicdetailVote(Records.PTAllTabTopic.HuaTiXiangQingYeZuiXin.getValue()));
        }
    }

    /**
     * Same mapping as umExop but for the click event, sent after a successful vote.
     */
    private void umClk() {
        if (type == 31) {
            UMUtils.event(new RecordUtils.ClkComTopicdetailVote(Records.PTAllTabTopic.GuanZhuYe.getValue()));
        }
        if (type == 33 || type == 34) {
            UMUtils.event(new RecordUtils.ClkComTopicdetailVote(Records.PTAllTabTopic.ShouYeGuangChangTuiJian.getValue()));

        }
        if (type == 38) {
            UMUtils.event(new RecordUtils.ClkComTopicdetailVote(Records.PTAllTabTopic.DongTaiXiangQing.getValue()));
        }
        if (type == 32) {
            UMUtils.event(new RecordUtils.ClkComTopicdetailVote(Records.PTAllTabTopic.GeRenZhuYe.getValue()));
        }
        if (type == 1) {
            UMUtils.event(new RecordUtils.ClkComTopicdetailVote(Records.PTAllTabTopic.HuaTiXiangQingYeZuiXin.getValue()));
        }
    }


    public interface SelBack {
        void okBack(VoteBody voteBody, int position);
    }
}
