/*
 * Tracks banner ad slots for one screen. setData replaces the pending AdCell list and runs
 * onRequestBannerData on each cell, which drops any cell whose id is empty. Built AdInfo entries
 * are handed to the registered listener through doInsertAdInfo and stay stored until
 * onInsertSuccess removes them. init must supply a Context before generateBannerLayout creates
 * views. Each newInstance call gives a separate factory with its own lists.
 */
package cc.velnomex.kymeditation.business.helper;

import android.content.Context;

import cc.velnomex.kymeditation.banners.BannerLayout;
import cc.velnomex.kymeditation.bean.AdCell;
import cc.velnomex.kymeditation.bean.AdInfo;
import cc.velnomex.kymeditation.bean.AdsModel;
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * @describe Banner 视图管理
 */
public class BannerFactory {

    public interface OnBannerInitListener{
        // 广告消息显示
        void onBannerShow(AdInfo info);

        // 插入信息结束
        void onInsertFinish();

    }
    private BannerFactory(){

    }
    public static BannerFactory newInstance(){
        return new BannerFactory();
    }

    private Context mContext;

    private final HashMap<String, BannerLayout> mViewMap = new HashMap<>();

    private final CopyOnWriteArrayList<AdCell> mAdCellList = new CopyOnWriteArrayList<>();

    private final CopyOnWriteArrayList<AdInfo> mAdInfoList = new CopyOnWriteArrayList<>();

    private OnBannerInitListener onBannerInitListener;

    /**
     * Must run before generateBannerLayout, since the context field is null until then.
     */
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces any earlier listener rather than adding to it, and returns this so calls can be
     * chained.
     */
    public BannerFactory addOnBannerListener(OnBannerInitListener listener) {
        this.onBannerInitListener = listener;
        return this;
    }

    /**
     * A cell whose id is null or empty is removed from the pending list; a cell with an id is left
     * there.
     */
    public void onRequestBannerData(AdCell adCell) {
        if (StringUtils.isEmpty(adCell.getId())) {
            mAdCellList.remove(adCell);
            return;
        }
    }


    private void onGenerateAdInfo(List<AdsModel> adsModels, AdCell adCell){
        AdInfo adInfo = BeanTransUtils.toAdInfo(adCell, adsModels);
        mAdCellList.remove(adCell);
        mAdInfoList.add(adInfo);
        if(onBannerInitListener!=null){
            onBannerInitListener.onBannerShow(adInfo);
        }
    }

    // 执行广告数据更新
    public void setData(List<AdCell> adCells) {
        // Clearing first makes each call a full replacement; a null or empty argument leaves no
        // pending cells. The loop walks the argument, not the pending list, so removals it causes
        // do not shift the indices being read.
        mAdCellList.clear();
        if (!CollectionUtil.isEmpty(adCells)) {
            mAdCellList.addAll(adCells);
            for (int i = 0; i < adCells.size(); i++) {
                AdCell adCell = adCells.get(i);
                onRequestBannerData(adCell);
            }
        }
    }

    public void setData(AdCell adCell) {
        if (adCell == null) {
            return;
        }
        onRequestBannerData(adCell);
    }

    // 统一插入广告信息
    public synchronized void doInsertAdInfo() {
        for(int i=0;i<mAdInfoList.size();i++){
            AdInfo adInfo = mAdInfoList.get(i);
            if(onBannerInitListener!=null){
                onBannerInitListener.onBannerShow(adInfo);
            }
        }
        if(onBannerInitListener!=null){
            onBannerInitListener.onInsertFinish();
        }
    }

    /**
     * A null info is ignored; otherwise the matching entry is removed so later doInsertAdInfo
     * calls skip it.
     */
    public void onInsertSuccess(AdInfo adInfo){
        if(adInfo==null){
            return;
        }
        if(!CollectionUtil.isEmpty(mAdInfoList)){
            mAdInfoList.remove(adInfo);
        }
    }

    public BannerLayout generateBannerLayout(AdInfo adInfo,int position){
        // A new BannerLayout is made on each call, using the context from init.
        BannerLayout bannerLayout = new BannerLayout(mContext);
        bannerLayout.setAdsInfo(adInfo);
        return bannerLayout;
    }


}
