/*
 * Bottom dialog for choosing a phrase category, either to add a new phrase to it or to move an
 * existing phrase into it. show(String) enters Add mode and loads the categories from the server,
 * while the three-argument show enters Move mode with categories supplied by the caller. Tapping a
 * row sets nowCheckTabInd and reveals the action button, which calls addTerm or moveTerm. Both
 * build an edited category list and hand it to requestUpdateTerm. A null result from the callbacks
 * ends the coroutine without any change to the dialog.
 */
package com.velnomex.kyconsult.module.terms.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpCommonWordImpl
import com.velnomex.kyconsult.api.HttpEditCommonWordImpl
import com.velnomex.kyconsult.module.terms.data.CommonWordItem
import com.velnomex.kyconsult.module.terms.data.CommonWordList
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.common.number.KYNumberView
import com.kotlin.ui.widget.dialog.BottomDialog
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * mActivity is cast to LifecycleOwner in refreshData and requestUpdateTerm, so it must be one or
 * those calls throw ClassCastException. onSuccessCallBack runs only after a successful update,
 * just before the dialog dismisses.
 */
class CommonTermMoveAddDialog(val mActivity: Context, val onSuccessCallBack: (() -> Unit)? = null) :
    BottomDialog(mActivity, R.style.fitWindow) {


    private var mAdapter: BaseRecyclerAdapter<CommonWordItem>? = null

    //当前选择的分类下标
    private var nowCheckTabInd = -1

    /**
     * Categories shown in the list. resetWithType clears it on every show, and it is then filled
     * from the server in Add mode or from the caller in Move mode.
     */
    private val commonTermList = ArrayList<CommonWordItem>()

    var nowType = Type.Add
    private var addString = ""

    //移动常用语时的原始分类下标
    private var fromTabInd = -1

    //移动常用语时的原始常用语下标
    private var fromTermInd = -1

    /**
     * title fills the header, btnText fills the action button, and updateSuccessHint is toasted
     * after the server accepts the change.
     */
    enum class Type(val title: String, val btnText: String, val updateSuccessHint: String) {
        Add("选择常用语分类", "添加至此处", "保存成功"),
        Move("移动到常用语分类", "移动到此处", "已成功移动")
    }


    init {
        setContentView(R.layout.dialog_common_term_move_add)
        initView()
        // Fixes the window height at the dp_398 dimension. Assigning the attributes back to the
        // window on the next line is what makes the window apply the changed height.
        window?.attributes?.apply {
            height = context.resources.getDimension(R.dimen.dp_398).toInt()
        }
        window?.attributes = window?.attributes
    }

    private fun refreshData() {
        (mActivity as LifecycleOwner).lifecycleScope.launch {
            // Suspends until FetchCommonWordCallBack resumes, with the parsed list on success or
            // with null on error. Because errorReturn is false this never throws, and a failure
            // just returns below.
            val commonTermResult = suspendCoroutine<Any?> {
                HttpCommonWordImpl().requestNewDomain(
                    FetchCommonWordCallBack(
                        it,
                        tip = true,
                        errorReturn = false,
                        CommonWordList::class.java
                    )
                )
            } as CommonWordList?
            commonTermResult ?: return@launch
            commonTermList.run {
                clear()
                addAll(commonTermResult.commonWord)
            }
            mAdapter?.replaceList(commonTermList)
        }
    }

    private fun initView() {
        mAdapter = (object : BaseRecyclerAdapter<CommonWordItem>(mActivity) {
            override fun onCreateViewLayoutID(viewType: Int): Int = R.layout.item_term_move_add

            override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
                baseHolder ?: return
                val itemTermMoveAddPos =
                    baseHolder.convertView.findViewById<KYNumberView>(R.id.itemTermMoveAddPos)
                val itemTermMoveAddText =
                    baseHolder.convertView.findViewById<TextView>(R.id.itemTermMoveAddText)
                val itemTermMoveAddCheck =
                    baseHolder.convertView.findViewById<View>(R.id.itemTermMoveAddCheck)
                // Only the row at nowCheckTabInd is drawn selected with its check mark visible; -1
                // selects none.
                val isSelected = nowCheckTabInd == position
                baseHolder.convertView.isSelected = isSelected
                itemTermMoveAddCheck.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                val item = mList[position]
                itemTermMoveAddPos.numValue = "${position + 1}"
                itemTermMoveAddText.text = item.name
                baseHolder.convertView.setOnClickListener {
                    // Tapping the selected row clears the choice and hides the button; tapping any
                    // other row selects it instead.
                    if (nowCheckTabInd == position) {
                        nowCheckTabInd = -1
                        unCheckTab(position)
                    } else {
                        checkTab(position)
                    }
                }
            }

        })
        findViewById<AppCompatImageView>(R.id.dialogTermMoveAddClose).setOnClickListener {
            dismiss()
        }
        findViewById<MRecyclerView>(R.id.dialogTermMoveAddRecycleView).apply {
            adapter = mAdapter
        }
        findViewById<LinearLayout>(R.id.dialogTermMoveAddOptBtn).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                if (nowType == Type.Add) {
                    addTerm()
                } else {
                    moveTerm()
                }
            }
        })
    }

    private fun checkTab(tabInd: Int) {
        val lastInd = nowCheckTabInd
        nowCheckTabInd = tabInd
        // Rebinds the previously selected row, if any, and the new one, so only one row shows the
        // check mark.
        if (lastInd >= 0) {
            mAdapter?.notifyItemChanged(lastInd)
        }
        mAdapter?.notifyItemChanged(tabInd)
        showView(findViewById(R.id.dialogTermMoveAddOptBtn))
    }

    private fun unCheckTab(tabInd: Int) {
        // nowCheckTabInd is already -1 here, so the rebound row is drawn unselected.
        mAdapter?.notifyItemChanged(tabInd)
        goneView(findViewById(R.id.dialogTermMoveAddOptBtn))
    }

    private fun moveTerm() {
        val toTabInd = nowCheckTabInd
        // Moving into the source category does nothing. Move mode preselects fromTabInd, so the
        // button has no effect until another row is picked.
        if (toTabInd == fromTabInd) {
            return
        }
        if (toTabInd < 0 || toTabInd >= commonTermList.size) {
            return
        }
        // The edit is made on the list returned by deepCopy, and that list is what gets sent.
        // Example: fromTabInd 0, fromTermInd 2 and target 3 remove the third phrase of category 0
        // and append it to category 3. If category 3 already holds an equal phrase, a toast is
        // shown and nothing is sent.
        val targetList = CommonWordList.deepCopy(commonTermList)
        val fromTab = targetList[fromTabInd]
        val targetStr = fromTab.children.removeAt(fromTermInd)
        val toTab = targetList[toTabInd]
        if (toTab.children.contains(targetStr)) {
            NetToast.showToast("该分类下已存在该常用语，移动失败")
            return
        }
        toTab.children.add(targetStr)
        requestUpdateTerm(targetList)
    }


    private fun addTerm() {
        val toTabInd = nowCheckTabInd
        if (toTabInd < 0 || toTabInd >= commonTermList.size) {
            return
        }
        val targetList = CommonWordList.deepCopy(commonTermList)
        val toTab = targetList[toTabInd]
        // An equal phrase already in the target category blocks the add with an alert dialog, and
        // no request is made.
        if (toTab.children.contains(addString)) {
            DialogHelper.showIosSingleButtonDialog(
                mActivity,
                "保存失败",
                "该分类下已存在该常用语，请更改后保存",
                "知道了"
            )
            return
        }
        toTab.children.add(addString)
        requestUpdateTerm(targetList)
    }

    private fun requestUpdateTerm(tabList: MutableList<CommonWordItem>) {
        (mActivity as LifecycleOwner).lifecycleScope.launch {
            // Resumes with null on a server error because errorReturn is false. The null check
            // below then skips the toast, the callback and the dismiss, so the dialog stays open.
            val updateResult = suspendCoroutine<Any?> {
                HttpEditCommonWordImpl(tabList).requestNewDomain(
                    UpdateCommonWordCallBack(
                        it,
                        tip = true,
                        errorReturn = false,
                        Unit::class.java
                    )
                )
            }
            updateResult ?: return@launch
            ToastUtils.showShort(nowType.updateSuccessHint)
            onSuccessCallBack?.invoke()
            dismiss()
        }
    }

    fun show(addString: String) {
        super.show()
        // resetWithType clears addString along with the other state, so addString must be assigned
        // after it.
        resetWithType(Type.Add)
        refreshData()
        this.addString = addString
    }

    fun show(termList: ArrayList<CommonWordItem>, fromTabInd: Int, fromTermInd: Int) {
        super.show()
        resetWithType(Type.Move)
        this.fromTabInd = fromTabInd
        this.fromTermInd = fromTermInd
        // Preselects the source category. The action button stays hidden from resetWithType until
        // the user taps a row.
        this.nowCheckTabInd = fromTabInd
        // resetWithType has just cleared commonTermList, so it holds only the caller's categories,
        // taken through deepCopy.
        commonTermList.addAll(CommonWordList.deepCopy(termList))
        mAdapter?.replaceList(commonTermList)
    }

    /**
     * Puts the dialog in a fresh state for the given mode: header and button text come from type,
     * the button is hidden, and the selection, phrase, source indexes and category list are
     * emptied.
     */
    private fun resetWithType(type: Type) {
        nowType = type
        findViewById<FitTextView>(R.id.dialogTermMoveAddTitle).text = type.title
        findViewById<FitTextView>(R.id.dialogTermMoveAddOptBtnText).text = type.btnText
        goneView(findViewById<LinearLayout>(R.id.dialogTermMoveAddOptBtn))
        nowCheckTabInd = -1
        addString = ""
        fromTabInd = -1
        fromTermInd = -1
        commonTermList.clear()
    }


}
