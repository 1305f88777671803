/*
 * Loads the meditation genres from the network and turns each genre into a page fragment with a
 * title for the pager's ViewPager. initData fetches the genres and hands the result list to
 * MeditationPager.onRequestFinish. onInitFragment takes such a list, picks a horizontal or
 * vertical fragment for each genre, and returns the fragments and titles through onInitViewPager.
 * init must be called before either step, because both results are delivered through the stored
 * pager.
 */
package cc.velnomex.kymeditation.business.pagers.controllers;

import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.meditations.Genre;
import cc.velnomex.kymeditation.business.meditation.HorizontalFragment;
import cc.velnomex.kymeditation.business.meditation.VerticalFragment;
import cc.velnomex.kymeditation.business.pagers.MeditationPager;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MeditationController {

    /**
     * Fragments and titles are appended together, so index i in both lists belongs to the same
     * genre.
     */
    private final List<String> mTitleList = new ArrayList<>();
    private final List<BaseFragment> mFragmentList = new ArrayList<>();

    private MeditationPager meditationPager;

    public void initData(){
        ApiTransformer.getGenres(Genre.class)
                .subscribe(new Observer<BaseEntity<Genre>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<Genre> entity) {
                        // A null response is dropped silently; neither the pager nor the log hears
                        // about it.
                        if (entity != null){
                            List<Genre> genreList = entity.getResult();
                            meditationPager.onRequestFinish(genreList);
                            LogUtils.e("请求成功");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the pager gets no error callback.
                        LogUtils.e("请求失败" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onInitFragment(List<Genre> genreList){
        BaseFragment baseFragment = null;
        for (Genre genre : genreList){
            int show_type = genre.getType_show();
            String title = genre.getTitle();
            // type_show 0 and 2 both map to a horizontal fragment, and 1 maps to a vertical one.
            switch (show_type){
                case 0:
                    baseFragment = HorizontalFragment.newInstance(genre);
                    break;
                //垂直
                case 1:
                    baseFragment = VerticalFragment.newInstance(genre);
                    break;
                //横向发现
                case 2:
                    baseFragment = HorizontalFragment.newInstance(genre);
                    break;
            }
            mFragmentList.add(baseFragment);
            mTitleList.add(title);
        }
        meditationPager.onInitViewPager(mFragmentList, mTitleList);
    }

    public void init(MeditationPager meditationPager){
        this.meditationPager = meditationPager;
    }
}
