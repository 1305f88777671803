package com.garrilor.mvp.kotlin.base

/**
 * Description:服务接口
 */
interface IBaseApiService {

}
