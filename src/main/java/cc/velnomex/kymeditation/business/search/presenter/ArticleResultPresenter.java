/*
 * Runs article searches for ArticleResultActivity through ArticleApiHelper and turns each NewsPage
 * response into a SearchResult for the activity. onSearchArticle starts the request. Each
 * successful page goes through onSearchSuccess, which copies the page's items and count into a new
 * SearchResult and passes it, with the refresh flag, to onUpdateSearchResult. On error the
 * exception message may be shown as a toast, and then onSearchError is called.
 */
package cc.velnomex.kymeditation.business.search.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.article.NewsPage;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.article.helper.ArticleApiHelper;
import cc.velnomex.kymeditation.business.search.ArticleResultActivity;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ArticleResultPresenter {
    private final ArticleResultActivity moreResultActivity;
    private final ArticleApiHelper articleApiHelper ;

    private ArticleResultPresenter(ArticleResultActivity moreResultActivity) {
        this.moreResultActivity = moreResultActivity;
        articleApiHelper = ArticleApiHelper.newInstance() ;
    }

   public static ArticleResultPresenter newInstance(ArticleResultActivity activity){
        return new ArticleResultPresenter(activity) ;
   }

    public void onSearchArticle(boolean isRefresh, String searchTag, String keyWord,int offset){
       // The request is skipped only when both the tag and the keyword are empty; if either one is
       // present it goes ahead.
       if(StringUtils.isEmpty(searchTag)&&StringUtils.isEmpty(keyWord)){
           return ;
       }
       articleApiHelper.onSearchArticle(isRefresh, searchTag, keyWord, offset, new KYBaseObserver<BaseEntity<NewsPage>>() {
           @Override
           public void onNext(BaseEntity<NewsPage> entity) {
               if(entity != null){
                   NewsPage result = entity.getEntity() ;
                   onSearchSuccess(isRefresh,result);
               }

           }

           @Override
           public void onHandleError(Throwable e, boolean isToast) {
                if(isToast){
                    // isToast decides only whether the message is shown; the activity is told
                    // about the error in both cases.
                    ToastUtils.showShort(e.getMessage());
                }
                if(moreResultActivity != null){
                    moreResultActivity.onSearchError();
                }
           }
       });
    }


    private void onSearchSuccess(boolean isRefresh, NewsPage page) {
        // A null page gives the activity no callback at all, neither success nor error.
        if(page == null){
            return ;
        }
        List<TopicDetailModel> newsList = page.getItems();
        SearchResult result = new SearchResult() ;
        // Only the news list and the news count are set on the new result here.
        result.setNews(newsList);
        result.setNews_count(page.getCount());
        if(moreResultActivity != null){
            moreResultActivity.onUpdateSearchResult(isRefresh,result);
        }
    }

}
