/*
 * Shows the answer options of a picture question as image tiles, each with an optional caption and
 * a check mark that mirrors the option's checked flag. Tile size depends on how many options the
 * list holds: one option gets a fixed large tile, two or four share a two-column width, and any
 * other count uses a three-column width. Every size keeps a 102:80 width-to-height ratio. Tapping
 * the tile reports the option to the item listener, while tapping the image sends just that image
 * to the preview listener.
 */
package cc.velnomex.kymeditation.business.exams.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.exam.Options;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.KyFontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 型为图片题的选项
 */
public class ExamImageItemAdapter extends KYBaseRecyclerAdapter<Options, ExamImageItemAdapter.NinePhotoViewHolder> {
    /**
     * Both column widths are computed once, from the screen width minus a fixed 196dp. For
     * example, on a 1080px screen at density 3, 196dp is 588px, so the two-column width is (1080 -
     * 588) / 2 = 246px.
     */
    private final int mColumnTwoWidth;
    /**
     * With the same example, (1080 - 588) / 3 = 164px, since integer division drops the remainder.
     */
    private final int mColumnThrWidth;

    private OnPreviewPhotoListener onPreviewImageListener;
    private OnItemClickListener onItemClickListener;

    /**
     * Returns the image URLs of the given options in the same order. It reads only its argument,
     * not the adapter's own data, and an empty input gives an empty list.
     */
    public List<String> getImageList(List<Options> optionsList) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < optionsList.size(); i++) {

            datas.add(optionsList.get(i).getImage_show());
        }
        return datas;
    }

    public ExamImageItemAdapter(Context context) {
        super(context);
        int mScreenWidth = ScreenUtils.getScreenWidth();
        //列数为2的情况下，每个item的宽度
        mColumnTwoWidth = (mScreenWidth - SizeUtils.dp2px(196.0F)) / 2;
        //列数为3的情况下，每个item的宽度
        mColumnThrWidth = (mScreenWidth - SizeUtils.dp2px(196.0F)) / 3;

    }


    @Override
    public NinePhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The check icon's normal and selected glyphs and its 13dp size are set once per holder
        // here; binding only toggles its selected state.
        NinePhotoViewHolder ninePhotoViewHolder = new NinePhotoViewHolder(mInflater.inflate(R.layout.view_image_choices, parent, false));
        ninePhotoViewHolder.mFontChoice.setFontIconNormal(KYFontApp.Icon.ky_feedback_nor)
                .setFontIconSelected(KYFontApp.Icon.ky_feedback_select)
                .setSizeDp(13, 13)
                .update();
        return ninePhotoViewHolder;
    }


    /**
     * Writes width and height straight into the image's existing layout params object. The sizes
     * depend on getItemCount, so they follow the list length at bind time. Heights use integer
     * math: a 246px width gives 246 * 80 / 102 = 192px.
     */
    private void onSetImageSize(NinePhotoViewHolder ninePhotoViewHolder) {
        ViewGroup.LayoutParams layoutParams = ninePhotoViewHolder.mRivImage.getLayoutParams();

        int itemCount = getItemCount();
        // A count of 0 or 1 takes the fixed tile; at density 3 that is 630px wide and 630 * 80 /
        // 102 = 494px high.
        if (itemCount <= 1) {
            //宽度
            layoutParams.width = SizeUtils.dp2px(210.0F);
            //高度
            layoutParams.height = (layoutParams.width * 80) / 102;
        } else if (itemCount == 2 || itemCount == 4) {
            //宽度
            layoutParams.width = mColumnTwoWidth;
            //高度
            layoutParams.height = (layoutParams.width * 80) / 102;
        } else {
            // This branch is reached for 3 options and for 5 or more.
            layoutParams.width = mColumnThrWidth;
            //高度
            layoutParams.height = (layoutParams.width * 80) / 102;
        }

    }

    @Override
    public void onBindViewHolder(NinePhotoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Options options = datas.get(position);

        // An empty or null summary hides the caption entirely, so no blank text row is left.
        if (StringUtils.isEmpty(options.getSummary())) {
            holder.mTvDesc.setVisibility(View.GONE);
        } else {
            holder.mTvDesc.setVisibility(View.VISIBLE);
            holder.mTvDesc.setText(options.getSummary());
        }

        // The option's checked flag is copied on every bind, because a recycled holder may still
        // show the previous item's state.
        holder.mFontChoice.setSelected(options.isChecked());

        ImageLoaderV4.getInstance().displayImage(mContext, options.getImage_show(), holder.mRivImage);

        onSetImageSize(holder);


        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(options, position);
                }
            }
        });


        holder.mRivImage.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Wraps the single view and URL in one-element arrays with index 0, so the preview
                // opens only this option's image rather than the whole set.
                onClickPreviewImage(onPreviewImageListener, holder.mRivImage, options.getImage_show(), 0);
            }
        });


    }

    public interface OnItemClickListener {
        void onItemClick(Options info, int pos);
    }


    private void onClickPreviewImage(OnPreviewPhotoListener onPreviewImageUrlList, View iv,
                                     String url, int pos) {
        // Without a preview listener, image taps do nothing.
        if (onPreviewImageUrlList != null) {
            View[] views = new View[1];
            views[0] = iv;
            String[] urls = new String[]{url};

            onPreviewImageUrlList.onPreviewPhoto(urls, views, pos);
        }
    }


    public void setOnPreviewImageListener(OnPreviewPhotoListener onPreviewImageListener) {
        this.onPreviewImageListener = onPreviewImageListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Its views are private, but the enclosing adapter can still reach them as a nested class.
     */
    public static class NinePhotoViewHolder extends BaseViewHolder {
        //整个item
        private final ConstraintLayout mLayItem;
        //图片
        private final RoundedImageView mRivImage;
        //图片描述
        private final AppCompatTextView mTvDesc;
        //对钩
        private final KyFontImageView mFontChoice;
        public NinePhotoViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_choice);
            mRivImage = itemView.findViewById(R.id.riv_img);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mFontChoice = itemView.findViewById(R.id.icon_check);
        }
    }
}
