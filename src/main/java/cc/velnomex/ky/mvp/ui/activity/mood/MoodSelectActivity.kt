/*
 * Shows a list of mood items loaded over HTTP and returns the one the user taps to the calling
 * screen. initView builds the recycler adapter, and initData's request callback later fills it. A
 * tap puts the item, serialized to JSON, into the result Intent's data Uri with RESULT_OK, while
 * the back button returns RESULT_CANCELED with no data. Analytics events are logged when the page
 * opens, when each row is bound and when a row is clicked.
 */
package cc.velnomex.ky.mvp.ui.activity.mood

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.mood.api.HttpMoodSelectListImpl
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodSelectItem
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodSelectListData
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.callback.HttpCallBack
import kotlinx.android.synthetic.main.activity_mood_select.*

//心情选择
class MoodSelectActivity : BaseModuleActivity() {

    override fun obtainLayoutId(): Int {
        return R.layout.activity_mood_select
    }

    override fun initView() {
        UMUtils.event(RecordUtils.V3ViewMoodEmoji())
        moodSelectBack.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // RESULT_CANCELED with no Intent lets the caller tell a backed-out screen apart
                // from a chosen mood.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })

        adapter = object : BaseRecyclerAdapter<MoodSelectItem>(this) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_mood_select
            }

            override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
                val item = mList[position]
                // This fires on every bind, so a row that scrolls out of view and back is logged
                // again.
                UMUtils.event(RecordUtils.V3ExpoMoodEmoji(item.id.toString()))
                baseHolder?.apply {
                    // Captured here because inside the listener object below, this refers to the
                    // listener and not to the activity.
                    val mActivity = this@MoodSelectActivity
                    val img = get<AppCompatImageView>(R.id.itemMoodSelectImg)
                    val name = get<TextView>(R.id.itemMoodSelectName)
                    ImageLoader.load(mContext, item.image, img)
                    name.text = item.name
                    convertView.setOnClickListener(object : KYClickListener() {
                        override fun dealClick(v: View?) {
                            val mIntent = Intent()
                            UMUtils.event(RecordUtils.V3ClkMoodEmoji(item.id.toString()))
                            // The caller gets the item back by parsing the Intent's dataString as
                            // JSON into MoodSelectItem; no other extras are set.
                            mIntent.data =
                                Uri.parse(GsonUtils.getInstance().gson().toJson(item))
                            mActivity.setResult(Activity.RESULT_OK, mIntent)
                            mActivity.finish()
                        }
                    })
                }
            }

        }

        moodSelectRecycleView.adapter = adapter
    }

    override fun initData() {
        HttpMoodSelectListImpl().request(object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                val resultData = gson.fromJson(result, MoodSelectListData::class.java)
                // The parsed result.list replaces the adapter's contents, and the loading
                // indicator is dismissed afterwards.
                adapter.replaceList(resultData.result.list)
                dismissLoading()
            }
        })
    }

    // The adapter is assigned in initView; reading it before then, for example from an early
    // request callback, throws UninitializedPropertyAccessException.
    lateinit var adapter: BaseRecyclerAdapter<MoodSelectItem>

}
