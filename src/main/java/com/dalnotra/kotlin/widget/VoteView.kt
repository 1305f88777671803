/*
 * Renders a list of vote options as CSelView rows inside the bound layout and sends vote and
 * cancel-vote requests for them. Callers pass data through setData and optional styling through
 * setList, setBackgroundRes and w, and then call init(), which rebuilds every row from scratch.
 * Each row's callbacks check login, send the request and, only when the parsed reply reports
 * success, update the row at that position in cSelViews. Opening the full post passes the id given
 * to setData.
 */
package com.dalnotra.kotlin.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.commom.bean.VoteBean
import com.dalnotra.kotlin.commom.body.VoteBody
import com.dalnotra.kotlin.databinding.CommunityViewVoteBinding
import com.dalnotra.kotlin.entity.bean.StatusAnyBean
import com.dalnotra.kotlin.http.api.KYCommunityApi
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.LoginHelper
import com.dalnotra.kotlin.widget.dialog.CancelVoteDialog
import com.kotlin.net.callback.HttpCallBack
import java.io.Serializable

class VoteView : BaseView {


    var voteBeans: List<VoteBean>? = null
    private var isList: Boolean = false
    /**
     * The flag is copied into each row during init, so it takes effect only if it is set before
     * init runs.
     */
    fun setList() {
        this.isList = true
    }

    /**
     * Returns this so calls can be chained; a null id is passed on as a null extra.
     */
    fun setData(voteBeans: List<VoteBean>, id: Int?): VoteView {
        this.voteBeans = voteBeans
        this.id = id
        return this
    }

    /**
     * 0 or less keeps the row's own width.
     */
    var w = 0

    /**
     * Rebuilt in list order by init, so a callback's position indexes the matching row.
     */
    var cSelViews = arrayListOf<CSelView>()

    private var isClick = true
    private var id: Int? = 0

    private lateinit var binding: CommunityViewVoteBinding


    fun setSelBack(selBack: SelBack?) {
        this.selBack = selBack
    }

    interface SelBack {
        fun okBack(body: VoteBody)
    }

    private var selBack: SelBack? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr, 0) {
        // Inflated without a parent and attached by addView below.
        binding =
            CommunityViewVoteBinding.inflate(LayoutInflater.from(context))

        val array = context.obtainStyledAttributes(attrs, R.styleable.CommunityVoteView)


        addView(binding.root)
        array.recycle()
    }

    /**
     * -1 means keep each row's default background.
     */
    var resBg = -1

    fun setBackgroundRes(resId: Int) {
        resBg = resId
    }

    override fun init() {
        // A null list gives null and an empty one gives true; neither equals false, so nothing is
        // rebuilt and existing rows stay.
        if (voteBeans?.isNullOrEmpty() == false) {
            voteBeans?.let { list ->
                binding.ll.removeAllViews()
                cSelViews.clear()
                list.indices.forEach {
                    val voteBean = list[it]
                    // Captured by the cancel callback and passed to isFinishMove when a cancel
                    // succeeds.
                    val voteBeanHis = list[it]
                    val view = CSelView(context)

                    // Styling is applied before setUI so the row is built with it.
                    if (resBg != -1) {
                        view.setBackgroundRes(resBg)
                    }
                    if (w > 0) {
                        view.setWidth(w)
                    }
                    view.isList = isList
                    view.setClick(isClick)
                    cSelViews.add(view)

                    view.setUI(voteBean, it)

                    view.setSelBack(object : CSelView.SelBack {
                        override fun selBack(sel: List<String>) {
                        }

                        override fun intoDynamic() {
                            val intent = Intent()
                            // The nullable Int is boxed, and a boxed Integer is Serializable.
                            intent.putExtra("KEY_DYNAMIC_ID", id as Serializable?)
                            JumpUtil.jump(
                                context,
                                "cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity",
                                intent.extras
                            )
                        }

                        // Here id is the vote id string from the row, which hides the view's own
                        // id field.
                        override fun cancelBack(id: String, position: Int) {
                            val cancelVoteDialog = CancelVoteDialog()
                            cancelVoteDialog.show()
                            // The dialog closes first; when the user is not logged in, no request
                            // is sent and the row is left unchanged.
                            cancelVoteDialog.setCallBack {
                                cancelVoteDialog.dismiss()
                                if (!LoginHelper.isLogin())
                                    return@setCallBack
                                KYCommunityApi.HttpHomeApi.CancelVoteImpl(id).request(object : HttpCallBack() {
                                    override fun onRequestSuccess(result: String?) {
                                        result?.run {
                                            // A null result or a reply without isSuc leaves the
                                            // row as it was.
                                            val any = GsonUtils.getInstance().gson().fromJson(result, StatusAnyBean::class.java)
                                            if (any.isSuc) {
                                                cSelViews[position].isFinishMove(position, voteBeanHis)
                                            }
                                        }
                                    }
                                })

                            }
                        }


                        override fun okBack(body: VoteBody?, position: Int) {
                            // When the user is not logged in or body is null, nothing is sent.
                            if (!LoginHelper.isLogin())
                                return
                            body?.run {
                                KYCommunityApi
                                    .HttpHomeApi.VoteImpl(body.option_index, body.vote_id)
                                    .request(object : HttpCallBack() {
                                        override fun onRequestSuccess(result: String?) {
                                            result?.run {
                                                val any = GsonUtils.getInstance().gson().fromJson(result, StatusAnyBean::class.java)
                                                if (any.isSuc) {
                                                    // The outer listener hears about the vote before the
                                                    // row is marked finished with the chosen option
                                                    // index.
                                                    selBack?.okBack(body)
                                                    cSelViews[position].isFinish(position, body.option_index)
                                                }
                                            }
                                        }
                                    })
                            }
                        }
                    })
                    // Rows are added in list order, which matches their cSelViews index.
                    binding.ll.addView(view)
                }
            }
        }

    }


}
