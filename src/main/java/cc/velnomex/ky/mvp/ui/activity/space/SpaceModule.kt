/*
 * Routes to the space category screens and decides whether the category recommendation page should
 * open. Navigation goes by class-name string through JumpUtil. The select screen gets a Bundle
 * whose "type" extra is 1 for the callback form and 0 for the plain form. The callback form keeps
 * its callback in a field on this singleton. showCategoryRecommend checks login and a per-user
 * preference, then asks the server whether the user has a starred category, and opens the
 * recommendation page only when the answer is no. checkSpaceIsBlock asks the server whether a
 * space is blocked and passes the answer to a callback.
 */
package cc.velnomex.ky.mvp.ui.activity.space

import android.content.Context
import android.os.Bundle

import cc.velnomex.ky.mvp.model.space.HttpSpaceCategoryApi
import cc.velnomex.ky.mvp.model.space.data.HttpResponseData
import cc.velnomex.ky.mvp.model.space.data.toData
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailItem
import cc.velnomex.ky.mvp.model.space.data.SpaceHasStarCategoryData

import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.SPUtils
import com.kotlin.login.AppCache

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object SpaceModule {
    /**
     * Set on each call of the callback form of toSpaceCategorySelectActivity, including to null
     * when no callback is passed; it lives on the singleton, so it outlives the screen that set
     * it.
     */
    var selectCategoryCallback: ((SpaceCategoryDetailItem?)->Unit)? = null
    fun toSpaceCategoryRecommendActivity(context: Context) {
        JumpUtil.jump(context,"cc.velnomex.ky.mvp.ui.activity.space.activity.SpaceCategoryRecommendActivity")
    }



    fun toSpaceCategorySelectActivity(context: Context, categoryDetailItem: SpaceCategoryDetailItem? = null, callBack:((SpaceCategoryDetailItem?)->Unit)? = null) {
        selectCategoryCallback = callBack
        val bundle  = Bundle()
        bundle.putInt("type",1)
        // The item extra is put only when an item is given, so the extra is absent rather than
        // stored as null.
        if (categoryDetailItem != null) {
            bundle.putParcelable("categoryDetailItem",categoryDetailItem)
        }
        JumpUtil.jump(context,"cc.velnomex.ky.mvp.ui.activity.space.activity.SpaceCategorySelectActivity", bundle)
    }

    fun toSpaceCategorySelectActivity(context: Context) {
        val bundle  = Bundle()
        bundle.putInt("type",0)
        JumpUtil.jump(context,"cc.velnomex.ky.mvp.ui.activity.space.activity.SpaceCategorySelectActivity", bundle)
    }

    fun showCategoryRecommend(context: Context) {
        if (!AppCache.getInstance().isLogin) return
        if (isNotShowCategoryRecommend) return
        // The request runs in GlobalScope, so it is not tied to the context's lifecycle; an
        // unsuccessful response opens nothing.
        GlobalScope.launch {
            val resultData: HttpResponseData = HttpSpaceCategoryApi.IsStar().doRequest()
            if (resultData.isSuccess()) {
                if (!resultData.result.toData(SpaceHasStarCategoryData::class.java).isStarSpaceCategory) {
                    toSpaceCategoryRecommendActivity(context)
                }
            }
        }
    }


    fun checkSpaceIsBlock(spaceId: Int, finish:(isBlock: Boolean)->Unit) {
        // Without a logged-in user this returns without ever calling finish.
        if (!AppCache.getInstance().isLogin) return
        MainScope().launch {
            val responseData: HttpResponseData = HttpSpaceCategoryApi.IsBlock(spaceId).doRequest()
            if (responseData.isSuccess()) {
                finish(responseData.result.toBoolean())
            } else {
                finish(false)
            }
        }
    }

    // Stored per user id; without a logged-in user id the recommendation is never shown.
    var isNotShowCategoryRecommend: Boolean = true
        get() {
            val userId = SPUtils.getString("user_id") ?: return true
            // The getter reads only preferences, never the backing field: true when the current
            // user id is in the stored set.
            val set = SPUtils.getStringSet("not_show_category_recommend") ?: mutableSetOf()
            return set.contains(userId)
        }
        set(isNotShow) {
            field = isNotShow
            // Only true is written to preferences: the stored set is copied into a new mutable
            // set, the user id is added, and the set is written back; an id already present leaves
            // it unchanged.
            if (isNotShow) {
                val userId = SPUtils.getString("user_id")?:return
                val set = mutableSetOf<String>()
                SPUtils.getStringSet("not_show_category_recommend")?.let {
                    set.addAll(it)
                }
                set.add(userId)
                SPUtils.putStringSet("not_show_category_recommend",set)
            }
        }




}
