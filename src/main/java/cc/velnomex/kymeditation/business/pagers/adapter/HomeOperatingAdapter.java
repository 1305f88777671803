/*
 * Binds Exam items into rows from view_item_operating with a title, summary, price, taken-count
 * text, a remotely loaded image and a company label set by CUtils. A mode string set through
 * setLayout changes how rows are sized, and only the value "1,n" narrows them. A click on a row
 * hands the exam and its bound position to the listener from setOnItemClickListener.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class HomeOperatingAdapter extends KYBaseRecyclerAdapter<Exam,HomeOperatingAdapter.HomeOperatingViewHolder> {

    private final CUtils cUtils;
    public interface OnItemClickListener {
       
        void onItemClick(Exam item, int position);
    }
    /**
     * This is null until setOnItemClickListener is called, and clicks do nothing while it is null.
     */
    OnItemClickListener onItemClickListener;
    /**
     * The mode is read on every bind, so setLayout must be called before rows are bound, and rows
     * already on screen keep their sizing until they are rebound. A null value behaves like any
     * mode other than "1,n".
     */
    private String layout;

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public HomeOperatingAdapter(Context context) {
        super(context);

        // One CUtils instance serves every bind for the company label.
        cUtils = new CUtils();
    }

    @Override
    public HomeOperatingAdapter.HomeOperatingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeOperatingViewHolder(mInflater.inflate(R.layout.view_item_operating, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HomeOperatingViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        final Exam course = datas.get(position);
        // TextUtils.equals accepts null. In "1,n" mode the row width is the screen width minus
        // dp_90, and the height matches the parent. For example, a 1080px screen with dp_90 at
        // 270px gives 810px. Other modes never reset this, so a view once bound in "1,n" keeps the
        // narrow width.
        if (TextUtils.equals("1,n",layout)){
            viewHolder.mLayItem.setLayoutParams(new ViewGroup.LayoutParams(CUtils.getScreenWidth(mContext)-mContext.getResources().getDimensionPixelSize(R.dimen.dp_90), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewHolder.tvTitle.setText(course.getTitle());
        viewHolder.tvSub.setText(course.getSummary());

        // The raw price, the display price and the 免费 label are handed to ExamHelper, which sets
        // the text of tvPrice.
        ExamHelper.onSetPriceNoCurrency(
                viewHolder.tvPrice,
                course.getApp_price(),
                course.getApp_price_show(),
                "免费");

        // %s formats whatever getOrder_count returns through its string form, so the type of the
        // count does not change this line.
        viewHolder.tvDoneNums.setText(String.format("%s人已测",course.getOrder_count()));
        ImageLoaderV4.getInstance().displayImage(mContext, course.getCommend_img_show(), viewHolder.mRivImage);

        // onItemClickListener is read at click time, so setting the listener after rows are bound
        // still takes effect.
        viewHolder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(course, position);
                }
            }
        });
        
        //加上企业联名字段
        cUtils.setCompanyLabel(viewHolder.tvCompanyLabel,35);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Views are looked up once per inflated row. The lines without casts rely on findViewById's
     * generic return type matching the field type in view_item_operating.
     */
    public static class HomeOperatingViewHolder extends BaseViewHolder {

        ConstraintLayout mLayItem;
        RoundedImageView mRivImage;
        AppCompatTextView tvTitle,tvPrice,tvDoneNums,tvSub;

        AppCompatTextView tvCompanyLabel;
        RelativeLayout llImage;

        public HomeOperatingViewHolder(View view) {
            super(view);

            this.mLayItem = (ConstraintLayout) view.findViewById(R.id.cl_item);
            this.mRivImage = (RoundedImageView) view.findViewById(R.id.riv_image);

            tvTitle =view.findViewById(R.id.tv_title);
            tvPrice =view.findViewById(R.id.tv_price);
            tvDoneNums =view.findViewById(R.id.tv_done_num);
            tvSub =view.findViewById(R.id.tv_sub);
            tvCompanyLabel =view.findViewById(R.id.tvCompanyLabel);

            llImage =view.findViewById(R.id.llImage);
        }
    }
}
