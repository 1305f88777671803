/*
 * Shows a card spread chosen by the intent's cardLayout extra and lets the user draw cards, then
 * send them off for an answer. The layout string picks a CardArrayType, which initView and
 * randomCard both pass to aiCardGroupView. The getCardBg button works in two stages tracked by
 * hasRandomCard: the first tap plays press animations and draws the cards, and the second builds a
 * ChatDataType from the drawn cards, passes it to the presenter and closes the screen.
 */
package com.velnomex.imchat

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.velnomex.bridge.router.Router
import com.velnomex.imchat.api.ChatDataType
import com.velnomex.imchat.databinding.LayoutAiCardBinding
import com.velnomex.imchat.enum_.CardArrayType
import com.velnomex.imchat.p.AICardP
import com.velnomex.imchat.v.AICardV
import com.kotlin.ui.widget.utils.DeviceTools

@Router(path = "ai/card")
class AICardActivity : BModuleMVPActivity<AICardV, AICardP>(), AICardV {
    lateinit var binding: LayoutAiCardBinding
    /**
     * Set to true after the first tap on getCardBg and never reset, so every later tap sends the
     * request instead of drawing again.
     */
    private var hasRandomCard = false
    override fun createPresenter(): AICardP {
        return AICardP()
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView() {
        // When no CardArrayType has a matching cardLayout, the group view is not initialized here
        // and randomCard does nothing later either.
        CardArrayType.values().find { it.cardLayout == cardLayout }?.let { cardType ->
            binding.aiCardGroupView.initShow(cardType)
        }
        binding.appBar.setPadding(0,DeviceTools.onlyTopBarHeight,0,0)
        binding.appBarLayout.leftIconImg.setImageResource(R.mipmap.ic_back_white)
        startBgAnim()
    }

    override fun initListener() {
        binding.appBarLayout.leftIconImg.setOnClickListener {
           finish()
        }

        binding.getCardBg.setOnClickListener {
            // Second and later taps: send the drawn cards and skip the draw animations below.
            if(hasRandomCard){
                requestAIAnswer()
                return@setOnClickListener
            }
            minBtnAnim()
            randomCard()
            hasRandomCard = true
            // The button image is swapped so the same button now stands for the request step.
            binding.bgText.setImageResource(R.mipmap.xunwen)
        }
    }

    private fun requestAIAnswer() {
        val chatData = ChatDataType(
            tarotLayout = cardLayout,
            tarotInfo = binding.aiCardGroupView.getCardArray(),
        )
        // Without a talentId extra no request is sent, but the screen still finishes.
        talentId?.let {
            presnenter?.requestAIAnswer(it, chatData)
        }
        finish()
    }

    private fun minBtnAnim(){
        ViewCompat.animate(binding.getCardBg)
            .scaleX(0.8F)
            .scaleY(0.8F)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(320)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {

                }

                // Scale is put back to 1 as soon as the shrink to 0.8 ends, so the button snaps
                // back and shows a short press pulse of 320 ms.
                override fun onAnimationEnd(view: View) {
                    binding.getCardBg.scaleX = 1F
                    binding.getCardBg.scaleY = 1F
                }

                override fun onAnimationCancel(view: View) {

                }
            }).start()
        // circleBg grows to 1.89 times its size while fading out over 1000 ms, and its end
        // listener restores scale and alpha so the ring can play again.
        ViewCompat.animate(binding.circleBg)
            .alpha(0F)
            .scaleX(1.89F)
            .scaleY(1.89F)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(1000)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {

                }

                override fun onAnimationEnd(view: View) {
                    binding.circleBg.scaleX = 1F
                    binding.circleBg.scaleY = 1F
                    binding.circleBg.alpha = 1F
                }

                override fun onAnimationCancel(view: View) {

                }
            }).start()
        ViewCompat.animate(binding.bgText)
            .scaleX(0.8F)
            .scaleY(0.8F)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(320)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {

                }

                override fun onAnimationEnd(view: View) {
                    binding.bgText.scaleX = 1F
                    binding.bgText.scaleY = 1F
                }

                override fun onAnimationCancel(view: View) {

                }
            }).start()
    }

    private fun randomCard() {
        CardArrayType.values().find { it.cardLayout == cardLayout }?.let { cardType ->
            binding.aiCardGroupView.randomCardAndStartAnim(cardType)
        }
    }

    private fun startBgAnim() {
        // The cast throws if getCardBg's background is not an AnimationDrawable.
        val bgAnim = binding.getCardBg.background as AnimationDrawable
        bgAnim.start()

    }

    override fun obtainLayoutId(): View {
        // binding is lateinit, so any use of it before this inflation throws.
        binding = LayoutAiCardBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Each getter reads the intent again on every access and returns null when the extra is
     * absent.
     */
    val cardLayout: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.cardLayout)

    val question: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.question)

    val talentId: String?
        get() = intent.getStringExtra(IntentKeyStringConstant.talentId)
}
