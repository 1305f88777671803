/*
 * Hosts a web view that shows either exam content or a bundled hint page. loadHtml chooses a page
 * source, loads it, and 300 ms later calls the page's JavaScript init with an escaped string.
 * loadMedidationHtml loads the bundled hint page with the given source. Both methods use view!!,
 * so they must run while the fragment's view exists. Each URL load is also passed to JSHookAop.
 */
package cc.velnomex.kymeditation.business.exams

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils
import cc.velnomex.kymeditation.fennotra.widgets.NestedWebView

import com.dalnotra.kotlin.utils.Storage
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import java.io.File

/**
 * A simple [Fragment] subclass.
 */
class ExamInfoFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exam_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun loadHtml(url:String){
        // Returning false leaves touch events unconsumed, so the web view still handles them
        // itself.
        view!!.findViewById<NestedWebView>(R.id.web_view).setOnTouchListener { v, event -> false }

        // A stored path is used as a file URL if the file exists. An empty value or a path to a
        // missing file falls back to the bundled exam.html.
        var source = SPreferencesUtils.getString("html_config", "")

        if (File(source).exists()) {
            source = "file:///$source"
        } else {
            source = Storage.getInstance().getAssetsHtml("exam.html")
        }
        // Single quotes become &#39; first. Then every character other than a letter, digit or
        // space is escaped, including the resulting &, so the value fits inside the single-quoted
        // JS literal.
        val tmpHtml=escapeJsString(url.replace("'","&#39;"))
        view!!.findViewById<NestedWebView>(R.id.web_view).loadUrl(source)
        JSHookAop.loadUrl(view!!.findViewById<NestedWebView>(R.id.web_view), source)
        // init runs 300 ms after loadUrl, and page loading is not awaited. The view must still
        // exist when this runs, because view!! is read again inside the delayed call.
        view!!.findViewById<NestedWebView>(R.id.web_view).postDelayed({
            view!!.findViewById<NestedWebView>(R.id.web_view).loadUrl("javascript:init('$tmpHtml', false)")
            JSHookAop.loadUrl(view!!.findViewById<NestedWebView>(R.id.web_view), "javascript:init('$tmpHtml', false)")
        },300)

    }


    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == ' ') {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.toInt()))
            }
        }
        return sb.toString()
    }

    fun loadMedidationHtml(source: String) {

            // An empty source leaves the web view unchanged.
            if (!TextUtils.isEmpty(source)) {
                val url = Storage.getInstance().getAssetsHtml("hint.html")
                view!!.findViewById<NestedWebView>(R.id.web_view).loadUrl(url, source)
            }

    }

    /**
     * This and the next three overrides call super and then forward the event to the analytics
     * helper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
