/*
 * Activity routed at moon/mbti/index that adds an MBTIFragment to its container only on first
 * creation.
 */
package cc.velnomex.kymeditation.tab

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cc.velnomex.kymeditation.R
import com.velnomex.bridge.router.Router

@Router(path = "moon/mbti/index")
class MBTIActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_mbti_activity)
        // After recreation the fragment manager restores the fragment itself, so adding again
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val mbtiFragment = MBTIFragment()
        fragmentTransaction.add(
            R.id.fragmentContainer,
            mbtiFragment, "MBTIFragment"
        )
        // The fragment is shown within this transaction, and nothing appears until commit runs.
        fragmentTransaction.show(mbtiFragment)
        fragmentTransaction.commit()
    }
}
