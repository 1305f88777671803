/*
 * Shows a province list from CityListLoader, with a 保密 entry kept at index 0, and lets the user
 * pick a province or use their located one. Tapping 保密 returns it at once as "city" and closes the
 * screen. Tapping any other row stores the province in provinceBean and cityInfoBean, then opens
 * the city screen through toAct. Location comes from a cached city when KYCache has its flag set,
 * or from the Baidu LocationClient once permission is granted, and each fix is matched by name
 * against the list. When the city screen returns data, province, city and area are passed back as
 * this activity's result.
 */
package cc.velnomex.kymeditation.citythreelist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lljjcoder.citywheel.LocationParser;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.mikepenz.iconics.IconicsDrawable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ProvinceActivity extends BaseToolbarActivity
		implements EasyPermissions.PermissionCallbacks
{
	/**
	 * Counts entries in the denial dialog being built; it restarts from zero on each call.
	 */
	private int permissionIndex = 0;
	private static final int REQUEST_LOCATION_FINE = 9;
	/**
	 * Used by the adapter, the click handler and location matching. Because doBusiness inserts the
	 * placeholder at index 0 before building the adapter, adapter positions equal list indices.
	 */
	private List<CityInfoBean> mCityList;
	@BindView(R.id.city_recyclerview)
	RecyclerView mCityRecyclerView;
	@BindView(R.id.tv_location)
	TextView mTxtLocation;

	@BindView(R.id.rl_location)
	RelativeLayout mLayLocation;

	@BindView(R.id.iv_location)
	ImageView mImgLocation;

	/**
	 * Province chosen by a tap or by a location match, and null until then. Once it is set,
	 * onGetLocationSucc stops matching and the location row opens the next screen instead of
	 * locating again.
	 */
	private CityInfoBean cityInfoBean;

	/**
	 * Sent back as "province" in onActivityResult. The object is never null, but its id and name
	 * stay unset until a province is chosen.
	 */
	private CityBean provinceBean = new CityBean();

	// 由 IS_TWO_INTERFACE 传入，决定下一级页面的打开方式
	private boolean isTwoInterface = false;
	/**
	 * Created on the first initLocationClient call, reused after that, and stopped in onDestroy.
	 */
	public LocationClient mLocationClient = null;
	private MyLocationListener myListener = new MyLocationListener();
	private LocationParser locationParser;

	/* 定位回调实际参数 */
	private String latitude;
	private String longitude;
	/**
	 * Set by the location callback and read by onCacheUserLocation, so these three fields carry
	 * one fix between the two methods.
	 */
	private String mCity;
	// 是否已经获取有效位置
	private boolean hasGetLocation = false;

	@Override
	public int bindLayout()
	{
		return R.layout.activity_province_list;
	}

	@Override
	protected void onSettingToolbar()
	{
		if (null != mToolbar)
		{
			mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
			mToolbar.showRightMenus(false);
			mToolbar.showLeftMenus(true);
			mToolbar.showMainTitle(true);
			mToolbar.setMainTitle("设置地区");
			mToolbar.setMainTitleSize(13);
			mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
			mToolbar.setRightIcon(KYFontApp.Icon.ky_close, Color.parseColor("#33383E"));

			StatusBarUtil.darkMode(mActivity,0,0);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		// Read once here. toAct uses it to choose between starting CityActivity for a result and
		// going through ActivityBridge.
		isTwoInterface = getIntent().getBooleanExtra("IS_TWO_INTERFACE", false);
		locationParser = LocationParser.getInstance();
		locationParser.initData(mActivity);
	}

	@Override
	public void initView()
	{
		this.toolbarF8F8FA("设置地区");

		IconicsDrawable iconicsDrawable = new IconicsDrawable(mContext)
				.icon(KYFontApp.Icon.ky_position)
				.color(Color.parseColor("#4C7FFF"))
				.sizeDpX(14)
				.sizeDpY(14);
		mImgLocation.setImageDrawable(iconicsDrawable);

		mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mCityRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, true));
	}

	@Override
	public void initListener()
	{
		// A cached location plus a matched province goes straight to the city screen. Every other
		// case starts the permission-gated location request.
		mLayLocation.setOnClickListener(view -> {
			if (KYCache.getInstance().isHasGetLocation()) {
				if(cityInfoBean != null) {
					this.toAct();
				} else {
					initLocationService();
				}
			} else {
				initLocationService();
			}
		});
	}

	@Override
	public void doBusiness()
	{
		// If the loader returns nothing, the method returns early: no adapter is set and
		// initLocation never runs, so no cached city is shown.
		mCityList = CityListLoader.getInstance().getProListData();

		if (CollectionUtil.isEmpty(mCityList))
			return;

		CityInfoBean defineCity = new CityInfoBean();
		defineCity.setName("保密");
		defineCity.setCode("0");
		// The placeholder is inserted only when index 0 is not already named 保密, so a list that
		// already starts with it is left as is.
		if (!TextUtils.equals(mCityList.get(0).getName(), "保密")) {
			mCityList.add(0, defineCity);
		}

		/*  获取定位相关信息 */
		initLocation();

		CityAdapter adapter = new CityAdapter(this, mCityList);
		mCityRecyclerView.setAdapter(adapter);
		adapter.setType(1);
		// Position 0 is the placeholder: it is returned as a CityBean with code "0" under "city",
		// and no province is set. For any other position, for example 3, the fourth entry fills
		// provinceBean and cityInfoBean before toAct runs.
		adapter.setOnItemClickListener((view, position) -> {
			// 如果是保密
			if(position == 0) {
				CityInfoBean cityInfo = mCityList.get(position);
				CityBean cityBean = new CityBean();
				cityBean.setName(cityInfo.getName());
				cityBean.setId(cityInfo.getCode());
				Intent mIntent = new Intent();
				mIntent.putExtra("city", cityBean);
				// 设置结果，并进行传送
				this.setResult(Activity.RESULT_OK, mIntent);
				finish();
				return ;
			}
			provinceBean.setId(mCityList.get(position).getCode());
			provinceBean.setName(mCityList.get(position).getName());
			cityInfoBean = mCityList.get(position);
			// 加载下一个list
			toAct();
		});
	}

	/**
	 * Runs after mCityList is built, so a cached city can be matched at once. Nothing happens
	 * unless KYCache has its flag set and the cached city name is non-empty.
	 */
	private void initLocation() {
		if (KYCache.getInstance().isHasGetLocation()) {
			String city = UserCache.getInstance().getCacheLocation().get(
					"user_location_city");
			if (!StringUtils.isEmpty(city)) {
				mTxtLocation.setText(city);
				// 使用已缓存的城市匹配省份
				onGetLocationSucc(city);
			}
		}
	}

	/**
	 * Through the annotation, EasyPermissions calls this method again once both permissions are
	 * granted for code 9. initLocationClient reuses an existing client, so a second call only
	 * calls start again.
	 */
	@AfterPermissionGranted(REQUEST_LOCATION_FINE)
	private void initLocationService()
	{
		String[] perms = {
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION
		};

		if(EasyPermissions.hasPermissions(this, perms))
		{
			LogUtils.e("已经获取权限");
			initLocationClient();
		}
		else
		{ // Do not have permissions, request them now
			EasyPermissions.requestPermissions(this, "月食app需要访问您的位置",
					REQUEST_LOCATION_FINE, perms);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults)
	{
		// Forwarding the result to EasyPermissions is what triggers onPermissionsGranted,
		// onPermissionsDenied and the annotated method.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// 权限申请结果回调
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
				grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms)
	{
		// Receives only the permissions that were granted, so this can run when just one of the
		// two location permissions was allowed.
		LogUtils.e("权限已获取～");
		// Some permissions have been granted
		if(requestCode == REQUEST_LOCATION_FINE)
		{
			if(mTxtLocation != null)
				mTxtLocation.setText("正在获取位置...");
			initLocationClient();
		}
	}

	/**
	 * 权限被拒绝时的回调
	 * @param requestCode
	 * @param perms
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms)
	{
		// Text is built and shown only when at least one permission is permanently denied;
		// otherwise the method does nothing. Each recognised permission gets the next number, and
		// others are skipped without a number. For example, if fine and coarse location are both
		// denied, only fine matches, giving "1: 位置权限" followed by the closing question.
		StringBuilder sb = new StringBuilder();
		sb.append("检测到以下权限:\n");
		permissionIndex = 0;

		// Used first as the suffix on each label, then replaced by the closing sentence.
		String tip = "权限";
		if(EasyPermissions.somePermissionPermanentlyDenied(this, perms))
		{
			for(int i = 0; i < perms.size(); i++)
			{
				// -1 matches no case in the second switch, so an unrecognised permission adds
				// nothing.
				int index = -1;
				switch(perms.get(i))
				{
					case Manifest.permission.ACCESS_FINE_LOCATION:
						index = 0;
						break;

					case Manifest.permission.WRITE_EXTERNAL_STORAGE:
						index = 1;
						break;

					case Manifest.permission.RECORD_AUDIO:
						index = 2;
						break;

					case Manifest.permission.CAMERA:
						index = 3;
						break;

					case Manifest.permission.READ_PHONE_STATE:
						index = 4;
						break;

					default:
						break;
				}

				switch(index)
				{
					case 0:
						permissionIndex++;
						sb.append( permissionIndex + ": " + ("位置" + tip) + "\n");
						break;
					case 1:
						permissionIndex++;
						sb.append( permissionIndex + ": " + ("SD卡" + tip) + "\n");
						break;
					case 2:
						permissionIndex++;
						sb.append( permissionIndex + ": " + ("录音" + tip) + "\n");
						break;
					case 3:
						permissionIndex++;
						sb.append( permissionIndex + ": " + ("相机" + tip) + "\n");
						break;
					case 4:
						permissionIndex++;
						sb.append( permissionIndex + ": " + ("读取设备" + tip) + "\n");
						break;
					default:
						break;
				}

			}
			tip = "未被允许，这将影响部分功能的使用，是否到设置页面开启？";
			sb.append(tip);

			// Shows the built text as the rationale of a dialog that offers to open the app's
			// settings.
			new AppSettingsDialog.Builder(this)
					.setTitle("权限申请提示：")
					.setRationale(sb.toString())
					.build()
					.show();
		}

	}

	/**
	 * Called from initLocation and from the location listener. The label update is posted to the
	 * UI thread, while matching runs on the caller's thread. An empty locality or an empty list
	 * returns before the label changes.
	 */
	private synchronized void onGetLocationSucc(String locality)
	{
		if (StringUtils.isEmpty(locality))
			return;

		if (CollectionUtil.isEmpty(mCityList))
			return;

		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (!StringUtils.isEmpty(locality))
					mTxtLocation.setText(locality);
			}
		});
		// Once a province is chosen, later fixes only update the label.
		if(cityInfoBean != null)
			return;
		// Matching is exact string equality with province names, and the loop does not stop at a
		// hit, so the last equal entry wins.
		for(int i = 0; i< mCityList.size(); i++)
		{
			CityInfoBean cityInfoBean = mCityList.get(i);
			if(StringUtils.equals(locality, cityInfoBean.getName()))
			{
				provinceBean.setId(cityInfoBean.getCode());
				provinceBean.setName(cityInfoBean.getName());
				this.cityInfoBean = cityInfoBean;
			}
		}
	}

	/**
	 * 调用百度SDK 初始化
	 */
	private void initLocationClient()
	{
		// Configured only on the first call. Later calls skip straight to start.
		if (mLocationClient == null)
		{
			mLocationClient = new LocationClient(getApplicationContext());
			mLocationClient.registerLocationListener(myListener);
			LocationClientOption option = new LocationClientOption();
			// 高精度定位模式
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			option.setIsNeedAddress(true);
			option.setIsNeedLocationDescribe(true);
			// 返回经纬度坐标类型：gcj02 国测局坐标
			option.setCoorType("GCJ02");
			// 发起定位请求的间隔，单位ms
			option.setScanSpan(2000);
			option.setLocationNotify(true);
			option.setIgnoreKillProcess(false);
			option.SetIgnoreCacheException(false);
			// 5 * 60 * 1000 = 300000 ms.
			option.setWifiCacheTimeOut(5 * 60 * 1000); // 5分钟
			option.setEnableSimulateGps(false);
			mLocationClient.setLocOption(option);
		}
		// With a 2000 ms scan span, the client keeps delivering fixes until onDestroy stops it.
		// Each fix matches again and rewrites the cache.
		mLocationClient.start();
	}

	/**
	 * For each fix, stores the coordinates as strings, matches the city against the province list,
	 * then caches the fix.
	 */
	public class MyLocationListener extends BDAbstractLocationListener
	{
		@Override
		public void onReceiveLocation(BDLocation location)
		{
			/* 获得位置 */
			latitude = location.getLatitude() + "";
			longitude = location.getLongitude() + "";
			location.getRadius();   // 获取定位精度
			location.getCoorType();
			// 获取经纬度坐标类型
			location.getLocType();
			// 获取定位类型、定位错误返回码

			LogUtils.e("latitude : " + latitude + "\nlongitude : " + longitude);

			// 获得详情地址
			String address = location.getLocationDescribe();
			// Can be null or empty. onGetLocationSucc then returns early, and onCacheUserLocation
			// leaves out the city key.
			mCity = location.getCity();
			// 城市
			LogUtils.e("city : " + mCity + "\nlocationDescribe : " + address);

			onGetLocationSucc(mCity);
			// 缓存定位信息
			onCacheUserLocation();
		}
	}

	/**
	 * 缓存定位信息（经纬度与城市）
	 */
	private void onCacheUserLocation() {
		// 元数据缓存位置
		Map<String, String> locationMap = new HashMap<>(2);
		if (!StringUtils.isEmpty(latitude)) {
			locationMap.put("user_location_latitude", latitude);
		}
		if (!StringUtils.isEmpty(longitude)) {
			locationMap.put("user_location_longitude", longitude);
		}
		if (!StringUtils.isEmpty(mCity)) {
			locationMap.put("user_location_city", mCity);
		}
		// Latitude and longitude come from double-to-string concatenation, so they are never empty
		// here. Only the city can be missing, and in that case initLocation later finds no cached
		// city even though this flag is set.
		KYCache.getInstance().setHasGetLocation(true);
		if (!CollectionUtil.isEmpty(locationMap)) {
			// The fix is stored under the current user's id.
			long currentUserId = UserCache.getInstance().getCurrUserId();
			UserCache.getInstance().cacheUserLocation(currentUserId, locationMap);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// Stopping the client ends the repeated callbacks before the activity is torn down.
		if (mLocationClient != null)
		{
			mLocationClient.stop();
		}
		super.onDestroy();
	}

	/**
	 * Both branches pass cityInfoBean. Only the IS_TWO_INTERFACE branch returns through
	 * onActivityResult with RESULT_DATA.
	 */
	private void toAct() {
		if(this.isTwoInterface) {
			Intent intent = new Intent(this, CityActivity.class);
			intent.putExtra("bundata", cityInfoBean);
			intent.putExtra("IS_SHOW_ARROW", false);
			startActivityForResult(intent, RESULT_DATA);
		} else {
			ActivityBridge.toCityActivity(mActivity, cityInfoBean);
		}
	}

	/**
	 * Request code for CityActivity, checked in onActivityResult.
	 */
	public static final int RESULT_DATA = 1001;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code and a non-null Intent are checked. Province is always added, while
		// city and area are added only when present.
		if(requestCode==RESULT_DATA && data != null) {
			// 获得区的信息 CityBean 对象
			CityBean area = data.getParcelableExtra("area");
			// 获得市的信息 CityBean 对象
			CityBean city = data.getParcelableExtra("city");

			// 向上层activity发送省市区信息
			Intent mIntent = new Intent();
			// 放入省的信息
			if(provinceBean != null) {
				mIntent.putExtra("province", provinceBean);
			}
			// 放入市的信息
			if(city != null) {
				mIntent.putExtra("city", city);
			}
			// 放入区的信息
			if(area != null) {
				mIntent.putExtra("area", area);
			}
			// 设置结果，并进行传送
			this.setResult(Activity.RESULT_OK, mIntent);
			finish();
		}
	}
}
