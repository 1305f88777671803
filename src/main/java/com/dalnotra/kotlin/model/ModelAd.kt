package com.dalnotra.kotlin.model

import com.dalnotra.kotlin.base.BaseModel
import com.dalnotra.kotlin.entity.bean.ad.ADBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.transformer.DefaultTransformer

import io.reactivex.Observable

/**
 * @Description: 广告相关model
 */
class ModelAd : BaseModel<ApiService, CacheService>() {

    /**
     *  获取广告数据
     */
    fun getAdSingleData(id: String): Observable<Optional<ADBean>> =
        mApiService.getAdSingleData(id).compose(DefaultTransformer())
}
