/*
 * Runs the network actions behind an article's reply list and keeps the reply list that the
 * adapter is given. init must run first, since requestCommentList returns early without the
 * fragment, and initData must run before anything that notifies the adapter. A list request stores
 * the returned page in mCommentPage and tells the fragment, which reads it through getCommentPage
 * and getDataList. Praise and unpraise change the reply model in place and refresh only its row.
 * Delete, forbid and ban results are handed back to the fragment, while report and profile clicks
 * open other screens.
 */
package cc.velnomex.kymeditation.business.article.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.adapter.ArticleReplyAdapter;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.article.ArticleReplyModel;
import cc.velnomex.kymeditation.bean.article.ArticleReplyPage;
import cc.velnomex.kymeditation.business.article.ArticleReplyFragment;
import cc.velnomex.kymeditation.business.community.helpr.CommentHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ArticleHotestPresenter {
    private ArticleReplyFragment articleReplyFragment;
    private ArticleReplyAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ArticleReplyPage mCommentPage;
    /**
     * Sent as reply_id unchanged on every list request.
     */
    private final String mReplyId = "0";
    private FragmentActivity mActivity;
    /**
     * Offset of the last list request, derived from how many replies are already held.
     */
    private int mOffset = 0;
    /**
     * Final, so it is never replaced; initData hands this same object to the adapter.
     */
    private final List<ArticleReplyModel> mDataList = new ArrayList<>();

    public void init(FragmentActivity activity , ArticleReplyFragment articleReplyFragment) {
        this.articleReplyFragment = articleReplyFragment;
        this.mActivity = activity;
    }

    public void initData(RecyclerView mRecyclerView, ArticleReplyAdapter articleReplyAdapter) {
        this.mRecyclerView = mRecyclerView;
        this.mAdapter = articleReplyAdapter;
        // The adapter is given the list before it is attached, then told to redraw everything.
        articleReplyAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        articleReplyAdapter.notifyDataSetChanged();
    }

    public void requestCommentList(boolean isRefresh) {
        if (articleReplyFragment == null) {
            return;
        }
        // A refresh starts at 0. Loading more starts after the replies already held: with 20 in
        // mDataList the request asks for offset 20.
        mOffset = isRefresh ? 0 : mDataList.size();
        Map<String, String> map = new HashMap<>();
        // Sort order and topic id come from the fragment on every call, so a change there affects
        // the next request.
        String sort = articleReplyFragment.getSortType();
        String sn = articleReplyFragment.getTopicId();
        LogUtils.e("offset >> " + mOffset);
        map.put("sn", sn);
        map.put("reply_id", mReplyId);
        map.put("offset", String.valueOf(mOffset));
        map.put("sort", sort);
        ApiTransformer.getArticleReplyList(map, ArticleReplyPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<ArticleReplyPage>>(){

                    @Override
                    public void onNext(BaseEntity<ArticleReplyPage> articleReplyPageBaseEntity) {
                        // A null response is ignored. Otherwise the previous page is overwritten,
                        // and isRefresh is passed on so the fragment can tell a first page from a
                        // further one.
                        if (articleReplyPageBaseEntity != null) {
                            LogUtils.e("请求成功");
                            mCommentPage = articleReplyPageBaseEntity.getEntity();
                            articleReplyFragment.onRequestCommentFinish(isRefresh);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // A toast appears only when the observer's callback flag is set; otherwise
                        // the error is dropped here.
                        if(callback)ToastUtils.showShort(""+e.getMessage());
                    }
                });
    }

    /**
     * position must be the adapter row of articleReplyModel, since only that row is refreshed
     * after success.
     */
    public void doArticleReplyPraise(ArticleReplyModel articleReplyModel, int position){
        if(articleReplyModel == null)return;
        ApiTransformer
                .doArticleReplyPraise(""+articleReplyModel.getId(),Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>(){

                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        if(resultBaseEntity != null){
                            Result result = resultBaseEntity.getEntity();
                            // The count is raised locally by one and the liked flag set, rather
                            // than reloading the list.
                            long praiseCount = articleReplyModel.getZan_count();
                            articleReplyModel.setZan_count(praiseCount+1);
                            articleReplyModel.setIs_zan(1);
                            // Needs mAdapter from initData; there is no null check here.
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if(callback)ToastUtils.showShort(""+e.getMessage());
                    }
                });
    }

    /**
     * The presenter does not remove the reply itself; the fragment gets the model and position to
     * do so.
     */
    public void onDeleteArticleReply(ArticleReplyModel commentModel, int position) {
        if(commentModel == null)return;
        ApiTransformer.doArticleReplyDelete(String.valueOf(commentModel.getId()),Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>(){

                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        if(resultBaseEntity != null){
                            Result result = resultBaseEntity.getEntity();
                            // Skipped if the fragment is gone, so the list stays as it was.
                            if(articleReplyFragment != null)
                            articleReplyFragment.onArticleReplyDelete(commentModel , position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if(callback)ToastUtils.showShort(""+e.getMessage());
                    }
                });
    }

    /**
     * Mirror of doArticleReplyPraise: on success the liked flag is cleared and the count lowered.
     */
    public void doArticleReplyUnPraise(ArticleReplyModel articleReplyModel, int position){
        if(articleReplyModel == null)return;
        ApiTransformer
                .doArticleReplyUnPraise(""+articleReplyModel.getId(),Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>(){

                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        if(resultBaseEntity != null){
                            Result result = resultBaseEntity.getEntity();
                            // Lowered by one and held at zero: a count of 0 becomes -1 and is
                            // stored as 0.
                            long praiseCount = articleReplyModel.getZan_count() -1;
                            articleReplyModel.setZan_count(praiseCount < 0 ? 0 : praiseCount);
                            articleReplyModel.setIs_zan(0);
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if(callback)ToastUtils.showShort(""+e.getMessage());
                    }
                });
    }

    /**
     * Only the reply id, as a string, and the fixed value 3 are passed on; position is not used.
     */
    public void onReplyReport(ArticleReplyModel articleReplyModel, int position) {
        if(mActivity == null || articleReplyModel == null)return;
        String reportId = ""+articleReplyModel.getId();
        ActivityBridge.toReportActivity(mActivity,reportId,3);
    }

    /**
     * Opens the profile of the reply's author, passing user_id as a string.
     */
    public void onToMineActivity(ArticleReplyModel articleReplyModel) {
        if(mActivity == null)return;
        long uid = articleReplyModel.getUser_id();
        ActivityBridge.toPersonalActivity(mActivity,String.valueOf(uid));
    }

    /**
     * CommentHelper is asked for the author's current status, and that status comes back to the
     * fragment with the model and row, which decides what to do next.
     */
    public void onReplyForbid(final ArticleReplyModel commentModel, final int position) {
        if (commentModel == null) return;
        CommentHelper.onPreForbid("" + commentModel.getUser_id(), new CommentHelper.OnGetUserStatusCallBack() {
            @Override
            public void onResult(boolean status) {
                if(articleReplyFragment != null){
                    articleReplyFragment.onRequestForbidSuccess(commentModel, status, position);
                }
            }
        });
    }

    /**
     * The status sent is the opposite of isUserBan: true sends "0", false sends "1". An empty user
     * id sends nothing.
     */
    public void onBanUser(final boolean isUserBan, String str_user_id) {
        if (StringUtils.isEmpty(str_user_id)) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", str_user_id);
        map.put("status", isUserBan ? "0" : "1");
        ApiTransformer.onForbid(map, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> response) {
                        // The response body is not read; any success calls the fragment with the
                        // same flag that was passed in.
                        if (articleReplyFragment != null) {
                            articleReplyFragment.onBanSuccess(isUserBan);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) ToastUtils.showShort("" + e.getMessage());
                    }
                });
    }

    public List<ArticleReplyModel> getDataList() {
        return mDataList;
    }

    public ArticleReplyPage getCommentPage() {
        return mCommentPage;
    }
    /**
     * Does nothing when there is no adapter, the list is empty, or position lies outside 0 to size
     * minus one, e.g. position 5 with 5 replies.
     */
    public void notifyItemChanged(int position){
        if(mAdapter != null)
            if(!CollectionUtil.isEmpty(mDataList)){
                if(position >= 0 && position < mDataList.size())
                mAdapter.notifyItemChanged(position);
            }
    }

    /**
     * A null reply is ignored. Otherwise it goes to the head of the list and row 0 is announced as
     * inserted, so the newest reply shows first.
     */
    public void notifyItemInserted(ArticleReplyModel articleReplyModel) {
        if(articleReplyModel != null){
            mDataList.add(0,articleReplyModel);
            mAdapter.notifyItemInserted(0);
        }
    }
}
