/*
 * Lets the user edit a list of service characteristic strings and save it. initData reads the list
 * as JSON from the intent, and addFeatures shows each entry as a removable chip in the flow
 * layout, so mCharacteristics and the layout's children change together. The add button opens a
 * dialog and is hidden once the list holds four or more entries. Saving posts the list and, only
 * on a true reply, hands it back as JSON to the route callback and closes.
 */
package com.velnomex.kyconsult.module.features

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.google.gson.reflect.TypeToken
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpEditDetailsImpl
import com.velnomex.kyconsult.databinding.ActivityServiceFeaturesBinding
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.roundview.RoundLinearLayout
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Router(path = "service/features")
class ServiceFeaturesActivity : BModuleMVPActivity<ServiceFeaturesView, ServiceFeaturesPresent>(),
    ServiceFeaturesView {

    lateinit var binding: ActivityServiceFeaturesBinding

    /**
     * Backing list sent on save; each add or delete changes it together with one chip in
     * flowLayout.
     */
    private val mCharacteristics: MutableList<String> = mutableListOf()

    override fun initData(bundle: Bundle?) {
        val characteristic = GsonUtils.getInstance().gson()
            .fromJson<List<String>>(
                intent.getStringExtra("characteristic"),
                object : TypeToken<List<String>>() {}.type
            )
        // All entries are added before the loop, so each addFeatures call sees the full size when
        // it updates the add button.
        mCharacteristics.addAll(characteristic)
        for (item in mCharacteristics) {
            addFeatures(item)
        }
        // Needed for an empty list, since addFeatures then never runs to set the button's
        // visibility.
        updateAddFeaturesBtn()
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.saveBtn.setOnClickListener {
            lifecycleScope.launch {
                // The whole current list is sent under the key "characteristic", the same key the
                // list arrived under in the intent.
                val api = HttpEditDetailsImpl(
                    mapOf(
                        "characteristic" to mCharacteristics
                    )
                )
                // Errors are shown by the callback and yield a null result
                val res = suspendCoroutine<Boolean?> { continuation ->
                    api.requestNewDomain(object :
                        NewDomainHttpCallBack<Boolean>(Boolean::class.javaObjectType, null) {
                        override fun onRequestSuccess(data: Boolean) {
                            continuation.resume(data)
                        }

                        override fun onRequestError(errorCode: Int, errorMsg: String) {
                            super.onRequestError(errorCode, errorMsg)
                            continuation.resume(null)
                        }
                    })
                }

                // A null from an error and a false reply both fail this test, leaving the screen
                // open with the edits kept.
                if (res == true) {
                    RouterUtils.findRouteCallBack(this@ServiceFeaturesActivity)?.addResult(
                        RouteResult(0, GsonUtils.getInstance().gson().toJson(mCharacteristics))
                    )
                    finish()
                }
            }
        }

        binding.addFeaturesView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                showAddFeaturesDialog()
            }

        })
    }

    private fun showAddFeaturesDialog() {
        val dialog = FeaturesDialog(this)
        dialog.setSaveListener(object : FeaturesDialog.SaveListener {
            override fun onSave(data: String) {
                // The list grows before addFeatures runs, so its button update already counts the
                // new entry; going from three to four hides the add button.
                mCharacteristics.add(data)
                addFeatures(data)
            }

        })
        dialog.show()
    }

    private fun updateAddFeaturesBtn() {
        // The list from the intent is not trimmed, so more than four chips can be shown with the
        // button hidden.
        if (mCharacteristics.size >= 4) {
            findViewById<RoundLinearLayout>(R.id.addFeaturesView).visibility = View.GONE
        } else {
            findViewById<RoundLinearLayout>(R.id.addFeaturesView).visibility = View.VISIBLE
        }
    }

    private fun addFeatures(item: String) {
        updateAddFeaturesBtn()
        val itemView = View.inflate(this, R.layout.layout_item_features, null)
        itemView.findViewById<TextView>(R.id.featureName).text = item
        itemView.findViewById<View>(R.id.deleteFeature).setOnClickListener {
            binding.flowLayout.removeView(itemView)
            // remove drops the first equal string, so with duplicate texts the list still loses
            // exactly one matching entry.
            mCharacteristics.remove(item)
            updateAddFeaturesBtn()
            changeNum()
        }
        binding.flowLayout.addView(itemView)
        changeNum()
    }

    override fun obtainLayoutId(): View {
        binding = ActivityServiceFeaturesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): ServiceFeaturesPresent {
        return ServiceFeaturesPresent()
    }

    @SuppressLint("SetTextI18n")
    private fun changeNum() {
        // Counts chips in the layout, not the list; three chips show "3/4".
        binding.selectNum.text = "${binding.flowLayout.childCount}/4"
    }
}
