/*
 * Lets a doctor edit two auto-reply texts, a first message and a rest message, each capped at 500
 * characters. onCreate wires the back, save and text-change listeners, then loadData fetches the
 * stored replies through a callback that resumes a coroutine and keeps them as a baseline. Edits
 * refresh the counters and hide the empty-field alerts. Back press compares the fields with the
 * baseline and offers to save, while saveAction requires both fields to be non-empty before
 * sending them and closing the screen.
 */
package com.velnomex.kyconsult.module.home.doctor.setting

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.velnomex.kyconsult.api.HttpAutoReplyImpl
import com.velnomex.kyconsult.api.HttpEditAutoReplyImpl
import com.velnomex.kyconsult.databinding.ActivityAutoReplySettingBinding
import com.velnomex.kyconsult.module.home.data.CounsellingDoctorCommonWordType
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.kotlin.net.NetToast
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class KYConsultDoctorAutoReplySettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAutoReplySettingBinding

    /**
     * Texts last loaded from the server, empty until loadData finishes; onBackPressed compares the
     * fields against these to detect unsaved edits.
     */
    private var mPreFirstMessage = ""
    private var mPreRestMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this)
        binding = ActivityAutoReplySettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvSave.setBgCorner(1, Color.BLACK)
        binding.tvSave.setOnClickListener {
            saveAction()
        }
        // Each edit refreshes both counters, which also trims overlong text, and hides this
        // field's empty-field alert that saveAction may have shown.
        binding.tv1.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateCountView()
                binding.tvAlert1.visibility =View.GONE
            }

        })
        binding.tv2.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateCountView()
                binding.tvAlert2.visibility =View.GONE
            }

        })
        loadData()
    }

    // Ask whether to save when either message differs from the loaded one
    override fun onBackPressed() {
        if (mPreFirstMessage != binding.tv1.text.toString() || mPreRestMessage != binding.tv2.text.toString()){
            DialogHelper.showIosDoubleButtonDialog(
                this,
                "保存本次编辑",
                null,
                "不保存", "保存",
                object : OnOptionListener {
                    // Runs saveAction, which closes the screen after the request completes, or
                    // leaves it open if a field is empty.
                    override fun onRight() {
                        saveAction()
                    }

                    override fun onLeft() {
                        super.onLeft()
                        finish()
                    }
                }
            )
            return
        }
        super.onBackPressed()
    }
    fun loadData(){
        lifecycleScope.launch {
            // Suspends until LoadAutoReplyCallback resumes; because errorReturn is false, a failed
            // request resumes with null, so both baselines and both fields become empty.
            val result = suspendCoroutine<Any?> { continuation ->
                HttpAutoReplyImpl().requestNewDomain(LoadAutoReplyCallback(continuation, true, false, CounsellingDoctorCommonWordType::class.java, null))
            }
            val type = result as CounsellingDoctorCommonWordType?
            mPreFirstMessage = type?.autoReply?.firstMessage ?: ""
            mPreRestMessage = type?.autoReply?.restMessage ?: ""
            binding.tv1.setText(mPreFirstMessage)
            binding.tv2.setText(mPreRestMessage)
            updateCountView()

        }
    }

    fun updateCountView(){
        var firstText = binding.tv1.text.toString()
        var restText = binding.tv2.text.toString()
        var firstLength = firstText.length
        var restLength = restText.length
        // Only one field is trimmed per call, but setText fires that field's watcher again, which
        // re-runs this check and then reaches the other field. Example: pasting 520 characters
        // into tv1 trims it to 500 and shows 500/500.
        if (firstLength > 500){
            firstLength = 500
            NetToast.showToast("最多输入500字")
            binding.tv1.setText(firstText.substring(0,500))
        }else if (restLength > 500){
            restLength = 500
            NetToast.showToast("最多输入500字")
            binding.tv2.setText(restText.substring(0,500))
        }
        // The counters show the length before trimming only when it is at most 500; longer text is
        // reported as 500.
        binding.tvCountTip1.setText("$firstLength/500")
        binding.tvCountTip2.setText("$restLength/500")
    }

    fun saveAction(){
        val firstText = binding.tv1.text.toString()
        val restText = binding.tv2.text.toString()
        // Both emptiness checks run so each empty field gets its own alert, but only an empty rest
        // message returns here; an empty first message with a non-empty rest message reaches the
        // toast below.
        if (firstText.isEmpty()){
            binding.tvAlert1.visibility = View.VISIBLE
        }
        if (restText.isEmpty()){
            binding.tvAlert2.visibility = View.VISIBLE
            return
        }
        if (firstText.isEmpty() || restText.isEmpty()){
            NetToast.showToast("至少输入1个字")
            return
        }
        lifecycleScope.launch {
            // Waits for SaveAutoReplyCallback before the success toast and finish; with
            // errorReturn false an error also resumes here with null.
            suspendCoroutine<Any?> { continuation ->
                HttpEditAutoReplyImpl(firstText, restText).requestNewDomain(SaveAutoReplyCallback(continuation, true, false, Unit::class.java, null))
            }
            ToastUtils.showShort("保存成功")
            finish()
        }
    }

}
