/*
 * Shows a PendantView filled with four placeholder courses. onCreate inflates the layout, creates
 * the view and adds it to the root LinearLayout, and only then fills it, since initData uses the
 * pendantView that initView creates.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.view.PendantView;

import java.util.ArrayList;
import java.util.List;

public class GridAudoActivity extends AppCompatActivity {


    private final List<Course> mCourseList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private LinearLayout mRootView;
    private PendantView pendantView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_audo);
        mRootView = findViewById(R.id.ll_root_view);
        initView();
        initData();


    }

    private void initView() {
        pendantView = new PendantView(this);
        // The view wraps its width, fills the root's height and is centred horizontally inside the
        // root.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        mRootView.addView(pendantView, lp);

    }

    private void initData() {
        // Builds courses that have only a title set, numbered 0 to 3.
        for (int i = 0; i < 4; i++) {
            Course course = new Course();
            course.setTitle("挂件 " + i);
            mCourseList.add(course);
        }
        pendantView.setDatas(mCourseList);


    }
}
