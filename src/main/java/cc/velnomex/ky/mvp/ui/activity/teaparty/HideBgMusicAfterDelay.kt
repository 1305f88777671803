/*
 * Suspending activity extension that waits 300 ms, sets a dark status bar, then hides the music
 * mask and music view.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.view.View

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.music.BgMusicView

import com.dalnotra.kotlin.utils.StatusBarUtil

import kotlinx.coroutines.delay

suspend fun TeaPartyMainActivity.hideBgMusicAfterDelay() {
    // Suspends the coroutine without blocking the thread.
    delay(300)
    StatusBarUtil.darkMode(this)
    findViewById<View>(R.id.musicMaskView).visibility = View.GONE
    findViewById<BgMusicView>(R.id.viewBgMusic).visibility = View.GONE
}
