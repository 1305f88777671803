/*
 * Keeps the Application passed to initApp and opens the exam and training-camp screens. Each H5
 * route builds a URL from AppConfig.examH5 plus a path, adds session parameters through
 * appendH5Params, and passes it to JumpUtil.jumpWeb with the web-view activity class name. Each H5
 * route runs inside the block given to KYAppConfig.isLogin. The two native routes start
 * KYExamHomeAct with a Bundle instead. initApp must run before any route, because app is lateinit
 * and reading it earlier throws UninitializedPropertyAccessException.
 */
package cc.velnomex.ky

import android.app.Application
import android.os.Bundle
import cc.velnomex.ky.psycho.examHome.KYExamHomeAct
import cc.velnomex.message.base.KYAppConfig
import com.dalnotra.kotlin.commom.AppConfig
import com.dalnotra.kotlin.utils.JumpUtil

object KYAppModule {
    lateinit var app: Application

    /**
     * Stored here as a nullable callback, but never read or invoked by this object.
     */
    var loginSuccess: (() -> Unit)? = null

    fun initApp(app: Application) {
        this.app = app
    }

    /**
     * When vbCount is null the plain product URL is used. For example, id "7" with vbCount 3 gives
     * ".../product/7?vb_count=3", and appendH5Params then continues it with "&userid=..." because
     * a "?" is already present.
     */
    fun gotoTrainingCampH5(id: String,vbCount: Long? = null) = KYAppConfig.isLogin{
        vbCount?.let {
            JumpUtil.jumpWeb(
                app,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                "${AppConfig.examH5}/product/$id?vb_count=$vbCount".appendH5Params()
            )
        } ?: JumpUtil.jumpWeb(
            app,
            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
            "${AppConfig.examH5}/product/$id".appendH5Params()
        )


    }

    fun gotoTrainingCampPracticeH5() = KYAppConfig.isLogin{
        JumpUtil.jumpWeb(
            app,
            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
            "${AppConfig.examH5}/practice".appendH5Params()
        )
    }

    fun gotoTrainingCampHomeH5() = KYAppConfig.isLogin{
        JumpUtil.jumpWeb(
            app,
            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
            "${AppConfig.examH5}/home".appendH5Params()
        )
    }

    fun gotoTrainingCampAllH5() = KYAppConfig.isLogin{
        JumpUtil.jumpWeb(
            app,
            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
            "${AppConfig.examH5}/practice/all".appendH5Params()
        )
    }


    fun gotoTrainingCampDetail(id: Long) = KYAppConfig.isLogin{
        JumpUtil.jumpWeb(
            app,
            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
            "${AppConfig.examH5}/practice/${id}".appendH5Params()
        )
    }


    fun gotoTrainingCampPracticeH5WithId(id: Long) = KYAppConfig.isLogin{
        JumpUtil.jumpWeb(
            app,
            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
            "${AppConfig.examH5}/practice/do/$id".appendH5Params()
        )
    }

    fun gotoExamHomeActForPractice(){
        val bundle = Bundle()
        // This flag is the only difference from gotoExamHomeAct, which passes an empty Bundle.
        bundle.putBoolean("mIsAllPractice",true)
        JumpUtil.jump(app, KYExamHomeAct::class.java,bundle)
    }

    fun gotoExamHomeAct(){
        val bundle = Bundle()
        JumpUtil.jump(app, KYExamHomeAct::class.java,bundle)
    }
}
