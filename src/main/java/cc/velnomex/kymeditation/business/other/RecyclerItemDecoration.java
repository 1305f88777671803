/*
 * Positions a supplied overlay view over the RecyclerView's first attached child and paints a
 * gradient circle on top of the list. On each onDrawOver pass, margins are built from that child's
 * bounds within the parent and set as FrameLayout params, so the view tracks the child while
 * scrolling. Then a circle is drawn with a red-to-yellow gradient. getItemOffsets only logs and
 * keeps the default offsets.
 */
package cc.velnomex.kymeditation.business.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private View view;
    private Context cxt;
    public RecyclerItemDecoration(Context cxt, View view){
        this.cxt = cxt;
        this.view =view;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        JLog.d(parent.getTop()+"getItemOffsets"+state.getTargetScrollPosition()+",,,"+state.getItemCount());
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final View child = parent.getChildAt(0);
        // With no attached children, neither the overlay nor the circle is updated.
        if(child == null) return;
        int left = child.getLeft();
        int right = child.getRight();
        int top = child.getTop();
        int bottom = child.getBottom();
        JLog.d(parent.getTop()+"<<<<<<<<<<<<<<<<"+top+",,,"+state.getRemainingScrollVertical()+",,,"+state.getItemCount());
        int press_spot_close_width = (right - left)/6;
        int hint_praise_width = CUtils.dip2px(cxt,225.0),
            hint_praise_height = CUtils.dip2px(cxt,16.0),
            hint_praise_pic_bottom = CUtils.dip2px(cxt,82.0);
        ViewGroup.MarginLayoutParams margeLP = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        // Right and bottom margins are distances from the child's edges to the parent's, e.g. a
        // child ending at 1000 in a 1080-wide parent gives a right margin of 80.
        margeLP.setMargins(left,top,parent.getWidth()-right,parent.getHeight()-bottom);
        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(margeLP);
        view.setLayoutParams(frameLP);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The width is halved with integer division before left is added, e.g. width 1081 and left
        // 0 give 540.
        float rectWith = parent.getWidth()/2 + left;
        // The gradient runs from (x-50, 0) to (x+100, 200) and repeats past those points.
        Shader mShader =new LinearGradient(rectWith-50,0,rectWith+100,200,Color.RED,Color.YELLOW,Shader.TileMode.REPEAT);
        paint.setShader(mShader);
        // The centre is 100px below the child's top with radius 100, so the circle's upper edge
        // touches the child's top.
        c.drawCircle(rectWith,top+100,100,paint);
    }
}
