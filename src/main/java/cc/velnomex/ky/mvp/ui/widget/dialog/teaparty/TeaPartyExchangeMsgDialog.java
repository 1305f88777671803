/*
 * Shows two tabbed lists of users, completed and incomplete, in a bottom dialog. onCreateView
 * inflates the layout itself and calls bindView once. bindView wires the tabs, the close button
 * and the confirm button, then adds one row per user from the lists given to setData. Clicking a
 * tab shows its scroll view, hides the other and swaps the highlight colors. Confirm only notifies
 * the optional ClickConfirmListener and leaves the dialog open.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.ExchangeMsgInfoUser;

import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.kotlin.ui.widget.roundview.RoundFrameLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class TeaPartyExchangeMsgDialog extends BaseBottomDialog
{
	private List<ExchangeMsgInfoUser> completeds;
	private List<ExchangeMsgInfoUser> incompletes;
	private RoundFrameLayout mLeftBtn, mRightBtn;
	private View mScrollLeft, mScrollRight;
	private LinearLayout mUnCompleteLL, mCompleteLL;

	/**
	 * Selected tab uses a dark background with white text, and the unselected tab uses a
	 * transparent background with grey text.
	 */
	private final int selectorColorBg = Color.parseColor("#1a1a1a");
	private final int selectorColorText = Color.WHITE;
	private final int unSelectorColorBg = Color.TRANSPARENT ;
	private final int unSelectorColorText = Color.parseColor("#c5c5c5");

	@Override
	public int getLayoutRes()
	{
		return R.layout.dialog_msg_exchange;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Window features must be requested before content is set, and this runs before the view
		// returned here is attached.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCancelable(true);
		getDialog().setCanceledOnTouchOutside(true);
		View view = inflater.inflate(getLayoutRes(), null, false);
		bindView(view);

		return view;
	}

	@Override
	public void bindView(View viewRoot)
	{
		TextView leftText = viewRoot.findViewById(R.id.left_text);
		TextView rightText = viewRoot.findViewById(R.id.right_text);
		viewRoot.findViewById(R.id.close_dialog).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		mRightBtn = viewRoot.findViewById(R.id.right_btn);
		mLeftBtn = viewRoot.findViewById(R.id.left_btn);
		// The left tab shows the incomplete list and the right tab the completed one. The two
		// handlers mirror each other, and the state before the first click comes from the layout.
		mLeftBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// mScrollLeft and mScrollRight are assigned later in bindView, but they are only
				// read on click, after bindView has finished.
				mScrollRight.setVisibility(View.GONE);
				mScrollLeft.setVisibility(View.VISIBLE);
				mLeftBtn.getDelegate().setBackgroundColor(selectorColorBg);
				mRightBtn.getDelegate().setBackgroundColor(unSelectorColorBg);

				leftText.setTextColor(selectorColorText);
				rightText.setTextColor(unSelectorColorText);
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		mRightBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				mScrollRight.setVisibility(View.VISIBLE);
				mScrollLeft.setVisibility(View.GONE);
				mLeftBtn.getDelegate().setBackgroundColor(unSelectorColorBg);
				mRightBtn.getDelegate().setBackgroundColor(selectorColorBg);

				leftText.setTextColor(unSelectorColorText);
				rightText.setTextColor(selectorColorText);
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});

		viewRoot.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// mListener is null unless setListener was called, and in that case the click only
				// records the tracking event.
				if(mListener!=null) mListener.onClickConfirm();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});

		mScrollLeft = viewRoot.findViewById(R.id.scrollView_left);
		mUnCompleteLL = viewRoot.findViewById(R.id.ll_left);
		mScrollRight = viewRoot.findViewById(R.id.scrollView_right);
		mCompleteLL = viewRoot.findViewById(R.id.ll_right);

		View view;
		// The lists are read only here, so setData must be called before the view is created, and
		// later calls add no rows. A null list gives zero rows, because the condition checks for
		// null on every pass.
		for(int chongzhiIndex = 0; completeds != null && chongzhiIndex < completeds.size(); chongzhiIndex++)
		{
			// Each user gets a new row inflated with no parent and then added to the container,
			// with the avatar loaded through loadHeader and the nickname set as text.
			view = View.inflate(mContext, R.layout.item_msg_exchange, null);
			AppCompatImageView ivHead = view.findViewById(R.id.iv_msg_head);
			TextView tvNick = view.findViewById(R.id.tv_msg_nick);
			ImageLoader.INSTANCE.loadHeader(getContext(), completeds.get(chongzhiIndex).getAvatar(), ivHead);
			tvNick.setText(completeds.get(chongzhiIndex).getNickname());
			mCompleteLL.addView(view);
		}
		// Incomplete users go into the left container, which matches the left tab.
		for(int index = 0; incompletes != null && index < incompletes.size(); index++)
		{
			view = View.inflate(mContext, R.layout.item_msg_exchange, null);
			AppCompatImageView ivHead = view.findViewById(R.id.iv_msg_head);
			TextView tvNick = view.findViewById(R.id.tv_msg_nick);
			ImageLoader.INSTANCE.loadHeader(getContext(), incompletes.get(index).getAvatar(), ivHead);
			tvNick.setText(incompletes.get(index).getNickname());
			mUnCompleteLL.addView(view);
		}


	}

	/**
	 * Keeps the given list references as they are, without copying them, for bindView to read.
	 */
	public void setData(List<ExchangeMsgInfoUser> completeds, List<ExchangeMsgInfoUser> incompletes)
	{
		this.completeds = completeds;
		this.incompletes = incompletes;
	}

	/**
	 * The click handlers are set in bindView, so nothing is needed here.
	 */
	@Override
	protected void initListener()
	{

	}

	@Override
	public void doBusiness()
	{

	}

	private ClickConfirmListener mListener;

	public void setListener(ClickConfirmListener listener)
	{
		mListener = listener;
	}

	/**
	 * Callback for the confirm button, which the dialog fires without dismissing itself.
	 */
	public interface ClickConfirmListener
	{
		void onClickConfirm();
	}
}
