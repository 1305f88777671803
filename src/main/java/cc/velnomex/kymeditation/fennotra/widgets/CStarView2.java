/*
 * A five-star rating row where each star is a tappable RelativeLayout holding a static image and a
 * Lottie star animation. init loads the unstar image into all five images, loads lot_star into all
 * five animations as single-play and hides them. A tap calls setStarUI, which cancels pending
 * timers, resets the images, shows the animations up to the tapped star and hides the rest. It
 * then starts the shown animations 100 ms apart, so the stars fill from left to right, stores the
 * rating in result and reports it to Back. The disposables list links the timers created in
 * starAnim to the cancelling step in setStarUI.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CStarView2 extends LinearLayout {

    private final Context cxt;
    private String title;

    /**
     * -1 until the first tap, then the tapped position from 1 to 5; getScore turns -1 into null.
     */
    private int result = -1;
    private AppCompatImageView star1;
    private AppCompatImageView star2;
    private AppCompatImageView star3;
    private AppCompatImageView star4;
    private AppCompatImageView star5;
    private RelativeLayout rlStar1;
    private RelativeLayout rlStar2;
    private RelativeLayout rlStar3;
    private RelativeLayout rlStar4;
    private RelativeLayout rlStar5;
    /**
     * The animations are kept as fields because setStarUI shows, hides and replays them on every
     * tap.
     */
    private LottieAnimationView lot1;
    private LottieAnimationView lot2;
    private LottieAnimationView lot3;
    private LottieAnimationView lot4;
    private LottieAnimationView lot5;

    private Back back;
    /**
     * Timer subscriptions made by starAnim, so a new tap can dispose of them. setStarUI empties it
     * before scheduling new timers, so it holds at most the five timers of the latest tap.
     */
    private final ArrayList<Disposable> disposables = new ArrayList<>();

    public void setBack(Back back) {
        this.back = back;
    }

    public int getResult() {
        return result;
    }

    public CStarView2(Context context) {
        this(context , null);
    }

    public CStarView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; attributes are read before init so the title is set on tvTitle.
     */
    public CStarView2(Context cxt, AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;
        if (attrs != null) {
            // Reuses the cStarView styleable.
            TypedArray typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.cStarView);
            title = typedArray.getString(R.styleable.cStarView_cStarView_00_title);
            typedArray.recycle();
        }
        init();
    }

    /**
     * Uses the same view_c_star layout as CStarView, but also looks up lot1 to lot5 and the
     * rlStar1 to rlStar5 cells in it.
     */
    private void init() {
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_c_star, this, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        star1 = view.findViewById(R.id.star1);
        star2 = view.findViewById(R.id.star2);
        star3 = view.findViewById(R.id.star3);
        star4 = view.findViewById(R.id.star4);
        star5 = view.findViewById(R.id.star5);

        lot1 = view.findViewById(R.id.lot1);
        lot2 = view.findViewById(R.id.lot2);
        lot3 = view.findViewById(R.id.lot3);
        lot4 = view.findViewById(R.id.lot4);
        lot5 = view.findViewById(R.id.lot5);

        rlStar1 = view.findViewById(R.id.rlStar1);
        rlStar2 = view.findViewById(R.id.rlStar2);
        rlStar3 = view.findViewById(R.id.rlStar3);
        rlStar4 = view.findViewById(R.id.rlStar4);
        rlStar5 = view.findViewById(R.id.rlStar5);
        tvTitle.setText(title);

        // Every star starts as the unstar image, and no other image is ever loaded, so the played
        // animations are what show the chosen rating.
        setFontImage(star1);setFontImage(star2);setFontImage(star3);setFontImage(star4);setFontImage(star5);

        lot1.setAnimation(R.raw.lot_star);
        lot2.setAnimation(R.raw.lot_star);
        lot3.setAnimation(R.raw.lot_star);
        lot4.setAnimation(R.raw.lot_star);
        lot5.setAnimation(R.raw.lot_star);
        // A repeat count of 0 plays each animation once per playAnimation call, so a star plays
        // once and then stops.
        lot1.setRepeatCount(0);
        lot2.setRepeatCount(0);
        lot3.setRepeatCount(0);
        lot4.setRepeatCount(0);
        lot5.setRepeatCount(0);
        // Hidden until the first tap, which matches result -1.
        lot1.setVisibility(INVISIBLE);lot2.setVisibility(INVISIBLE);lot3.setVisibility(INVISIBLE);lot4.setVisibility(INVISIBLE);lot5.setVisibility(INVISIBLE);

        // Clicks are taken on the wrapping cells rather than on the images or animations.
        rlStar1.setOnClickListener(v -> {
            setStarUI(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rlStar2.setOnClickListener(v -> {
            setStarUI(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rlStar3.setOnClickListener(v -> {
            setStarUI(3);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rlStar4.setOnClickListener(v -> {
            setStarUI(4);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rlStar5.setOnClickListener(v -> {
            setStarUI(5);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        addView(view);
    }

    /**
     * Redraws the row for num stars and then notifies Back. For num 3, lot4 and lot5 become
     * invisible, and lot1, lot2 and lot3 play at 100, 200 and 300 ms after the tap. The click
     * handlers only pass values from 1 to 5, one for each switch case.
     */
    private void setStarUI(int num) {
        // cancel any star animations still pending from a previous click
        Observable.fromIterable(disposables).subscribe(new SimpleObserver<Disposable>() {
            @Override
            public void onNext(Disposable disposable) {
                disposable.dispose();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // fromIterable emits synchronously here, so every old timer is disposed and the
                // list is empty before the starAnim calls below add new ones.
                disposables.clear();
            }

            @Override
            public void onError(Throwable e) {
            }
        });

         // Images are reset and all animations made visible first, so each case below only needs
         // to hide the ones past num.
         setFontImage(star1);setFontImage(star2);setFontImage(star3);setFontImage(star4);setFontImage(star5);
         lot1.setVisibility(VISIBLE);lot2.setVisibility(VISIBLE);lot3.setVisibility(VISIBLE);lot4.setVisibility(VISIBLE);lot5.setVisibility(VISIBLE);

         // The delays step by 100 ms per position, so star k starts k times 100 ms after the tap.
         switch (num){
              case 1:
                  result = 1;
                  lot2.setVisibility(INVISIBLE);lot3.setVisibility(INVISIBLE);lot4.setVisibility(INVISIBLE);lot5.setVisibility(INVISIBLE);
                  starAnim(100,lot1);
                  break;
              case 2:
                  result = 2;
                  lot3.setVisibility(INVISIBLE);lot4.setVisibility(INVISIBLE);lot5.setVisibility(INVISIBLE);
                  starAnim(100,lot1);
                  starAnim(200,lot2);
                  break;
              case 3:
                  result = 3;
                  lot4.setVisibility(INVISIBLE);lot5.setVisibility(INVISIBLE);
                  starAnim(100,lot1);
                  starAnim(200,lot2);
                  starAnim(300,lot3);
                  break;
              case 4:
                  result = 4;
                  lot5.setVisibility(INVISIBLE);
                  starAnim(100,lot1);
                  starAnim(200,lot2);
                  starAnim(300,lot3);
                  starAnim(400,lot4);
                  break;
              case 5:
                  result = 5;
                  starAnim(100,lot1);
                  starAnim(200,lot2);
                  starAnim(300,lot3);
                  starAnim(400,lot4);
                  starAnim(500,lot5);
                  break;
         }
        // Reported after the row is redrawn, and again each time the same star is tapped.
        if (back != null)
            back.getResult(result);
    }

    /**
     * Schedules one play of the given animation after delay milliseconds. onSubscribe records the
     * subscription before the timer can fire, so a new tap during the delay disposes of it and
     * that star's play is dropped.
     */
    private void starAnim(long delay,LottieAnimationView lottieAnimationView) {
        Observable.timer(delay, TimeUnit.MILLISECONDS).compose(CUtils.schedulersTransformer)
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long tick) {
                        // Each firing calls playAnimation again, so tapping again replays the
                        // stars in the same staggered order.
                        lottieAnimationView.playAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Loads the unstar mipmap through ImageLoader; unlike the helper of the same name in
     * CStarView, no font icon is involved.
     */
    private void setFontImage(AppCompatImageView iv) {
        ImageLoader.load(cxt, R.mipmap.unstar,iv);
    }

    /**
     * Same rule as CStarView: "4" for four stars, null before any tap.
     */
    public String getScore() {
        return result==-1?null:""+ result;
    }

    /**
     * Called with the rating on every tap, after the row has been redrawn.
     */
    public interface Back{
        void getResult(int result);
    }
}
