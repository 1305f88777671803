// On the stand-in with its own data: River Stone joins Night owls, and its page, opened again, shows the space
// joined with one member more; the space chooser (route /space/selected) counts its members and posts, and from it a
// space of his own, named, typed, pictured and described, is applied for and waits for review.
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import cc.velnomex.ky.mvp.ui.activity.space.activity.SpaceCategorySelectActivity;
import cc.velnomex.ky.mvp.ui.activity.spacecreate.SpaceTypeDialog;
import cc.velnomex.ky.mvp.ui.activity.spacecreate.view.activity.SpaceCreateAct;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;

import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Runs with native graphics on a 360x780dp screen, so layouts and screenshots are sized like a
 * phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class SpaceDetailActStandInTest {

    @Test
    public void aJoinedSpaceReadsBackJoinedWithItsCount() throws Exception {
        // The run is seeded from jobs/SpaceDetailAct and closed by try-with-resources.
        try (StandInRun run = new StandInRun("jobs/SpaceDetailAct")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            SpaceDetailAct space = open(run);
            // Before joining, the seeded space shows 2 members.
            assertEquals("2", members(space));
            // Tapping the follow header joins the space; the wait ends once the header shows 已加入.
            space.findViewById(R.id.vFollowHead).performClick();
            StandInRun.runUntil(() -> Shots.shows(space.findViewById(R.id.vFollowHead), "已加入"));
            assertTrue(Shots.shows(space.findViewById(R.id.vFollowHead), "已加入"));
            // Closing the page and opening it again makes it load once more. The 已加入 state and the
            // count of 3 below therefore come from the server, not from the tapped view.
            space.finish();
            run.back();

            SpaceDetailAct again = open(run);
            assertTrue(Shots.shows(again.findViewById(R.id.vFollowHead), "已加入"));
            assertEquals("3", members(again));

            // Jumps through the app router to the /space/selected path; the space chooser must
            // start from it for follow to find it.
            KYRouter.getInstance().onUniversityRouterJump(again, "kycc://app.example/space/selected");
            SpaceCategorySelectActivity chooser = run.follow(SpaceCategorySelectActivity.class);
            View page = chooser.getWindow().getDecorView();
            // Measures and lays out the whole window on each poll, because the list gets no
            // children until it is laid out. Polling ends once Night owls and a 人关注 count both
            // show.
            StandInRun.runUntil(() -> {
                page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                page.layout(0, 0, 1080, 1920);
                return Shots.shows(page, "Night owls") && Shots.shows(page, "人关注");
            });
            // The row must show 3 followers and 1 post, matching the join above.
            assertTrue("the chooser doesn't count Night owls' members and posts", Shots.shows(page, "3人关注 · 1条动态"));
            run.shoot(chooser, "SpaceCategorySelectActivity-counts");

            // 创建空间: the application, its picture uploaded, is submitted for review.
            ImageSelectorUtils.getInstance().getUpload().initOssService();
            // Grants camera and storage permissions, including READ_MEDIA_IMAGES, before the
            // picture button is tapped.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
            chooser.findViewById(R.id.tvCreateSpace).performClick();
            SpaceCreateAct create = run.follow(SpaceCreateAct.class);
            ((EditText) create.findViewById(R.id.spaceName).findViewById(R.id.edit)).setText("Early birds");
            ((EditText) create.findViewById(R.id.spaceMemeberName).findViewById(R.id.edit)).setText("Larks");
            ((EditText) create.findViewById(R.id.spaceInfoEditView).findViewById(R.id.edit)).setText("Up before the sun, together.");
            create.findViewById(R.id.selectSpaceType).performClick();
            StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SpaceTypeDialog);
            SpaceTypeDialog types = (SpaceTypeDialog) ShadowDialog.getLatestDialog();
            View sheet = types.getWindow().getDecorView();
            // The sheet takes the full width and at most 1920 in height, then is laid out at its
            // measured height, so row 0 has a view holder to click.
            sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
            types.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
            types.getCompleteBtn().performClick();
            // Writes a 64x64 PNG into the cache dir to serve as the chosen picture.
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "larks.png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The picture button starts an activity for result. The test answers that exact intent
            // with the PNG's path under Matisse's selection-path extra, as if the path had been
            // picked.
            create.findViewById(R.id.selectSpaceImg).performClick();
            StandInRun.settle(2);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo.getPath());
            shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
            // Submitting must finish the create page. The latest toast must then read
            // 提交成功，等待管理员审核, and the server log is shown if it does not.
            create.findViewById(R.id.commitApply).performClick();
            StandInRun.runUntil(create::isFinishing);
            assertTrue("no application submitted; log: " + run.server.log, ShadowToast.getLatestToast() != null
                    && Shots.shows(ShadowToast.getLatestToast().getView(), "提交成功，等待管理员审核"));
        }
    }

    /** The number of members the page draws. */
    private static String members(SpaceDetailAct space) {
        // Returns the number view's value as a string, e.g. "2" before joining.
        return ((KYNumberView) space.findViewById(R.id.kyNumberView)).getNumValue();
    }

    /**
     * Opens the detail page of space 1201 and waits until its name shows Night owls. The following
     * assertion fails with a clear message if the name never appeared.
     */
    private static SpaceDetailAct open(StandInRun run) throws Exception {
        SpaceDetailAct act = (SpaceDetailAct) run.show(new Intent(RuntimeEnvironment.getApplication(), SpaceDetailAct.class)
                .putExtra("id", "1201"));
        StandInRun.runUntil(() -> {
            View name = act.findViewById(R.id.tvName);
            return name != null && Shots.shows(name, "Night owls");
        });
        assertTrue(Shots.shows(act.findViewById(R.id.tvName), "Night owls"));
        return act;
    }
}
