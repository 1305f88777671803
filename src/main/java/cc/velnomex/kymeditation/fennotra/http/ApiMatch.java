package cc.velnomex.kymeditation.fennotra.http;

import com.dalnotra.kotlin.commom.bean.TeaPartyListMineBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for the tea-party sign-up list; status takes values such as SignUp,
 * UndergoReview or Passed, and limit and offset page the results.
 */
public interface ApiMatch {

    /**
     * math有关的，都放在这里面吧
     **/

    /**
     * 茶会已报名列表
     * @param status 茶会报名状态 SignUp   UndergoReview 待面试  Passed
     * @return
     */
    @GET("party-list/mine")
    Observable<TeaPartyListMineBean> partyListMine(@Query("status") String status, @Query("limit") int limit, @Query("offset") int offset);

}
