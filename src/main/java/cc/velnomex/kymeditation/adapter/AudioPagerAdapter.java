/*
 * Pages through groups of courses. Each page inflates a layout holding a horizontal RecyclerView
 * whose AudioSubRecyclerAdapter shows one List<CourseContainer> taken from datas by page position.
 * Course clicks from any page go to the single listener set through setOnCourseClickListener.
 * instantiateItem adds the page view to the container and returns it as the page key, and
 * destroyItem removes that same view.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBasePagerAdapter;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.CourseContainer;
import cc.velnomex.kymeditation.interfaces.OnCourseClickListener;

import java.util.List;

public class AudioPagerAdapter extends KYBasePagerAdapter<List<CourseContainer>> {
	private OnCourseClickListener onCourseClickListener;

	public AudioPagerAdapter(Context context) {
		super(context);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated with a null root, so no parent layout params are applied; the view is attached
		// by addView below.
		View view = mInflater.inflate(R.layout.view_item_audo_adapter, null);
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		AudioSubRecyclerAdapter subRecyclerAdapter = new AudioSubRecyclerAdapter(mContext, mInflater);
		// The outer listener field is read at click time, so it can be set after pages are built.
		subRecyclerAdapter.setOnCourseClickLister(new OnCourseClickListener() {
			@Override
			public void onClickCourse(Course course) {
				if (onCourseClickListener != null) {
					onCourseClickListener.onClickCourse(course);
				}
			}
		});
		// The data is set before the adapter is attached, so the list draws with its items on its
		// first layout.
		subRecyclerAdapter.setData(datas.get(position));
		recyclerView.setAdapter(subRecyclerAdapter);
		container.addView(view);
		return view;
	}

	public void setOnCourseClickListener(OnCourseClickListener onCourseClickListener) {
		this.onCourseClickListener = onCourseClickListener;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
