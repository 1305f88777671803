// Guided breathing: the set-up screen starts the breathing session with the chosen length and type.
package cc.velnomex.ky.mvp.ui.activity.breathe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.ky.R;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.fennotra.enums.EEntranceTypeMode;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.presenter.ItemEntranceTypePre;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.jumpEnum.PsychoFeatHomeTabType;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each test builds its activities with Robolectric and checks the text on screen and the intents
 * they start, without a server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BreatheConfigActivityTest {
    @Test
    public void startOpensTheSessionWithThePickedMinutes() {
        // The type extra 1 selects the breathing type whose title is "平静". The same value is
        // expected to come out as the breath type of the session intent.
        Activity config = Robolectric.buildActivity(BreatheConfigActivity.class,
                new Intent().putExtra(BreatheConfigActivity.Companion.getKEY_TYPE(), 1)).setup().get();
        assertEquals("平静", ((TextView) config.findViewById(R.id.title)).getText().toString());
        Shots.save(config, "BreatheConfigActivityTest");

        // No length is picked before this tap, so the intent carries the length the screen starts
        // with.
        config.findViewById(R.id.start).performClick();
        Intent next = shadowOf(config).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BreathAnimActivity.class.getName(), next.getComponent().getClassName());
        // 3 × 60 × 1000 = 180000 ms, which is three minutes.
        assertEquals(3 * 60 * 1000L, next.getLongExtra(BreathAnimActivity.Companion.getKEY_DELAY_TIME(), 0));
        assertEquals(1, next.getIntExtra(BreathAnimActivity.Companion.getKEY_BREATH_TYPE(), 0));

        // With system animations off Lottie leaves the looping breath animation unplayed; played,
        // its 10000 repeats would all run in the paused looper whenever the composition loads in time.
        Settings.Global.putFloat(config.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // The session is built from the very intent that the config screen started, so it reads
        // the same type and length extras.
        Activity session = Robolectric.buildActivity(BreathAnimActivity.class, next).setup().get();
        // Runs the work posted to the main looper during setup. This ends because the breathing
        // animation was left unplayed by the setting above.
        ShadowLooper.idleMainLooper();
        // The session screen shows the same title as the config screen for type 1.
        assertEquals("平静", ((TextView) session.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void aNewLengthPickedMidSessionRestartsTheSessionWithIt() {
        // The time dialog of a running session relaunches the screen with the auto flag and the new length.
        Intent restart = new Intent(RuntimeEnvironment.getApplication(), BreathAnimActivity.class)
                .putExtra(BreathAnimActivity.Companion.getKEY_BREATH_TYPE(), 1)
                .putExtra(BreathAnimActivity.Companion.getKEY_BREATH_AUTO(), true)
                .putExtra(BreathAnimActivity.Companion.getKEY_DELAY_TIME(), 10 * 60 * 1000L);
        // The animator scale is set to zero again here. Each test runs on its own application, so
        // the value set in the other test does not carry over.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        BreathAnimActivity session = Robolectric.buildActivity(BreathAnimActivity.class, restart).setup().get();
        ShadowLooper.idleMainLooper();
        // 10 × 60 × 1000 = 600000 ms. The relaunched session takes the new length as its total
        // time.
        assertEquals(10 * 60 * 1000L, session.getTotalTime());
        // With the auto flag set the session is already running, so the start button shows the
        // text for ending it early.
        assertEquals("提前结束", ((TextView) session.findViewById(R.id.start)).getText().toString());
    }

    @Test
    public void theBreathingToolEntranceOpensTheBreathTab() {
        // A bare AppCompatActivity is enough to host the item, because only the presenter's
        // binding and its click are under test.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Inflated with a null parent, since the item only needs its views and is never attached
        // to a list.
        View item = LayoutInflater.from(host).inflate(cc.velnomex.kymeditation.R.layout.item_community_help, null);
        BizBean tool = new BizBean();
        // The entrance data is the breathing entrance's key written as a string; "" + turns the
        // key into that string.
        tool.setData("" + EEntranceTypeMode.TOOL_ENTRANCE_BREATHING.getKey());
        // The presenter binds the item for this data, making the entrance visible and setting what
        // a tap does.
        new ItemEntranceTypePre().setViewHolder(host, new BaseViewHolder(item), tool);
        View entrance = item.findViewById(cc.velnomex.kymeditation.R.id.llEntranceType);
        assertEquals(View.VISIBLE, entrance.getVisibility());
        entrance.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("cc.velnomex.ky.psycho.featHome.view.activity.PsychoFeatHomeAct", next.getComponent().getClassName());
        // JumpUtil reads the Integer payload of the intent, which must equal the ordinal of the
        // Breath tab.
        assertEquals(PsychoFeatHomeTabType.Breath.ordinal(), (int) JumpUtil.getDataFromIntent(next, Integer.class));
    }
}
