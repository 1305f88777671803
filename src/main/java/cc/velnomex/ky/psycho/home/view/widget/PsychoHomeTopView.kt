/*
 * Inflates the psycho home header into this FrameLayout and makes its search background open the
 * Flutter route "fl/search" inside MFlutterAct, using the view's context and passing null as
 * FlutterRouter.toPage's third argument.
 */
package cc.velnomex.ky.psycho.home.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.flutter.FlutterRouter
import cc.velnomex.ky.flutter.MFlutterAct

class PsychoHomeTopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_psycho_home_top, this)
        findViewById<View>(R.id.psychoHomeTopSearchBG).setOnClickListener {
            FlutterRouter.toPage(
                context,
                "fl/search",
                null,
                MFlutterAct::class.java
            )
        }
    }
}
