/*
 * Inflates a panel of create actions and hides itself by setting its own visibility to GONE when
 * the close icon, the body or either action row is tapped. Nothing in this class sets it back to
 * VISIBLE. Each action first requests its jump and then hides the panel.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.mvp.ui.activity.mood.MoodPublishActivity
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct

import com.dalnotra.kotlin.utils.JumpUtil
import com.velnomex.kyconsult.common.util.KYConsultModule

/**
 * Description: 加号添加弹窗
 */
class UserDetailAddDialogView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_user_detail_add_dialog, this)

        // The mood row is decided once, at construction. It is GONE when
        // KYConsultModule.isDoctor() is true and VISIBLE otherwise, and it is not checked again
        // later.
        findViewById<LinearLayout>(R.id.userDetailAddDialogMood).visibility = if (KYConsultModule.isDoctor()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<AppCompatImageView>(R.id.userDetailAddDialogClose).setOnClickListener {
            visibility = View.GONE
        }
        // Taps on the body that no child row consumes also dismiss the panel.
        findViewById<LinearLayout>(R.id.userDetailAddDialogBody).setOnClickListener {
            visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.userDetailAddDialogDynamic).setOnClickListener {
            val intent = Intent(context, AddDynamicAct::class.java)
            // AddDynamicAct receives addType 1 as an extra. The panel hides right after the jump
            // is requested.
            intent.putExtra("addType", 1)
            JumpUtil.jump(context, intent)
            visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.userDetailAddDialogMood).setOnClickListener {
            // The mood row opens MoodPublishActivity with no extras.
            JumpUtil.jump(context, MoodPublishActivity::class.java)
            visibility = View.GONE
        }
    }

}
