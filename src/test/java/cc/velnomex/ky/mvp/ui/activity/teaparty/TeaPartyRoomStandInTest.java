// On the stand-in: the host enters the tea party room from its route, the host's controls show, and
// two lines said in the room come back to the room's chat through the socket.
package cc.velnomex.ky.mvp.ui.activity.teaparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToLongFunction;

import cc.velnomex.ky.R;
import cc.velnomex.ky.services.RtcControlService;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class TeaPartyRoomStandInTest {

    /** The texts the view shows, laid out as the next frame would. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2340);
    }

    @Test
    public void theHostsControlsShowAndTwoLinesComeBackToTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartTest.bindTheServicesHomeUses(app);
        // the room binds RtcControlService; Robolectric hands it the service's own binder, as Android would
        ServiceController<RtcControlService> rtc = Robolectric.buildService(RtcControlService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RtcControlService.class), rtc.get().onBind(new Intent()));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        try (StandInRun run = new StandInRun("jobs/TeaPartyRoom")) {
            StandInRun.failOnCrash();
            run.logIn("13900000002");
            Activity host = run.show(new Intent(app, Activity.class));
            KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/party/chat?party_id=801");
            TeaPartyMainActivity room = run.follow(TeaPartyMainActivity.class);
            ViewGroup controls = room.findViewById(R.id.controlGroupView);
            // the host's controls are set up from the join (its RTC token and channel) once the room has loaded
            StandInRun.runUntil(() -> controls.getChildCount() > 0 && room.getTeapartyDetailData() != null);
            assertTrue(texts(controls).toString(), texts(controls).contains("全员闭麦"));
            // a first visit shows the guide pictures over the room; a tap on each moves on to the next
            ViewGroup root = room.findViewById(R.id.rootView);
            while (root.getChildAt(root.getChildCount() - 1) instanceof ScrollView) {
                ((ViewGroup) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0)).getChildAt(0).performClick();
            }

            View edit = room.findViewById(R.id.teapartyBottomEditView);
            View chat = room.findViewById(R.id.chatMsgRecycler);
            // the rows the chat list shows with a line the host said, laid out as the next frame would
            ToLongFunction<String> rowsSaying = line -> {
                layOut(room);
                return texts(chat).stream().filter(t -> t.contains("【Maple Light】: " + line)).count();
            };
            // each line comes back once, in a row of the room's chat list
            for (String line : new String[]{"Good evening, all", "The tea is warm"}) {
                ((EditText) edit.findViewById(R.id.etInputContentEdit)).setText(line);
                edit.findViewById(R.id.tvSend).performClick();
                StandInRun.runUntil(() -> rowsSaying.applyAsLong(line) > 0);
                StandInRun.settle(10); // the send button takes one tap in 800 ms
                assertEquals(texts(chat).toString(), 1, rowsSaying.applyAsLong(line));
            }
            run.shoot(room, "TeaPartyMainActivity");
        } finally {
            rtc.destroy();
        }
    }
}
