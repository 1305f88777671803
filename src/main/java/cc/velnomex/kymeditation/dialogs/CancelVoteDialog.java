/*
 * A bottom dialog that asks the user to confirm cancelling the vote identified by id. Clicking
 * either of the two containers just dismisses it. The tvCancel button sends the cancel request
 * through CommunityModel, and NetObserver reports the outcome to the TaskListener supplied by the
 * caller. show() finds its FragmentManager through the activity given to the constructor.
 */
package cc.velnomex.kymeditation.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;

import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CancelVoteDialog extends BaseBottomDialog {

    private ViewHolder holder;
    private CommunityModel communityModel = new CommunityModel();
    private AppCompatActivity act;
    private Lifecycle lifecycle;
    private NetControl.TaskListener listener;
    private String id;

    /**
     * All four values are kept only in fields. Nothing here writes them to a bundle.
     */
    public CancelVoteDialog(AppCompatActivity act, Lifecycle lifecycle, NetControl.TaskListener listener,String id){
        this.act = act;
        this.lifecycle = lifecycle;
        this.listener = listener;
        this.id = id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cancel_vote;
    }

    @Override
    public void bindView(View v) {
        holder = new ViewHolder(v);
        // mContext is taken from the inflated view.
        mContext = v.getContext();
    }

    @Override
    protected void initListener() {
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        holder.llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is subscribed here, but this click does not dismiss the dialog. Its
                // result reaches only the listener passed to NetObserver.
                communityModel.voteCancel(id)
                        .subscribe(new NetObserver<MResultBean>(listener){});

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    public void show(){
        show(act.getSupportFragmentManager(), getFragmentTag());
    }

    /**
     * The annotated fields are filled by the generated ViewBinding class when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder{
        @BindView(R.id.llCancel)
        LinearLayout llCancel;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvCancel)
        TextView tvCancel;

        ViewHolder(View v){
            ButterKnife.bind(this,v);
        }
    }
}
