/*
 * Shows a paginated list of user reviews in a pull-to-refresh recycler. initView sets the page
 * padding, builds the label layout params and installs the adapter. loadData then fetches the
 * first page with a loading indicator, and the refresh listener fetches either a fresh first page
 * or the next page. getData keeps the request offset in step with the adapter contents, and each
 * bound row draws its reply tags through addLabel into a flow layout.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.ConsultModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ShowCommentBean;
import cc.velnomex.kymeditation.fennotra.presenter.ChatListPresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import com.dalnotra.kotlin.widget.XCFlowLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class ChatAllCommentAct extends CBaseActivity
{
    private BaseRecyclerAdapter adapter;
    /**
     * Offset of the next page to request; reset to 0 on refresh and advanced by 10 after each
     * non-empty page.
     */
    private int offset;
    private ConsultModel consultModel=new ConsultModel();
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    /**
     * Horizontal margins for each tag TextView, built once in initView and shared by every label
     * that addLabel creates.
     */
    private LinearLayout.LayoutParams lllp;
    /**
     * Vertical margins for the LinearLayout that wraps each tag, also built once and shared.
     */
    private ViewGroup.MarginLayoutParams vlp;

    @Override
    protected void initView() {
        toolbarF8F8FA("全部用户评价");
        showLeftIcon();
        CUtils.getBarHeight(act, new CUtils.Back(){
            @Override
            public void getHeight(int height) {
                super.getHeight(height);
                // Top padding clears the status bar; bottom padding uses the height that
                // CUtils.getBarHeight passes back.
                ll.setPadding(0,CUtils.getStatusBarHeight(cxt),0,height);
            }
        });
        lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lllp.rightMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        lllp.leftMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        vlp =new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        vlp.topMargin= cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        vlp.bottomMargin= cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        initAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // Only this first load passes true for isShowLoad; pull-to-refresh and load-more pass
        // false.
        getData(true,true);
    }

    @Override
    protected void initListener() {
        //重新加载
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on, since a previous short page may have switched it off,
                // before reloading from offset 0.
                reLayout.loadMoreFinished(false);
                getData(true,false);
            }
        });

    }

    /**
     * When isRefresh is true, the offset is reset and the adapter contents are replaced; otherwise
     * the page is appended. isShowLoad is passed straight to NetObserver.
     */
    private void getData(final boolean isRefresh, boolean isShowLoad)
    {
        if(isRefresh)
        {
            offset=0;
        }
        consultModel.orderShowCommentsAll(offset).subscribe(new NetObserver<ShowCommentBean>(this,isShowLoad){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The refresh layout is finished on the error path as well as on success, so
                // either outcome closes the pending refresh or load-more.
                CUtils.finishRefreshMore(reLayout);
            }

            @Override
            public void onComplete(ShowCommentBean data)
            {
                super.onComplete(data);
                CUtils.finishRefreshMore(reLayout);
                List<ShowCommentBean.ResultBean> list =data.getResult();
                if(CollectionUtil.isEmpty(list))
                {
                    return;
                }
                if(list == null || list.size() <= 0)
                {
                    reLayout.loadMoreFinished(true);
                    return;
                }
                // The offset moves by a fixed 10, not by list.size(); e.g. a refresh requests 0,
                // gets 10 rows and sets offset to 10, so the next load-more requests 10.
                offset=offset+10;
                if(isRefresh)
                {
                    adapter.replaceList(list);
                }
                else
                {
                    adapter.addListAtEndAndNotify(list);
                }

                // A page shorter than 10 is treated as the last one; e.g. 4 rows at offset 10 set
                // offset to 20 and turn off load-more until the next refresh.
                if(list.size()<10)
                {
                    reLayout.loadMoreFinished(true);
                }
            }
        });
    }

    @Override
    protected ChatListPresenter createPresenter() {

        return new ChatListPresenter(this,this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_chat_all_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void initAdapter()
    {
        // Binds each review row: the user's nickname and avatar, the review content and the reply
        // tags.
        adapter=new BaseRecyclerAdapter<ShowCommentBean.ResultBean>(this){
            @Override
            public void onBindViewHolder(BaseViewHolder helper, int position)
            {
                ShowCommentBean.ResultBean item = mList.get(position);
                ShowCommentBean.ResultBean.UserBean info = item.getUser();
                helper.setText(R.id.tvName,info.getNickname());
                ImageLoader.load(cxt,info.getAvatar(),(ImageView)helper.get(R.id.ivHeader));
                helper.setTextViewEndStr(R.id.tvSub,item.getContent());
                // Tags are rebuilt on every bind because rows are recycled.
                addLabel(item.getReply_message_show(),(XCFlowLayout)helper.get(R.id.label));

            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_show_comment;
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Hides and empties the flow layout first, so a recycled row never keeps tags from an earlier
     * item; the layout is shown again only when list_tag is non-empty. Each tag becomes a centred,
     * padded TextView inside its own LinearLayout, so the two param sets can apply horizontal and
     * vertical margins separately.
     */
    private void addLabel(List<String> list_tag , XCFlowLayout mXCFlowLayout){
        mXCFlowLayout.setVisibility(View.GONE);
        mXCFlowLayout.removeAllViews();
        if(!CollectionUtil.isEmpty(list_tag))
        {
            mXCFlowLayout.setVisibility(View.VISIBLE);
            for (String str:list_tag){
                LinearLayout ll =new LinearLayout(cxt);
                TextView mTextView = new TextView(cxt);
                mTextView.setTextColor(ContextCompat.getColor(cxt, R.color.c909299));
                ll.setLayoutParams(vlp);
                mTextView.setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3));
                mTextView.setLayoutParams(lllp);
                mTextView.setGravity(Gravity.CENTER);
                mTextView.setBackgroundResource(R.drawable.rect_r2_c1c3cc_tra);
                mTextView.setText(str);
                ll.addView(mTextView);
                mXCFlowLayout.addView(ll);
            }
        }
    }


}
