/*
 * Shows the user's practice summary for plans, meditation and evaluations, and sends taps to the
 * matching detail screens. The base activity runs setup through initView, initData and
 * initListener. initData asks the presenter for data with true, and pull-to-refresh asks with
 * false. The presenter answers through setUI, which ends the refresh and fills in each stat block
 * whose section is present. showContentView is empty, so setUI is the only path that writes data
 * to the screen.
 */
package cc.velnomex.ky.mvp.ui.activity.exercise

import cc.velnomex.ky.R
import cc.velnomex.ky.flutter.FlutterJumpUtil
import cc.velnomex.ky.mvp.contract.exercise.MyExerciseHomeContract
import cc.velnomex.ky.mvp.presenter.exercise.MyExerciseHomePresenter
import cc.velnomex.ky.mvp.ui.widget.ExerciseView
import cc.velnomex.ky.mvp.ui.widget.IntoImgView
import cc.velnomex.ky.mvp.ui.widget.IntoView
import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.entity.bean.userhome.UserHomeBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.kJump
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import kotlin.math.ceil

/**
 * 我的练习
 */
class MyExerciseHomeActivity : BaseActivity<ApiService, CacheService, MyExerciseHomePresenter, Any>(), MyExerciseHomeContract.IMyExerciseHomeView {

    override fun getMultiStateView(): MultiStateView {
        return findViewById(R.id.msv)
    }

    override fun getBToolbar(): BToolbar {
        return findViewById(R.id.bToolbar)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_myexercisehome
    }

    override fun getPresenter(): MyExerciseHomePresenter {
        return MyExerciseHomePresenter(this)
    }

    override fun initView() {
        super.initView()
        reLayout = findViewById<MRefreshLayout>(R.id.reLayout)
        // Only pull-to-refresh is used, because the page has no paging.
        reLayout?.setEnableLoadMore(false)

        getBToolbar()?.setWhiteBackHead("我的练习")
    }

    override fun initData() {
        mPresenter.initData(true)
    }

    override fun initListener() {
        super.initListener()
        // Refreshing reloads with false, unlike the true that initData passes on first load.
        reLayout?.setOnRefreshListener { mPresenter.initData(false) }

        findViewById<IntoView>(R.id.exerciseBtn).setOnItemClickListener {
            // kJump takes each target as a fully qualified class-name string, so a renamed class
            // is not caught at compile time.
            kJump("cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanMyListAct")
        }

        findViewById<IntoView>(R.id.meditationBtn).setOnItemClickListener {
            kJump("cc.velnomex.kymeditation.fennotra.view.activities.meditation.MyMeditationAct")
        }

        findViewById<IntoView>(R.id.evaluationBtn).setOnItemClickListener {
            kJump("cc.velnomex.kymeditation.business.profile.MyExamActivity")
        }

        findViewById<IntoImgView>(R.id.collectBtn).setOnItemClickListener {
            // initIndex goes to the Flutter route as the string "0", not as an Int.
            var map = hashMapOf<String, Any>("initIndex" to "0")
            FlutterJumpUtil.jump(this,"fl/practice/start", map)
        }
    }

    override fun setUI(bean: UserHomeBean) {
        // The refresh is finished first so the indicator stops even when every section below is
        // null.
        reLayout?.finishRefresh()
        var home = bean.home
        var plan = home.plan
        var meditation = home.meditation
        var exam = home.exam
        // A null section leaves its earlier numbers on screen rather than clearing them.
        if (plan != null) {
            findViewById<ExerciseView>(R.id.vExeDay).tv?.setText("${plan.days}")
            // Seconds are shown as whole minutes, rounded up: 61 seconds gives ceil(1.0167) = 2,
            // 59 gives 1, and 0 stays 0.
            findViewById<ExerciseView>(R.id.vExeTime).tv?.setText("${ceil(plan.seconds/60f).toInt()}")
            findViewById<ExerciseView>(R.id.vExeCount).tv?.setText("${plan.count}")
        }

        if (meditation != null) {
            findViewById<ExerciseView>(R.id.vMedDay).tv?.setText("${meditation.days}")
            findViewById<ExerciseView>(R.id.vMedTime).tv?.setText("${ceil(meditation.seconds / 60f).toInt()}")
            findViewById<ExerciseView>(R.id.vMedCount).tv?.setText("${meditation.count}")
        }

        if (exam != null) {
            findViewById<ExerciseView>(R.id.vEvaBuyCount).tv?.setText("${exam.count}")
            findViewById<ExerciseView>(R.id.vEvaCount).tv?.setText("${exam.finish_num}")
        }
    }

    override fun showContentView(data: Any?) {

    }

}
