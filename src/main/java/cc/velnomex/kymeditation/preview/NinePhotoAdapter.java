/*
 * Feeds a list of image strings into a RecyclerView grid of rounded image cells, loading each
 * string through ImageLoaderV4. Cell size is fixed when a holder is created: a single-item list
 * gets one large square, and anything longer gets thirds of the screen width. A tap on an image
 * forwards the bound position to an optional OnItemClickListener.
 */
package cc.velnomex.kymeditation.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class NinePhotoAdapter extends KYBaseRecyclerAdapter<String, NinePhotoAdapter.NinePhotoViewHolder> {

    private final int mScreenWidth;

    public NinePhotoAdapter(Context context) {
        super(context);
        mScreenWidth = ScreenUtils.getScreenWidth();

    }

    @Override
    public NinePhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The size is chosen from the item count at creation time, so holders created for a
        // different count keep their old size when recycled.
        NinePhotoViewHolder holder = new NinePhotoViewHolder(mInflater.inflate(R.layout.item_photo, parent, false));
        ViewGroup.LayoutParams layoutParams = holder.mRivImage.getLayoutParams();
        /**
        * 如果只有单张图片，就显示边长188dp的正方形，否则用动态计算的值
        *
        * */
        if(getItemCount()<=1){
            layoutParams.width = SizeUtils.dp2px(188);
            layoutParams.height = SizeUtils.dp2px(188);
        }else{
            // Screen width minus a 57dp allowance, split into three; e.g. a 1080px screen where
            // dp2px(57) returns 171 gives (1080 - 171) / 3 = 303px per side.
            layoutParams.width = (mScreenWidth - SizeUtils.dp2px(57)) / 3;
            layoutParams.height = (mScreenWidth - SizeUtils.dp2px(57)) / 3;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(NinePhotoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String s = datas.get(position);
        ImageLoaderV4.getInstance().displayImage(mContext,s,holder.mRivImage);
        // A new listener is set on every bind, so a recycled view reports the position it was most
        // recently bound to rather than its first one.
        holder.mRivImage.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    public static class NinePhotoViewHolder extends BaseViewHolder {
        private final RoundedImageView mRivImage;

        public NinePhotoViewHolder(View view) {
            super(view);
            mRivImage = view.findViewById(R.id.riv_photo);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
