package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TextAdapter() {
            super(new ArrayList<String>());
        }

        @Override
        protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
            TextView text = new TextView(parent.getContext());
            text.setId(android.R.id.text1);
            return new BaseViewHolder(text);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    @Test
    public void bindsItsItemsAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final TextAdapter adapter = new TextAdapter();
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked[0] = position;
            }
        });
        FrameLayout parent = new FrameLayout(activity);
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addData(Arrays.asList("c"));
        assertEquals(3, adapter.getItemCount());

        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(holder, 2);
        assertEquals("c", ((TextView) holder.getView(android.R.id.text1)).getText().toString());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 800));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }
}
