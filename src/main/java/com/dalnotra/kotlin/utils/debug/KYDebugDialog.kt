/*
 * Shows a bottom-anchored debug dialog where a developer can switch between the test and
 * production servers, open an entered H5 URL, and toggle the DoKit tools. showDialog stores the
 * URL callback and calls startShow, which creates the dialog, builds and wires the view through
 * createView, stretches it to screen width and shows it. All state lives in the companion object:
 * the current dialog in mDialog, the server flag isTest and the isShowDebugTools flag. The click
 * handlers read mDialog, so startShow assigns it before building the view.
 */
package com.dalnotra.kotlin.utils.debug

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.ServerUtil
import com.didichuxing.doraemonkit.DoKit
import com.kotlin.tools.ToolsManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KYDebugDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    companion object {
        /**
         * Calling isShow before the first showDialog throws UninitializedPropertyAccessException,
         * because lateinit is still unset.
         */
        private lateinit var mDialog: KYDebugDialog
        var mGoToWebView: ((String) -> Unit)? = null
        private val scope by lazy { MainScope() }
        /**
         * Read from ServerUtil once, when the companion loads; after that, only the settings click
         * changes it.
         */
        private var isTest = ServerUtil.isDebug()
        /**
         * Held only in memory, so it starts false in every process.
         */
        private var isShowDebugTools = false

        fun showDialog(context: Context, callback: (String) -> Unit): KYDebugDialog {
            mGoToWebView = callback
            return startShow(context)
        }

        fun isShow() = mDialog.isShowing

        private fun createView(context: Context): View {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_debug2, null)

            val ivSetting = rootView.findViewById<ImageView>(R.id.ivSettingChat)
            val ivDebug = rootView.findViewById<ImageView>(R.id.ivDebug)
            val etInputHost = rootView.findViewById<EditText>(R.id.etInputHost)
            // Prefills the field with the URL last saved under "test_h5_url", or empty on first
            // use.
            etInputHost.setText(SPUtils.getString("test_h5_url", ""))
            val tvGoToWebView = rootView.findViewById<TextView>(R.id.tvGoToWebView)
            tvGoToWebView.setOnClickListener {
                // Saved before the callback runs, so the next opening shows the same URL.
                SPUtils.putString("test_h5_url", etInputHost.text.toString())
                mGoToWebView?.invoke(etInputHost.text.toString())
                mDialog.dismiss()
            }

            rootView.findViewById<View>(R.id.layout1)
            ivSetting.setOnClickListener {
                // Flips the flag, saves it through ServerUtil, then refreshes the icon and label
                // before exiting.
                isTest = !isTest
                ServerUtil.setTestServer(isTest)
                updateView(rootView)

                // Terminate the process shortly after switching the server
                scope.launch {
                    delay(300)
                    System.exit(0)
                }
            }

            ivDebug.setOnClickListener {
                mDialog.dismiss()
                // The dialog is dismissed first; the next createView redraws the icon through
                // updateView2.
                isShowDebugTools = !isShowDebugTools
                if (isShowDebugTools) {
                    // A new DoKit builder is built from ToolsManager.app every time the tools are
                    // turned on.
                    DoKit.Builder(ToolsManager.app).build()
                    DoKit.show()
                } else {
                    DoKit.hide()
                }
            }

            updateView(rootView)
            updateView2(ivDebug)
            return rootView
        }

        private fun startShow(context: Context): KYDebugDialog {
            // Each call replaces mDialog with a new instance; the earlier one is not dismissed
            // here.
            mDialog = KYDebugDialog(context, R.style.BottomDialog)
            val rootView = createView(context)
            mDialog.setContentView(rootView)
            val layoutParams = rootView.getLayoutParams()
            // Widens the content to the full display width in pixels, so the dialog spans the
            // bottom edge.
            layoutParams.width = context.resources.getDisplayMetrics().widthPixels
            rootView.setLayoutParams(layoutParams)
            mDialog.window!!.setGravity(Gravity.BOTTOM)
            mDialog.window!!.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
            mDialog.show()
            // Runs again after show, although createView already set the same state.
            updateView(rootView)
            return mDialog
        }

        fun updateView(rootView: View) {
            val ivSetting = rootView.findViewById<ImageView>(R.id.ivSettingChat)
            val tvStatus = rootView.findViewById<TextView>(R.id.tvStatus)

            // A true isTest pairs the consult_setting_off icon with the test label; false pairs
            // consult_setting_on with the production label.
            if (isTest) {
                ivSetting.setImageResource(R.mipmap.consult_setting_off)
                tvStatus.text = "测试环境"
            } else {
                ivSetting.setImageResource(R.mipmap.consult_setting_on)
                tvStatus.text = "正式环境"
            }
        }

        fun updateView2(ivDebug: ImageView) {
            if (isShowDebugTools) {
                ivDebug.setImageResource(R.mipmap.consult_setting_on)
            } else {
                ivDebug.setImageResource(R.mipmap.consult_setting_off)
            }
        }
    }

}
