/*
 * Loads the list of genres for MeditationActivity and turns it into one tab per genre. initData
 * fetches the genres and passes the result list to the activity's onRequestFinish. onInitFragment
 * builds a fragment for each genre according to its display type and hands the fragments and
 * titles to the activity's onInitViewPager. init must run first, because both paths call
 * meditationActivity without a null check.
 */
package cc.velnomex.kymeditation.business.meditation.presenter;

import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.meditations.Genre;
import cc.velnomex.kymeditation.business.meditation.HorizontalFragment;
import cc.velnomex.kymeditation.business.meditation.MeditationActivity;
import cc.velnomex.kymeditation.business.meditation.VerticalFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MeditationPresenter
{
    /**
     * Both lists are filled in parallel by onInitFragment, so the title at index i labels the
     * fragment at index i.
     */
    private final List<String>     mTitleList    = new ArrayList<>();
    private final List<BaseFragment> mFragmentList = new ArrayList<>();

    private MeditationActivity meditationActivity;

    public void init(MeditationActivity mActivity) {
        this.meditationActivity = mActivity;
    }

    public void initData() {

        ApiTransformer
                .getGenres(Genre.class).subscribe(new Observer<BaseEntity<Genre>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity<Genre> mListBaseEntity) {
                // A null response is dropped, and errors are only logged, so the activity gets no
                // call in those cases.
                if (mListBaseEntity == null) return;
                List <Genre> mList = mListBaseEntity.getResult();
                meditationActivity.onRequestFinish(mList);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("请求失败" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void onInitFragment(List<Genre> mList) {
        BaseFragment mFragment = null;
        for (int i = 0; i < mList.size(); i++) {
            Genre mGenre = mList.get(i);
            int type_show = mGenre.getType_show();
            String title = mGenre.getTitle();
            // Display types 0 and 2 both give a horizontal fragment and type 1 gives a vertical
            // one, each built from its genre.
            switch (type_show) {
                case 0:
                    mFragment = HorizontalFragment.newInstance(mGenre);
                    break;
                case 1:
                    mFragment = VerticalFragment.newInstance(mGenre);
                    break;
                case 2:
                    mFragment = HorizontalFragment.newInstance(mGenre);
                    break;
            }
            mFragmentList.add(mFragment);
            mTitleList.add(title);
        }
        meditationActivity.onInitViewPager(mFragmentList, mTitleList);
    }
}
