/*
 * Runs a breathing-ball exercise as a chain of phases: inhale, an optional hold, exhale, another
 * optional hold, and then a new breath. All state lives in this singleton. The caller must assign
 * the four lateinit properties and fill both time lists before calling startBreathInAnim, or the
 * first access throws. Each phase ends in an animator listener or a countdown lambda that starts
 * the next phase. Times are in milliseconds and are read in turn from the lists.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object BreathAnimationUtil {
    lateinit var targetView: View//呼吸逻辑作用目标
    lateinit var animationBgView: View//呼气，吸气时，背景放大缩小的动画View
    /**
     * Scaled with its own view property animator to the same end scale as targetView, so the two
     * stay in step.
     */
    lateinit var layoutNum: View
    lateinit var breathAnimationActivity: BreathAnimActivity//调用呼吸球控制的Activity
    val HOLD = "屏气"
    val BREATHE_OUT = "呼气"
    val BREATHE_IN = "吸气"
    val RELAX = "放松"
    /**
     * Each listener and countdown callback checks this first. Once it is true, no further phase is
     * started, but animations already running still finish.
     */
    var isDestory = false
    /**
     * 呼吸球时间因子数据
     */
    var breathInTime: MutableList<Long> = mutableListOf()//吸气时间因子集合
    /**
     * Picks the entry of breathInTime for the current inhale. It moves on after each inhale and
     * wraps to 0 after the last entry, so [4000, 6000] alternates between 4 s and 6 s. The list
     * must not be empty.
     */
    var breathInIndex = 0
    var breathOutTime: MutableList<Long> = mutableListOf()//呼气时间因子集合
    var breathOutIndex = 0
    var breathInStopTime: Long = 0 //吸气后屏气时间
    var breathOutStopTime: Long = 0 //呼气后屏气时间

    /**
     * A value above 1 splits one inhale into that many segments. A value of 0 or 1 gives a single
     * inhale from 1 to 1.4.
     */
    var breathInTotalCount: Long = 0//总循环次数
    /**
     * Counts the inhale segments from 1. It goes back to 1 whenever a new breath starts after an
     * exhale.
     */
    var mBreathInCount: Long = 1 //当前循环第多少遍

    /**
     * Replaced on every inhale and exhale, so it only refers to the most recent set.
     */
    var mAnimatorSet: AnimatorSet? = null//当前执行的动画集合
    /**
     * 呼吸球数据初始化
     */
    fun reset() {
        breathInTime.clear()
        breathOutTime.clear()
        breathInStopTime = 0
        breathOutStopTime = 0
        mBreathInCount = 1
        breathInTotalCount = 0
        breathInIndex = 0
        breathOutIndex = 0
        isDestory = false
    }

    /**
     *开始吸气动画
     */
    fun startBreathInAnim() {
        var breInX = breathInTime[breathInIndex]
        var objectAnimatorX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 1.4f)
        var objectAnimatorY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 1.4f)
        var alphaObjectAnimatorY = ObjectAnimator.ofFloat(animationBgView, "alpha", 0f, 1f)
        // End scale for layoutNum. It stays at 1.4 except on a segment that is not the last one.
        var originalScaling = 1.4f
        //当循环次数大于1时分段吸气
        if (breathInTotalCount > 1) {
            //未到最后一遍时只放大到1.2倍
            if (mBreathInCount < breathInTotalCount) {
                //动画画放大倍数
                originalScaling = 1.2f

                // With breathInTotalCount = 3, segments 1 and 2 each go from 1 to 1.2, because the
                // count is below 3. Segment 3 takes the else branch and goes from 1.2 to 1.4.
                objectAnimatorX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 1.2f)
                objectAnimatorY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 1.2f)
                alphaObjectAnimatorY = ObjectAnimator.ofFloat(animationBgView, "alpha", 0f, 0.5f)
            }else{
                objectAnimatorX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.2f, 1.4f)
                objectAnimatorY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.2f, 1.4f)
                alphaObjectAnimatorY = ObjectAnimator.ofFloat(animationBgView, "alpha", 0.5f, 1f)
            }
        }

        // The duration is read before onAnimationEnd moves the index on. The timer is started in
        // onAnimationStart so the on-screen count lines up with the animation.
        val timer = breathAnimationActivity.createCountDwon(breathInTime[breathInIndex])
         mAnimatorSet = AnimatorSet()
        mAnimatorSet?.apply {
            duration = breathInTime[breathInIndex]
            playTogether(objectAnimatorX, objectAnimatorY)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (isDestory) {
                        return
                    }
                    // The index is advanced before the next phase is chosen, so the next inhale or
                    // hold sees the following time entry.
                    if (breathInIndex < breathInTime.size -1){
                        breathInIndex++
                    }else{
                        breathInIndex = 0
                    }

                    // A hold after inhaling is checked first. When it applies, the segment
                    // counting moves into the countdown lambda of startBreathStopAnim, so a hold
                    // follows every segment.
                    if (breathInStopTime > 0) {
                        startBreathStopAnim(true)
                    } else if (breathInTotalCount > 0 && mBreathInCount < breathInTotalCount) {
                        mBreathInCount++
                        startBreathInAnim()
                    } else {
                        startBreathOutAnim()
                    }

                }

                override fun onAnimationStart(animation: Animator) {
                    if (isDestory) {
                        return
                    }

                    // Integer division turns the time into whole seconds, so 4500 ms is shown as
                    // "4".
                    breathAnimationActivity.updateTextView(
                        BREATHE_IN,
                        (breathInTime[breathInIndex] / 1000).toInt().toString(), true
                    )
                    timer.start()

                }

                override fun onAnimationCancel(animation: Animator) {

                }

            })
            start()
        }
        // The background fade runs on its own animator with the same duration, outside the set.
        alphaObjectAnimatorY.duration = breathInTime[breathInIndex]
        alphaObjectAnimatorY.start()
        val breanumber = originalScaling
        layoutNum.run {
            animate().scaleX(breanumber).scaleY(breanumber).setDuration(breathInTime[breathInIndex])
                .start()
        }
    }

    /**
     * 开始屏气动画
     */
    fun startBreathStopAnim(isBreathIn: Boolean) {
        val stopTime = if (isBreathIn) breathInStopTime else breathOutStopTime
        // The lambda passed here picks the next phase. For an inhale hold it repeats the decision
        // made at the end of an inhale.
        val timer = breathAnimationActivity.createCountDwon(stopTime) {
            if (isDestory) {
                return@createCountDwon
            }
            // After an exhale hold, the cycle restarts at round 1 only if stopHandle() returns
            // true.
            if (!isBreathIn) {
                // If stopHandle() returns false, nothing more is started and the chain stops after
                // this hold.
                if (breathAnimationActivity.stopHandle()) {
                    mBreathInCount = 1
                    startBreathInAnim()
                }
            } else {
                if (breathInTotalCount > 0 && mBreathInCount < breathInTotalCount) {
                    mBreathInCount++
                    startBreathInAnim()
                } else {
                    startBreathOutAnim()
                }
            }
        }
        breathAnimationActivity.updateTextView(HOLD, (stopTime / 1000).toInt().toString())
        timer.start()
    }

    /**
     * 开始呼气动画
     */
    fun startBreathOutAnim() {
        // Always starts at 1.4, which is where a full inhale or the last segment of a split inhale
        // ends.
        val objectAnimatorX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.4f, 1f)
        val objectAnimatorY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.4f, 1f)

        val timer = breathAnimationActivity.createCountDwon(breathOutTime[breathOutIndex])
         mAnimatorSet = AnimatorSet()
        mAnimatorSet?.apply {
            duration = breathOutTime[breathOutIndex]
            playTogether(objectAnimatorX, objectAnimatorY)
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isDestory) {
                        return
                    }
                    if (breathOutIndex < breathOutTime.size -1){
                        breathOutIndex++
                    }else{
                        breathOutIndex = 0
                    }
                    if (breathOutStopTime > 0) {
                        startBreathStopAnim(false)
                    } else {
                        // Without an exhale hold, stopHandle() decides here whether a new breath
                        // begins. If it returns false, the chain ends.
                        if (breathAnimationActivity.stopHandle()) {
                            mBreathInCount = 1
                            startBreathInAnim()
                        }
                    }
                }

                override fun onAnimationStart(animation: Animator) {

                    if (isDestory) {
                        return
                    }
                    // The background fades from 1 to 0 over the exhale. Unlike the inhale fade, it
                    // is created inside the start callback.
                    ObjectAnimator.ofFloat(animationBgView,
                         "alpha", 1f, 0f).run {
                        duration = breathOutTime[breathOutIndex]
                        start()
                    }

                    breathAnimationActivity.updateTextView(
                        BREATHE_OUT,
                        (breathOutTime[breathOutIndex] / 1000).toInt().toString()
                    )
                    timer.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
            start()
        }

        // Brings layoutNum back to scale 1 over the exhale time.
        layoutNum.run {
            animate().scaleY(1f).scaleX(1f).setDuration(breathOutTime[breathOutIndex])
                .start()
        }
    }


}
