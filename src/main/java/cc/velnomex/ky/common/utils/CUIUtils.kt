/*
 * After a reply is published, raises the reply count of the matching topic item in an adapter's
 * list and then redraws one row.
 */
package cc.velnomex.ky.common.utils

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.applySchedulers
import com.dalnotra.kotlin.utils.MyObserver
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter

import io.reactivex.Observable

class CUIUtils {

    fun dynamicReplyPublishFinish(adapter: BaseRecyclerAdapter<TopicDetailItemBean>?, pos: Int?, id: Int?) {
        // Any null argument leaves the list untouched, and so does an empty list below.
        if (adapter == null || pos == null || id == null) {
            return
        }
        // Every item whose id equals id gets reply_count raised by one in onNext, so duplicate ids
        // are each counted. onComplete then redraws only row pos, and only when pos is below the
        // list size; for example, pos 5 on a 3-item list redraws nothing.
        if(!CollectionUtil.isEmpty(adapter.list)){
            Observable.fromIterable(adapter.list)
                .compose(applySchedulers())
                .filter { t -> t.id == id }
                .subscribe(object : MyObserver<TopicDetailItemBean>() {
                    override fun onNext(t: TopicDetailItemBean) {
                        super.onNext(t)
                        t.reply_count++
                    }

                    override fun onComplete() {
                        super.onComplete()
                        if(pos < adapter.list.size){
                            adapter.notifyItemChanged(pos)
                        }
                    }
                })
        }
    }
}
