/*
 * Reports share results, one callback per content kind, each receiving a nullable bean.
 */
package cc.velnomex.share.listener

import cc.velnomex.share.bean.PageInfoBean
import cc.velnomex.share.bean.ShareImageBean

interface ShareBackListener {

    /**
     * 分享 page 类型内容成功与否
     */
    fun onPageInfoShareBack(data: PageInfoBean?)

    /**
     *  分享 图片 类型内容成功与否
     */
    fun onImageInfoShareBack(data: ShareImageBean?)

}
