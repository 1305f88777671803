/*
 * Sends article search requests by building a query map from type, keyword and offset and
 * subscribing the caller's observer to the news-search call, so results and errors go straight
 * back to the caller.
 */
package cc.velnomex.kymeditation.business.article.helper;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.article.NewsPage;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ArticleApiHelper {
    private ArticleApiHelper(){}

    public static ArticleApiHelper newInstance(){
        return new ArticleApiHelper();
    }

    public void onSearchArticle(boolean isRefresh, String type , String keyword , int offset , final KYBaseObserver<BaseEntity<NewsPage>> baseObserver){
        // No request is made, and the observer never hears back, only when both type and keyword
        // are empty; either one alone is enough to search.
        if(StringUtils.isEmpty(type) && StringUtils.isEmpty(keyword)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // The keyword is always put, even when empty, while type is added only when it has text.
        if (!StringUtils.isEmpty(type)) {
            map.put("type", type);
        }
        map.put("offset", String.valueOf(offset));
        ApiTransformer.getNewsSearch(map, NewsPage.class).subscribe(baseObserver);
    }
}
