/*
 * Pull-down header that maps the pulled distance to one of four steps and shows the matching hint
 * and Lottie frame. The caller drives it: onMove on each drag update, onUp on release, onActionEnd
 * once the action is done, and onMoveBy0 to hide the first hint. currentStepValue holds the step.
 * onMove calls onStepChange only when the step changes, so the views are not reset on every move.
 */
package cc.velnomex.ky.mvp.ui.activity.my.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R

import com.airbnb.lottie.LottieAnimationView
import com.kotlin.tools.device.DeviceTools

class TopSelfRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val TAG = "TopSelfRefreshHeader"
    /**
     * These are pixel thresholds. Up to 120dp is STEP_BEFORE_REFRESH, above that up to 184dp is
     * STEP_REFRESH, above that up to 224dp is STEP_BEFROE_IN_USER_DETAIL, and anything larger is
     * STEP_MAX.
     */
    private var dp120 = DeviceTools.dip2px(120f)
    private var dp184 = DeviceTools.dip2px(184f)
    private var dp224 = DeviceTools.dip2px(224f)

    private val stepOneView: LinearLayout
    private val stepTwoView: LinearLayout
    private val stepTwoAndThreeText: TextView
    private val refreshLottie: LottieAnimationView


    private val refreshText = arrayOf("松开刷新，继续下拉进入个人主页", "松手进入个人主页", "正在刷新…")

    init {
        inflate(context, R.layout.layout_my_top_header, this)
        stepOneView = findViewById(R.id.stepOneView)
        stepTwoView = findViewById(R.id.stepTwoView)
        stepTwoAndThreeText = findViewById(R.id.stepTwoAndThreeText)
        refreshLottie = findViewById(R.id.refreshLottie)
    }

    var STEP_BEFORE_REFRESH = 0
    var STEP_REFRESH = 1
    var STEP_BEFROE_IN_USER_DETAIL = 2
    var STEP_MAX = 3

    fun onMove(dy: Float) {
        when {
            dy <= dp120 -> {
                //在刷新点击之前
                if (stepOneView.visibility != View.VISIBLE) {
                    stepOneView.visibility = View.VISIBLE
                }
                if (currentStepValue != STEP_BEFORE_REFRESH) {
                    currentStepValue = STEP_BEFORE_REFRESH
                    onStepChange()
                }
            }
            dy > dp120 && dy <= dp184 -> {
                if (currentStepValue != STEP_REFRESH) {
                    currentStepValue = STEP_REFRESH
                    onStepChange()
                }
                // Scales the distance inside the refresh zone to Lottie frames 0 to 30. For
                // example, with dp120 = 360px and dp184 = 552px, dy = 456 gives 96 / 192 * 30 =
                // 15. The result is capped at 30.
                var curr = ((dy - dp120) / (dp184 - dp120) * 30).toInt()
                if (curr > 30) {
                    curr = 30
                }
                refreshLottie.setFrame(curr)
            }

            dy > dp184 && dy <= dp224 -> {
                if (currentStepValue != STEP_BEFROE_IN_USER_DETAIL) {
                    currentStepValue = STEP_BEFROE_IN_USER_DETAIL
                    onStepChange()
                }
            }
            else -> {
                if (currentStepValue != STEP_MAX) {
                    currentStepValue = STEP_MAX
                    onStepChange()
                }
            }
        }
    }

    var currentStepValue = 0
    private fun onStepChange() {
        stepOneView.visibility = View.GONE
        stepTwoView.visibility = View.GONE
        if (currentStepValue == STEP_BEFORE_REFRESH) {
            //在刷新点击之前
            stepOneView.visibility = View.VISIBLE
        } else if (currentStepValue == STEP_REFRESH) {
            stepTwoView.visibility = View.VISIBLE
            stepTwoAndThreeText.text = refreshText[0]
        } else if (currentStepValue == STEP_BEFROE_IN_USER_DETAIL || currentStepValue == STEP_MAX) {
            stepTwoView.visibility = View.VISIBLE
            stepTwoAndThreeText.text = refreshText[1]
        }
    }

    private fun loadingAnim() {
        refreshLottie.cancelAnimation()
        refreshLottie.frame = 0
        // Playback is limited to frame 31 through the last frame, past the 0 to 30 range that is
        // scrubbed during the drag.
        refreshLottie.setMinAndMaxFrame(31, refreshLottie.maxFrame.toInt())
        refreshLottie.playAnimation()
    }

    fun onUp(dy: Float) {
        // Releasing at or below 120dp leaves the header as it is. Up to 184dp the loading text is
        // shown, and farther down the text is cleared. Both of these cases start the loading
        // animation.
        if (dy <= dp120) {
            return
        }
        if (dy <= dp184) {
            stepTwoAndThreeText.text = refreshText[2]
        } else {
            stepTwoAndThreeText.text = ""
        }
        loadingAnim()
    }

    fun onActionEnd() {
        // The step is reset, and the full frame range that loadingAnim narrowed is restored. After
        // this, the next move past 120dp triggers onStepChange again.
        currentStepValue = STEP_BEFORE_REFRESH
        refreshLottie.cancelAnimation()
        refreshLottie.setMinAndMaxFrame(0, refreshLottie.maxFrame.toInt())
        refreshLottie.frame = 0
        stepOneView.visibility = View.GONE
        stepTwoView.visibility = View.GONE
    }

    fun onMoveBy0() {
        stepOneView.visibility = View.GONE
    }
}
