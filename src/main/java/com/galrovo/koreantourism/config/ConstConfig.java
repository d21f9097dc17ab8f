package com.galrovo.koreantourism.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;
import com.galrovo.koreantourism.bean.my.message.MessageSizeBean;
import com.galrovo.koreantourism.callback.GetAMapLocalCallback;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConstConfig {

    private static final ConstConfig ourInstance = new ConstConfig();

    public static ConstConfig getInstance() {
        return ourInstance;
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    if (!CommonUtils.isEmpty(location.getLatitude())) {
                        mAMapLocalCallback.getLocal(location.getLatitude(), location.getLongitude());
                    }
                } else {
                    /*定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。*/
                    LogUtils.e("定位出错 = location Error, ErrCode:" + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    private GetCityListener mGetCityListener;
    private GetTVListener mGetTvListener;
    private GetAMapLocalCallback mAMapLocalCallback;
    private AMapLocationClient mLocationClient;


    public static String ALLPLAY = "ALLPLAY";
    public static String WIFIPLAY = "WIFIPLAY";
    public static String NOPLAY = "NOPLAY";
    public static int CHANGELANGUAGE = 0;
    public static String customizedTripId = "customizedTripId";
    public static final String Img = "Img";
    public static final String ImgVideo = "ImgVideo";
    public static final String BootOrPush = "BootOrPush";
    public static String refreshHomeAllOrder = "0";
    public static String designByYourself = "0";       //自定义行程
    public static String designedForYou = "1";       //同城定制
    public static int refreshTrip = 0;
    public static int refreshMyMessage = 0;
    public static int refreshHomeMessage = 0;
    public static int refreshUserInfo = 0;

    public static int MessageNoticeCount = 0;
    public static int MessageOrderCount = 0;

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


    public String getMoneyMark() {
        String currency = SharePrefUtil.getString(BaseApplication.getContext(), "money", "");
        if (TextUtils.isEmpty(currency)) {
            return "$";
        } else {
            if ("KRW".equals(currency)) {
                return "₩";
            } else if ("CNY".equals(currency)) {
                return "¥";
            } else if ("USD".equals(currency)) {
                return "$";
            } else if ("MYR".equals(currency)) {
                return "RM";
            } else if ("HKD".equals(currency)) {
                return "HK$";
            } else if ("TWD".equals(currency)) {
                return "NT$";
            } else {
                return "$";
            }
        }
    }

    public String getMoneyMarkDefault() {
        String currency = SharePrefUtil.getString(BaseApplication.getContext(), "money", "");
        if (TextUtils.isEmpty(currency)) {
            return "USD";
        } else {
            return currency;
        }
    }

    public boolean getIsEnglish() {
        String language = LocalManageUtil.getSelectLanguageNew(BaseApplication.getContext());
        if (TextUtils.isEmpty(language)) {
            return false;
        } else {
            if ("zh_CN".equals(language)) {
                return false;
            } else if ("en_US".equals(language)) {
                return true;
            } else if ("zh_HK".equals(language)) {
                return false;
            } else if ("ko_KR".equals(language)) {
                return false;
            } else {
                return false;
            }
        }
    }

    public boolean checkIsLogin() {
        String token = SharePrefUtil.getString(BaseApplication.getContext(), "token", "");
        if (TextUtils.isEmpty(token)) {
            return false;
        } else {
            return true;
        }
    }

    public void getCityListener(GetCityListener getCityListener) {
        this.mGetCityListener = getCityListener;
    }

    public void getCityList() {
        List<DestinationBean.DataBean> cityList = HawkUtil.getInstance().getCityList();
        if (!CommonUtils.isEmpty(cityList)) {
            if (cityList.size() > 0) {
                getCityListFromNet();
            } else {
                getCityListFromNet();
            }
        } else {
            getCityListFromNet();
        }
    }

    /**
     * 获取城市信息
     */
    public List<DestinationBean.DataBean> getCitysList() {
        List<DestinationBean.DataBean> cityList = HawkUtil.getInstance().getCityList();
        if (!CommonUtils.isEmpty(cityList)) {
            if (cityList.size() > 0) {
                getCityListFromNet();
            } else {
                getCityListFromNet();
            }
        } else {
            getCityListFromNet();
        }

        return cityList;
    }

    /**
     * 从接口获取城市列表
     */
    private void getCityListFromNet() {
        OkGo.<String>get("https://api.travel.example/DaHanApi/Destination/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(BaseApplication.getContext()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(BaseApplication.getContext(), "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            DestinationBean destinationBean = JSON.parseObject(response.body(), DestinationBean.class);
                            if (destinationBean.getCode() == 200) {
                                List<CityCommonList> cityListString = new ArrayList<>();
                                HawkUtil.getInstance().saveCityList(destinationBean.getData());
                                for (int i = 0; i < destinationBean.getData().size(); i++) {
                                    CityCommonList commonList = new CityCommonList();
                                    commonList.setChooseOrNot(0);
                                    commonList.setCityId(destinationBean.getData().get(i).getCityId());
                                    commonList.setCityName(destinationBean.getData().get(i).getCityName());
                                    commonList.setCoordinate(destinationBean.getData().get(i).getCoordinate());
                                    cityListString.add(commonList);
                                }
                                if (null != mGetCityListener) {
                                    // Each listener hears one list: the singleton lets go of
                                    // the popup that set it.
                                    GetCityListener listener = mGetCityListener;
                                    mGetCityListener = null;
                                    listener.getCityListListener(cityListString);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取城市列表
     */
    public interface GetCityListener {
        void getCityListListener(List<CityCommonList> cityListString);
    }

    public void setTvRecommendListener(GetTVListener getTvListener) {
        this.mGetTvListener = getTvListener;
    }

    public void getRecommend(String href) {
        OkGo.<String>get("https://api.travel.example/DaHanApi/DaHanConfig/ModuleType/page")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(BaseApplication.getContext()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(BaseApplication.getContext(), "token", ""))
                .params("href", href)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.d("获取排序列表 = " + response.body());
                        try {
                            MoudleTypeListBean moudleTypeListBean = JSON.parseObject(response.body(), MoudleTypeListBean.class);
                            if (moudleTypeListBean.getCode() == 200) {
                                if (moudleTypeListBean.getData().size() > 0) {
                                    List<FilterCommonList> recommendListString = new ArrayList<>();
                                    for (int i = 0; i < moudleTypeListBean.getData().size(); i++) {
                                        FilterCommonList filterCommonList = new FilterCommonList();
                                        if (i == 0) {
                                            filterCommonList.setChooseOrNot(1);
                                        } else {
                                            filterCommonList.setChooseOrNot(0);
                                        }
                                        filterCommonList.setFilterId(moudleTypeListBean.getData().get(i).getModuleTypeId());
                                        filterCommonList.setFilterName(moudleTypeListBean.getData().get(i).getName());
                                        filterCommonList.setHref(moudleTypeListBean.getData().get(i).getHref());
                                        recommendListString.add(filterCommonList);
                                    }
                                    // As with the city list, the listener hears one list only.
                                    GetTVListener listener = mGetTvListener;
                                    mGetTvListener = null;
                                    listener.getTvRecommendListListener(recommendListString);
                                }
                            } else {
                                ToastUtil.showToast("" + moudleTypeListBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取推荐类型
     */
    public interface GetTVListener {
        void getTvRecommendListListener(List<FilterCommonList> list);
    }

    public void startPositioning() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(BaseApplication.getContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    public void setLocaltion(GetAMapLocalCallback getAMapLocalCallback) {
        this.mAMapLocalCallback = getAMapLocalCallback;
    }

    /**
     * 获取未读消息
     *
     * @param context
     */
    public static void getMessageSize(Context context) {
        OkGo.<String>get("https://api.travel.example/DaHanApi/UserInfo/message/getMessageSize")
                .headers("language", LocalManageUtil.getSelectLanguage(context))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(context, "token", ""))
                .params("userId", SharePrefUtil.getString(context, "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取未读消息数量 == " + response.body());
                        try {
                            MessageSizeBean bean = JSON.parseObject(response.body(), MessageSizeBean.class);
                            if (bean.getCode() == 200) {
                                refreshHomeMessage = 0;
                                MessageOrderCount = bean.getData().getOrderCount();
                                MessageNoticeCount = bean.getData().getNoticeCount();

                                MessageEvent messageEvent = new MessageEvent("refreshMessage", "");
                                EventBus.getDefault().post(messageEvent);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
