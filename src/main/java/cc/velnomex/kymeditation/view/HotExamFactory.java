/*
 * Builds the hot-exam section. newInstance wraps an activity, parent() names the container, and
 * onGenerateView inflates view_hot_exam into that container and styles its right-hand arrow icon.
 * parent() has to be called before onGenerateView for the section to be attached.
 */
package cc.velnomex.kymeditation.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fonts.KYFontApp;

/**
 * hot exam
 */
public class HotExamFactory {

    private ViewGroup parent;

    private final AppCompatActivity mActivity;
    private HotExamFactory(AppCompatActivity activity) {
        this.mActivity=activity;
    }

    public static HotExamFactory newInstance(AppCompatActivity activity) {
        return new HotExamFactory(activity);
    }

    /**
     * 指定父容器
     *
     * @param parent parent
     */
    public void parent(ViewGroup parent) {
        this.parent = parent;
    }

    public View onGenerateView() {
        // With attachToRoot true and a non-null parent, inflate returns the parent itself.
        // rootView is then the container, and findViewById searches all of its children. With a
        // null parent, inflate returns the inflated layout without attaching it.
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.view_hot_exam, parent, true);
        FontImageView fontHotRight = rootView.findViewById(R.id.font_hot_right);
        RecyclerView rvHotExam = rootView.findViewById(R.id.rv_hot_exam);

        // The chain stores the icon, the colour and a 16 by 16 dp size, and update() comes last so
        // the drawable is built from all three.
        fontHotRight
                .setFontIcon(KYFontApp.Icon.ky_right)
                .setFontColor(mActivity.getResources().getColor(R.color.c_FF665EFF))
                .setSizeDp(16, 16)
                .update();
        return rootView;
    }

    public void data(){
    }

}
