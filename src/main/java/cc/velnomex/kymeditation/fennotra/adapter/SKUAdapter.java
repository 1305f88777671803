/*
 * Shows a recommendation list whose rows are either plain titles or horizontal groups of cards for
 * exams, meditations, single CBT items and CBT plans, with each row picking its layout from the
 * row data's skutype. Each card row binds a child RecyclerView to one of four inner adapters,
 * which fill in each card and open the matching detail screen on click. The outer adapter holds a
 * source page and id, set through setSKUS_from, that every inner adapter reads to choose which
 * analytics event to send when a card is shown or clicked. When the source is left as UNKNOW,
 * cards still bind and navigate but send no events.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.entity.bean.plan.Cbt;
import com.dalnotra.kotlin.entity.bean.plan.CbtData;
import com.dalnotra.kotlin.entity.bean.plan.Exam;
import com.dalnotra.kotlin.entity.bean.plan.ExamData;
import com.dalnotra.kotlin.entity.bean.plan.Meditation;
import com.dalnotra.kotlin.entity.bean.plan.MeditationData;
import com.dalnotra.kotlin.entity.bean.plan.Plan;
import com.dalnotra.kotlin.entity.bean.plan.PlanData;
import com.dalnotra.kotlin.entity.bean.plan.SkuAdapterData;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import java.util.List;

public class SKUAdapter extends BaseRecyclerAdapter<SkuAdapterData> {
    /**
     * Each of these four holds the child adapter most recently created for its row type; a new one
     * replaces it whenever another holder of that type is bound for the first time.
     */
    private CbtAdapter mCbtAdapter;
    private MeditationAdapter mMeditationAdapter;
    private ExamAdapter mExamAdapter;
    private PlanAdapter mPlanAdapter;
    /**
     * These values come from each row's getSkutype, serve as RecyclerView view types and pick the
     * row layout, so one row of data must carry exactly one of them.
     */
    public static final int TITLE = 1001;
    public static final int CBT = 1002;
    public static final int PLAN = 1003;
    public static final int EXAM = 1004;
    public static final int MEDITATION = 1005;


    // Source page and its id, used when reporting recommendation events
    private SKUS_FROM mSKUS_from = SKUS_FROM.UNKNOW;
    /**
     * Both this and the source above belong to this SKUAdapter instance, and its four nested
     * adapters read them from it.
     */
    private String id = null;

    /**
     * Writes this adapter's source fields. Call it before
     * items bind, since exposure events read these values during binding.
     */
    public void setSKUS_from(SKUS_FROM mSKUS_from,String id) {
        this.mSKUS_from = mSKUS_from;
        this.id = id;
    }

    public SKUAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Rows whose skutype matches none of the five constants bind nothing here.
        SkuAdapterData adapterData = mList.get(position);
        if (adapterData.getSkutype() == TITLE) {
            TextView skuTitle = holder.getText(R.id.skuTitle);
            skuTitle.setText(adapterData.getTitle());
        } else if (adapterData.getSkutype() == CBT) {
            // Each holder's RecyclerView gets its own child adapter when it is first bound.
            // Later binds only swap that adapter's list.
            RecyclerView cbtRecycler = holder.get(R.id.cbtRecycler);
            // Holders are recycled only among rows of the same view type, so a RecyclerView found
            // here already carries a CbtAdapter from an earlier bind, which makes the cast below
            // hold.
            if (cbtRecycler.getAdapter() == null) {
                mCbtAdapter = new CbtAdapter(mContext);
                cbtRecycler.setAdapter(mCbtAdapter);
            }
            ((CbtAdapter) cbtRecycler.getAdapter()).replaceList(adapterData.getCbt());
        } else if (adapterData.getSkutype() == MEDITATION) {
            RecyclerView recyclerView = holder.get(R.id.mediationRecycler);
            if (recyclerView.getAdapter() == null) {
                // Only the meditation row sets a layout manager in code; it lays its cards out in
                // a horizontal, non-reversed line.
                mMeditationAdapter = new MeditationAdapter(mContext);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(mMeditationAdapter);
            }
            ((MeditationAdapter) recyclerView.getAdapter()).replaceList(adapterData.getMeditation());
        } else if (adapterData.getSkutype() == EXAM) {
            RecyclerView questionRecycler = holder.get(R.id.examRecycler);
            if (questionRecycler.getAdapter() == null) {
                mExamAdapter = new ExamAdapter(mContext);
                questionRecycler.setAdapter(mExamAdapter);
            }
            ((ExamAdapter) questionRecycler.getAdapter()).replaceList(adapterData.getExam());
        } else if (adapterData.getSkutype() == PLAN) {
            RecyclerView cbtRecycler = holder.get(R.id.planRecycler);
            if (cbtRecycler.getAdapter() == null) {
                mPlanAdapter = new PlanAdapter(mContext);
                cbtRecycler.setAdapter(mPlanAdapter);
            }
            ((PlanAdapter) cbtRecycler.getAdapter()).replaceList(adapterData.getPlan());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's skutype is used directly as the view type, so onCreateViewLayoutID receives
        // one of the constants above.
        return mList.get(position).getSkutype();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Any view type other than the five constants falls through the switch and returns 0 as
        // the layout id.
        int layoutID = 0;
        switch (viewType) {
            case TITLE:
                layoutID = R.layout.item_sku_title;
                break;
            case CBT:
                layoutID = R.layout.item_sku_cbt;
                break;
            case PLAN:
                layoutID = R.layout.item_sku_plan;
                break;
            case EXAM:
                layoutID = R.layout.item_sku_exam;
                break;
            case MEDITATION:
                layoutID = R.layout.item_sku_mediation;
                break;
        }
        return layoutID;
    }


    /**
     * Inner (non-static) class, so the source and id it reads are the outer adapter's fields, read
     * at bind time for exposure events and at click time for click events.
     */
    class ExamAdapter extends BaseRecyclerAdapter<Exam> {

        public ExamAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            final Exam exam = mList.get(position);
            final ExamData examData = exam.getData();
            AppCompatImageView examImg = holder.get(R.id.examImg);
            TextView examTitle = holder.get(R.id.examTitle);
            TextView examSubTitle = holder.get(R.id.examSubTitle);
            TextView examPrice = holder.get(R.id.examPrice);
            // Loads the card image with an 8f argument, the same one the meditation and CBT cards
            // pass; the plan card omits it.
            ImageLoader.INSTANCE.load(mContext, exam.getImage(), examImg, 8f);
            examTitle.setText(exam.getTitle());
            examSubTitle.setText(exam.getSummary());
            String price_show = examData.getPrice_show();
            // price_show must be text that Float.parseFloat accepts, since that call throws on
            // null or non-numeric text; a value of "0" or any negative number shows the fixed
            // label instead of a price, while "9.9" is shown as is.
            if (Float.parseFloat(price_show) > 0) {
                examPrice.setText(price_show);
            } else {
                examPrice.setText("限免");
            }

            holder.getConvertView().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    // The click casts mContext to Activity, so this adapter has to be built with
                    // an Activity context; the id is passed as text by appending an empty string.
                    ActivityBridge.toExamDetailActivity((Activity) mContext, exam.getTarget_id() + "");

                    // Click events are chosen by the source at the moment of the click, so a later
                    // setSKUS_from call changes what an already bound card reports.
                    if (mSKUS_from == SKUS_FROM.EXAM) {
                        UMUtils.event(new RecordUtils.V3ClkPsycTestDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.ZhuanYeCePing, exam.getTarget_id() + ""));
                    } else if (mSKUS_from == SKUS_FROM.MEDITATION) {
                        UMUtils.event(new RecordUtils.V3ClkPsycMediDetailDetailtabRecommend(id, null, Records.PTDetailtabType.Tuijian, exam.getTarget_id() + "", Records.PTPracticeType.ZhuanYeCePing));
                    } else if (mSKUS_from == SKUS_FROM.PLAN) {
                        UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.ZhuanYeCePing, exam.getTarget_id() + ""));
                    } else if (mSKUS_from == SKUS_FROM.CBT) {
                        UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailDetailtabRecommend(Records.PTDetailtabType.Tuijian, id, Records.PTPracticeType.ZhuanYeCePing, exam.getTarget_id() + ""));
                    }

                }
            });

            // Exposure is sent on every bind, so a card that scrolls away and is bound again is
            // reported again.
            if (mSKUS_from == SKUS_FROM.EXAM) {
                UMUtils.event(new RecordUtils.V3ExpoPsycTestDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.ZhuanYeCePing, exam.getTarget_id() + ""));
            } else if (mSKUS_from == SKUS_FROM.MEDITATION) {
                UMUtils.event(new RecordUtils.V3ClkExpoPsycMediDetailDetailtabRecommend(id, null, Records.PTDetailtabType.Tuijian, exam.getTarget_id() + "", Records.PTPracticeType.ZhuanYeCePing));
            } else if (mSKUS_from == SKUS_FROM.PLAN) {
                UMUtils.event(new RecordUtils.V3ExpoPsycCbtcampDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.ZhuanYeCePing, exam.getTarget_id() + ""));
            } else if (mSKUS_from == SKUS_FROM.CBT) {
                UMUtils.event(new RecordUtils.V3ClkExpoPsycCbtDetailDetailtabRecommend(Records.PTDetailtabType.Tuijian, id, Records.PTPracticeType.ZhuanYeCePing, exam.getTarget_id() + ""));
            }


        }

        @Override
        public int onCreateViewLayoutID(int viewType) {
            return R.layout.layout_item_exam;
        }
    }

    class MeditationAdapter extends BaseRecyclerAdapter<Meditation> {
        /**
         * A mode of 1 means a single track; every other mode, not only 2, takes the multi-track
         * branches below.
         */
        private final int single = 1;
        private final int more = 2;

        public MeditationAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            final Meditation meditation = mList.get(position);
            final MeditationData meditationData = meditation.getData();
            // The mode is captured in a final local so the click listener below sees the value
            // from bind time.
            final int mode = meditationData.getMode();
            AppCompatImageView mediatationImg = holder.get(R.id.mediatationImg);
            TextView mediatationTitle = holder.get(R.id.mediatationTitle);
            TextView mediatationIcon = holder.get(R.id.mediatationIcon);
            TextView mediatationPrice = holder.get(R.id.mediatationPrice);

            // The extra icon is hidden for single tracks and shown for every other mode.
            if (mode == single) {
                mediatationIcon.setVisibility(View.GONE);
            } else {
                mediatationIcon.setVisibility(View.VISIBLE);
            }
            mediatationTitle.setText(meditation.getTitle());
            String price_show = meditationData.getPrice_show();
            if (Float.parseFloat(price_show) > 0) {
                mediatationPrice.setText(price_show);
            } else {
                mediatationPrice.setText("限免");
            }
            ImageLoader.INSTANCE.load(mContext, meditation.getImage(), mediatationImg, 8f);

            holder.getConvertView().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    // A single track opens the audio player straight away with the target id;
                    // other modes open the meditation detail screen, named by its class string,
                    // with the id in a Bundle under "id".
                    if (mode == single) {
                        JumpTargetUtil.INSTANCE.toPlayAudioAct(mContext, meditation.getTarget_id() + "");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", meditation.getTarget_id() + "");
                        JumpUtil.jump(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct", bundle);
                    }
                    // Same source-to-event mapping as the exam card, with MingXiang as the
                    // practice type.
                    if (mSKUS_from == SKUS_FROM.EXAM) {
                        UMUtils.event(new RecordUtils.V3ClkPsycTestDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.MingXiang, meditation.getTarget_id() + ""));
                    } else if (mSKUS_from == SKUS_FROM.MEDITATION) {
                        UMUtils.event(new RecordUtils.V3ClkPsycMediDetailDetailtabRecommend(id, null, Records.PTDetailtabType.Tuijian, meditation.getTarget_id() + "", Records.PTPracticeType.MingXiang));
                    } else if (mSKUS_from == SKUS_FROM.PLAN) {
                        UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.MingXiang, meditation.getTarget_id() + ""));
                    } else if (mSKUS_from == SKUS_FROM.CBT) {
                        UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailDetailtabRecommend(Records.PTDetailtabType.Tuijian, id, Records.PTPracticeType.MingXiang, meditation.getTarget_id() + ""));
                    }

                }
            });

            // Sent on every bind, like the exam card's exposure event.
            if (mSKUS_from == SKUS_FROM.EXAM) {
                UMUtils.event(new RecordUtils.V3ExpoPsycTestDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.MingXiang, meditation.getTarget_id() + ""));
            } else if (mSKUS_from == SKUS_FROM.MEDITATION) {
                UMUtils.event(new RecordUtils.V3ClkExpoPsycMediDetailDetailtabRecommend(id, null, Records.PTDetailtabType.Tuijian, meditation.getTarget_id() + "", Records.PTPracticeType.MingXiang));
            } else if (mSKUS_from == SKUS_FROM.PLAN) {
                UMUtils.event(new RecordUtils.V3ExpoPsycCbtcampDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.MingXiang, meditation.getTarget_id() + ""));
            } else if (mSKUS_from == SKUS_FROM.CBT) {
                UMUtils.event(new RecordUtils.V3ClkExpoPsycCbtDetailDetailtabRecommend(Records.PTDetailtabType.Tuijian, id, Records.PTPracticeType.MingXiang, meditation.getTarget_id() + ""));
            }


        }

        @Override
        public int onCreateViewLayoutID(int viewType) {
            return R.layout.layout_item_mediatation;
        }
    }

    /**
     * Cards for single CBT items: time, title, image and a list of step labels, opening the plan
     * detail screen on click.
     */
    class CbtAdapter extends BaseRecyclerAdapter<Cbt> {

        public CbtAdapter(Context context) {
            super(context);
        }

        /**
         * Integer division drops the remainder: 150 seconds gives "2" and 59 seconds gives "0", so
         * a short nonzero study time still shows "0".
         */
        public String secondToMintue(long second) {
            long minute = second / 60;
            return minute + "";
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            final Cbt cbt = mList.get(position);
            CbtData cbtData = cbt.getData();
            AppCompatImageView cbtImg = holder.get(R.id.cbtImg);
            TextView cbtTime = holder.get(R.id.cbtTime);
            TextView cbtTitle = holder.get(R.id.cbtTitle);
            LinearLayout stepGroup = holder.get(R.id.stepGroup);
            // Recycled holders keep the step views added for an earlier item, so they are cleared
            // before new ones are added; without this, steps from different cards would stack up.
            stepGroup.removeAllViews();

            // A study time of exactly 0 hides the time view; any other value, even one under a
            // minute, shows the rounded-down minutes.
            if (cbtData.getStudy_time() == 0) {
                cbtTime.setVisibility(View.GONE);
            } else {
                cbtTime.setVisibility(View.VISIBLE);
                cbtTime.setText(secondToMintue(cbtData.getStudy_time()));
            }

            // A null step list adds no steps, and empty or null entries are skipped, so a list of
            // "a", "", "b" yields two step views.
            List<String> step = cbtData.getStep();
            if (step != null) {
                for (int i = 0; i < step.size(); i++) {
                    String string = step.get(i);
                    if (TextUtils.isEmpty(string)) continue;
                    // Each step inflates its own view with no parent and is then added to the
                    // group.
                    View inflate = View.inflate(mContext, R.layout.layout_item_step, null);
                    TextView stepItemText = inflate.findViewById(R.id.stepItemText);
                    stepItemText.setText(string);
                    stepGroup.addView(inflate);
                }
            }
            cbtTitle.setText(cbt.getTitle());
            ImageLoader.INSTANCE.load(mContext, cbt.getImage(), cbtImg, 8f);
            holder.getConvertView().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    // Passes the target id as text under "id" and starts through ToActUtils, which
                    // again needs mContext to be an Activity.
                    Intent intent = new Intent(mContext, PlanDetailAct.class);
                    intent.putExtra("id", cbt.getTarget_id() + "");
                    ToActUtils.toAct((Activity) mContext, intent);

                    if (mSKUS_from == SKUS_FROM.EXAM) {
                        UMUtils.event(new RecordUtils.V3ClkPsycTestDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.DanJieCbt, cbt.getTarget_id() + ""));
                    } else if (mSKUS_from == SKUS_FROM.MEDITATION) {
                        UMUtils.event(new RecordUtils.V3ClkPsycMediDetailDetailtabRecommend(id, null, Records.PTDetailtabType.Tuijian, cbt.getTarget_id() + "", Records.PTPracticeType.DanJieCbt));
                    } else if (mSKUS_from == SKUS_FROM.PLAN) {
                        UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.DanJieCbt, cbt.getTarget_id() + ""));
                    } else if (mSKUS_from == SKUS_FROM.CBT) {
                        UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailDetailtabRecommend(Records.PTDetailtabType.Tuijian, id, Records.PTPracticeType.DanJieCbt, cbt.getTarget_id() + ""));
                    }
                }
            });

            // Exposure for CBT cards uses DanJieCbt as the practice type and fires on each bind.
            if (mSKUS_from == SKUS_FROM.EXAM) {
                UMUtils.event(new RecordUtils.V3ExpoPsycTestDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.DanJieCbt, cbt.getTarget_id() + ""));
            } else if (mSKUS_from == SKUS_FROM.MEDITATION) {
                UMUtils.event(new RecordUtils.V3ClkExpoPsycMediDetailDetailtabRecommend(id, null, Records.PTDetailtabType.Tuijian, cbt.getTarget_id() + "", Records.PTPracticeType.DanJieCbt));
            } else if (mSKUS_from == SKUS_FROM.PLAN) {
                UMUtils.event(new RecordUtils.V3ExpoPsycCbtcampDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.DanJieCbt, cbt.getTarget_id() + ""));
            } else if (mSKUS_from == SKUS_FROM.CBT) {
                UMUtils.event(new RecordUtils.V3ClkExpoPsycCbtDetailDetailtabRecommend(Records.PTDetailtabType.Tuijian, id, Records.PTPracticeType.DanJieCbt, cbt.getTarget_id() + ""));
            }


        }

        @Override
        public int onCreateViewLayoutID(int viewType) {
            return R.layout.layout_item_cbt;
        }
    }


    /**
     * Cards for CBT plans with a title, summary, progress line and price, opening the same plan
     * detail screen as single CBT cards.
     */
    class PlanAdapter extends BaseRecyclerAdapter<Plan> {

        public PlanAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            final Plan plan = mList.get(position);
            final PlanData planData = plan.getData();
            AppCompatImageView planImg = holder.get(R.id.planImg);
            TextView planTitle = holder.get(R.id.planTitle);
            TextView planSubTitle = holder.get(R.id.planSubTitle);
            TextView planHaveDone = holder.get(R.id.planHaveDone);
            TextView planPrice = holder.get(R.id.planPrice);

            // The plan image is loaded without the 8f argument the other cards pass.
            ImageLoader.INSTANCE.load(mContext, plan.getImage(), planImg);
            planTitle.setText(plan.getTitle());
            planSubTitle.setText(plan.getSummary());

            // Joins the sub-plan count and the study-user count with fixed labels, so 12 and 340
            // give "12节 · 340人已练".
            planHaveDone.setText(planData.getSub_plan_count()
                    + "节 · " + planData.getStudy_user_count() + "人已练");


            String price_show = planData.getPrice_show();
            // Same price rule as the other cards: a value above zero is shown, zero or below shows
            // the fixed label, and text that is not a number makes parseFloat throw.
            if (Float.parseFloat(price_show) > 0) {
                planPrice.setText(price_show);
            } else {
                planPrice.setText("限免");
            }


            holder.getConvertView().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    Intent intent = new Intent(mContext, PlanDetailAct.class);
                    intent.putExtra("id", plan.getTarget_id() + "");
                    // Single CBT and plan cards open the same screen with the same "id" extra;
                    // they differ only in the practice type sent with events.
                    ToActUtils.toAct((Activity) mContext, intent);


                    if (mSKUS_from == SKUS_FROM.EXAM) {
                        UMUtils.event(new RecordUtils.V3ClkPsycTestDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.XiLieCbt, plan.getTarget_id() + ""));
                    } else if (mSKUS_from == SKUS_FROM.MEDITATION) {
                        UMUtils.event(new RecordUtils.V3ClkPsycMediDetailDetailtabRecommend(id, null, Records.PTDetailtabType.Tuijian, plan.getTarget_id() + "", Records.PTPracticeType.XiLieCbt));
                    } else if (mSKUS_from == SKUS_FROM.PLAN) {
                        UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.XiLieCbt, plan.getTarget_id() + ""));
                    } else if (mSKUS_from == SKUS_FROM.CBT) {
                        UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailDetailtabRecommend(Records.PTDetailtabType.Tuijian, id, Records.PTPracticeType.XiLieCbt, plan.getTarget_id() + ""));
                    }
                }
            });

            // Plan exposure uses XiLieCbt as the practice type and, like the others, is sent again
            // each time the card is bound.
            if (mSKUS_from == SKUS_FROM.EXAM) {
                UMUtils.event(new RecordUtils.V3ExpoPsycTestDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.XiLieCbt, plan.getTarget_id() + ""));
            } else if (mSKUS_from == SKUS_FROM.MEDITATION) {
                UMUtils.event(new RecordUtils.V3ClkExpoPsycMediDetailDetailtabRecommend(id, null, Records.PTDetailtabType.Tuijian, plan.getTarget_id() + "", Records.PTPracticeType.XiLieCbt));
            } else if (mSKUS_from == SKUS_FROM.PLAN) {
                UMUtils.event(new RecordUtils.V3ExpoPsycCbtcampDetailDetailtabRecommend(id, Records.PTDetailtabType.Tuijian, Records.PTPracticeType.XiLieCbt, plan.getTarget_id() + ""));
            } else if (mSKUS_from == SKUS_FROM.CBT) {
                UMUtils.event(new RecordUtils.V3ClkExpoPsycCbtDetailDetailtabRecommend(Records.PTDetailtabType.Tuijian, id, Records.PTPracticeType.XiLieCbt, plan.getTarget_id() + ""));
            }

        }

        @Override
        public int onCreateViewLayoutID(int viewType) {
            return R.layout.layout_item_plan;
        }
    }

    /**
     * Source pages that decide which event family is sent; UNKNOW is the default and matches none
     * of the checks in the inner adapters, so no events are sent for it.
     */
    public enum SKUS_FROM {
        EXAM, PLAN, MEDITATION, CBT, UNKNOW
    }

}
