/*
 * Holds the server endpoint addresses and in-app page addresses the app uses, as string constants
 * built by joining a path onto one of two base addresses. Most entries are BASE_URL plus a path
 * under the same DaHanApi root, grouped by the comment blocks above them by feature area such as
 * destinations, trips, orders, prices, coupons, account, messages and payment. The h5 page entries
 * are BASE_H5_URL plus a page path, and each ends in lang= or id= so callers must append a value.
 * Each field is a static final String set from a constant expression, so the compiler inlines its
 * value into every class that reads it, and a changed base only reaches classes recompiled
 * afterwards. No state is held and no call order is needed.
 */
package com.galrovo.koreantourism.config;

/**
 * Holds only static constants, so nothing here needs an instance, and final stops subclassing.
 * Field names mix camelCase, PascalCase and upper case, so search by path segment as well as by
 * name when looking for an endpoint.
 */
public final class HttpConstant {

    /**
     * Root for every API endpoint below. The concatenations are done at compile time, so each
     * constant is stored as one finished string, and an already compiled caller keeps the old root
     * until it is rebuilt.
     */
    public static final String BASE_URL = "https://www.tourapp.example";

    /**
     * Root for web pages opened inside the app rather than JSON endpoints. It is written out as
     * its own literal instead of being derived from BASE_URL, so changing BASE_URL does not move
     * it and the two must be kept in step by hand.
     */
    public static final String BASE_H5_URL = "https://www.tourapp.example/h5";

    /**
     * 获取目的地链接
     */
    public static final String GetDestination = BASE_URL + "/DaHanApi/Destination/list";

    /**
     * 明星定制行程
     */
    public static final String DesignForYou = BASE_URL + "/DaHanApi/Customized/designForYou";

    /**
     * 明星推荐行程
     */
    public static final String RecommendTrips = BASE_URL + "/DaHanApi/Customized/recommendedTrips";

    /**
     * 视频列表
     */
    public static final String GetDahanTV = BASE_URL + "/DaHanApi/TV/list";

    /**
     * 视频详情
     */
    public static final String GetDahanTVInfo = BASE_URL + "/DaHanApi/TV/getInfo";

    /**
     * 视频推荐列表
     */
    public static final String GetTVRecommend = BASE_URL + "/DaHanApi/TV/recommendList";

    /**
     * 行程
     */

    public static final String TripSchedules = BASE_URL + "/DaHanApi/Customized/OwnDesign/schedules";
    /**
     * Shares the trip heading above with TripSchedules; both sit under the OwnDesign path that the
     * trip editing endpoints further down also use, and they differ only in the last segment.
     */
    public static final String TripDetails = BASE_URL + "/DaHanApi/Customized/OwnDesign/trips";

    /**
     * 景点
     */
    /**
     * 景点列表接口
     */
    public static final String ScenicSpotList = BASE_URL + "/DaHanApi/ScenicSpot/list";

    /**
     * Same ScenicSpot path as ScenicSpotList, ending in popularSearch instead of list.
     */
    public static final String PopularSearch = BASE_URL + "/DaHanApi/ScenicSpot/popularSearch";

    /**
     * 获取景点资讯
     */
    public static final String ScenicSpotListInfo = BASE_URL + "/DaHanApi/Attractions/Info";
    /**
     * 获取景点相册
     */
    public static final String ScenicSpotAlbum = BASE_URL + "/DaHanApi/Attractions/album";

    /**
     * 食鉴
     */
    /**
     * 美食资讯
     */
    public static final String FoodInfo = BASE_URL + "/DaHanApi/Food/Info";
    /**
     * 美食相册
     */
    public static final String FoodAlbum = BASE_URL + "/DaHanApi/Food/album";


    /**
     * 购物
     */

    /**
     * 购物资讯
     */
    public static final String ShoppingInfo = BASE_URL + "/DaHanApi/Shopping/Info";
    /**
     * 购物相册
     */
    public static final String ShoppingAlbum = BASE_URL + "/DaHanApi/Shopping/album";

    /**
     * 联想
     */
    public static final String ModuleType = BASE_URL + "/DaHanApi/DaHanConfig/ModuleType/type";

    /**
     * 住宿
     */
    /**
     * 得到酒店详情(热门酒店、酒店家族馆)
     */
    public final static String HotelDetail = BASE_URL + "/DaHanApi/Destination/hotelDetail";
    /**
     * 我的行程首页
     */
    public static final String MyTrips = BASE_URL + "/DaHanApi/Customized/myTrips";
    /**
     * 酒店相册
     */
    public static final String AlbumHotel = BASE_URL + "/DaHanApi/Destination/albumHotel";
    /**
     * 目的地
     */
    public static final String DestinationAlbum = BASE_URL + "/DaHanApi/Destination/album";

    /**
     * 时尚
     */
    /**
     * 资讯
     */
    public static final String FashionInfo = BASE_URL + "/DaHanApi/Fashion/Info";
    /**
     * 潮流相册
     */
    public static final String FashionAlbum = BASE_URL + "/DaHanApi/Fashion/album";

    /**
     * 发现
     */
    public static final String GetRecommendList = BASE_URL + "/DaHanApi/TravelMall/recommend";//获取10个精品专题列表
    /**
     * Sits under Travel, not TravelMall like GetRecommendList above, so these two recommendation
     * lists come from different path groups.
     */
    public static final String GetTravelRecommendList = BASE_URL + "/DaHanApi/Travel/recommendList";//获取行程下面的态度专柜列表

    /**
     * First-level page data for the TravelMall group, per the trailing comment.
     */
    public static final String TravelMallList = BASE_URL + "/DaHanApi/TravelMall/travelMallList";//获取一级页面
    /**
     * Related material for a recommended item, under the same TravelMall path as the two entries
     * above it.
     */
    public static final String TravelMallRelated = BASE_URL + "/DaHanApi/TravelMall/related";//精品推荐相关素材

    /**
     * List half of a list and detail pair under the Travel path; the detail entry follows.
     */
    public static final String GetTravelList = BASE_URL + "/DaHanApi/Travel/list";//精品专题列表
    /**
     * Detail half of the pair above; both share the Travel segment and differ only in the last
     * part.
     */
    public static final String GetTravelDetail = BASE_URL + "/DaHanApi/Travel/getTravelDetail";//精品专题详情

    /**
     * 包车
     */
    public static final String ModelsList = BASE_URL + "/DaHanApi/VehicleType/charteredCar";

    /**
     * Under Money, separate from the price block further down whose paths sit under a lower-case
     * price segment.
     */
    public static final String GetPrice = BASE_URL + "/DaHanApi/Money/getPrice";


    /**
     * 包车 用车模式
     */
    public static final String selectModelUrl = BASE_H5_URL + "/pages/mall/rentcar_service.html?lang=";


    /**
     * 头部轮播api
     */
    public static final String GetPageHomeInfo = BASE_URL + "/DaHanApi/Home/AppHome/AppHomePage";
    /**
     * Second entry under Home/AppHome; getHomePageV2 further down appends /V2 to the AppHomePage
     * path, so two home page endpoints exist side by side.
     */
    public static final String GetInspiration = BASE_URL + "/DaHanApi/Home/AppHome/getInspiration";

    /**
     * 登录
     */
    public static final String SendEmailCode = BASE_URL + "/DaHanApi/UserInfo/sendEmailCode";
    /**
     * SMS counterpart of SendEmailCode, under the same UserInfo path.
     */
    public static final String SendSmsCode = BASE_URL + "/DaHanApi/UserInfo/sendSmsCode";
    /**
     * The login endpoint's last path segment is auth, not login.
     */
    public static final String Login = BASE_URL + "/DaHanApi/UserInfo/auth";
    /**
     * Account creation endpoint, a sibling of the login entry under UserInfo.
     */
    public static final String Register = BASE_URL + "/DaHanApi/UserInfo/register";
    /**
     * Registration variant of the email code sender; its last segment is sendRegisterEmailCode,
     * unlike SendEmailCode at the top of this group.
     */
    public static final String SendEmailCodeV2 = BASE_URL + "/DaHanApi/UserInfo/sendRegisterEmailCode";
    /**
     * Verifies an email code under UserInfo; it sits between the code senders and the reset entry.
     */
    public static final String CheckEmailCode = BASE_URL + "/DaHanApi/UserInfo/checkEmailCode";
    /**
     * Written without spaces around the plus sign; that changes nothing in the resulting string.
     */
    public static final String Reset = BASE_URL+"/DaHanApi/UserInfo/reset";
    /**
     * Also under UserInfo, grouped with the login entries by position only.
     */
    public static final String ReplaceEmail = BASE_URL+"/DaHanApi/UserInfo/replaceEmail";

    /**
     * 版本元接口
     */
    public static final String GetModuleList = BASE_URL + "/DaHanApi/DaHanConfig/ModuleType/list";

    /**
     * Declared apart from HotelDetail and AlbumHotel, but all three live under the Destination
     * path.
     */
    public final static String HotelList = BASE_URL + "/DaHanApi/Destination/hotelList";

    /**
     * app的公共部分
     */
    public final static String SearchList = BASE_URL + "/DaHanApi/DaHanConfig/Search/list";//获取搜索内容
    /**
     * Pairs with SearchList above: same Search path, last segment result instead of list.
     */
    public final static String SearchListResult = BASE_URL + "/DaHanApi/DaHanConfig/Search/result";

    /**
     * Another Destination endpoint, like the hotel and album entries.
     */
    public final static String GetCityPage = BASE_URL + "/DaHanApi/Destination/appPage";

    /**
     * 获取用户信息
     */
    public static final String GetUserInfo = BASE_URL + "/DaHanApi/UserInfo/details";
    /**
     * Nested two levels deeper under UserInfo than GetUserInfo, ending at UserSalt/getUserSalt.
     */
    public static final String GetSalt = BASE_URL + "/DaHanApi/UserInfo/UserSalt/getUserSalt";
    /**
     * 绑定与解绑
     */
    public static final String bind = BASE_URL + "/DaHanApi/UserInfo/bind";
    /**
     * Counterpart of bind above, same UserInfo path with last segment unBind.
     */
    public static final String unBind = BASE_URL + "/DaHanApi/UserInfo/unBind";
    /**
     * Third entry of the bind group; its last segment is getUnBind.
     */
    public static final String GetUnBind = BASE_URL + "/DaHanApi/UserInfo/getUnBind";

    /**
     *添加faq反馈
     */
    public static final String UploadFeedback = BASE_URL+"/DaHanApi/UserInfo/Feedback/uploadFeedback";

    /**
     * Sits beside UploadFeedback under the same Feedback path, ending in addFeedback.
     */
    public static final String AddFeedback = BASE_URL+"/DaHanApi/UserInfo/Feedback/addFeedback";

    /**
     * Profile update under UserInfo, next to the feedback entries by position only.
     */
    public static final String UpdateUserInfo = BASE_URL+"/DaHanApi/UserInfo/updateUserInfo";

    /**
     * Language update by id, under UserInfo.
     */
    public static final String updateLanguage = BASE_URL + "/DaHanApi/UserInfo/updateLanguageById";

    /**
     * Area code list under UserInfo/AreaCode.
     */
    public static final String GetAreaCode = BASE_URL+"/DaHanApi/UserInfo/AreaCode/getAreaCode";

    /**
     * Name check under UserInfo.
     */
    public static final String CheckName = BASE_URL+"/DaHanApi/UserInfo/checkName";

    //收藏列表
    public static final String GetCollectionList = BASE_URL + "/DaHanApi/UserInfo/Collection/getCollectionList";

    /**
     * Sits under the same Collection path as GetCollectionList, ending in delCollection.
     */
    public static final String DelCollection = BASE_URL+"/DaHanApi/UserInfo/Collection/delCollection";

    //收藏
    public static final String Collecting = BASE_URL+"/DaHanApi/UserInfo/collect";

    //获取模式值
    public final static String PageModuleType = BASE_URL + "/DaHanApi/DaHanConfig/ModuleType/page";

    //预约
    public static final String SubmitInfo = BASE_URL+"/DaHanApi/Customized/ForYouDesign/submitInfo";

    //上传行程新
    public static final String UploadTripData = BASE_URL+"/DaHanApi/Customized/OwnDesign/createTrip";

    //获取行程申请
    public static final String ApplyManage = BASE_URL+"/DaHanApi/ApplyManage/list";

    //上传证件
    public static final String UploadCredential = BASE_URL+"/DaHanApi/UserInfo/Passenger/uploadCredentials";

    /**
     * With the credential upload above and the delete entry below, these form the passenger set
     * under UserInfo/Passenger.
     */
    public static final String AddPassenger = BASE_URL+"/DaHanApi/UserInfo/Passenger/addPassenger";

    /**
     * List endpoint of the passenger set.
     */
    public static final String GetPassengerList = BASE_URL+"/DaHanApi/UserInfo/Passenger/getPassengerList";

    /**
     * Single-passenger endpoint of the same set.
     */
    public static final String GetPassengerInfo = BASE_URL+"/DaHanApi/UserInfo/Passenger/getPassengerInfo";

    /**
     * Update endpoint of the passenger set.
     */
    public static final String UpdatePassenger = BASE_URL+"/DaHanApi/UserInfo/Passenger/updatePassenger";

    //删除某一个乘客
    public static final String DeletePassenger = BASE_URL+"/DaHanApi/UserInfo/Passenger/deletePassenger";


    /**
     * 获取结算项
     */
    public static final String GetMoneyList = BASE_URL+"/DaHanApi/Money/getMoneyList";
    /**
     * 点评相关
     */
    public static final String ReviewList = BASE_URL + "/DaHanApi/Review/list";
    /**
     * Shares the Review path with ReviewList above.
     */
    public static final String UserReview = BASE_URL + "/DaHanApi/Review/userReview";
    /**
     * 搜索
     */
    public static final String GetModel = BASE_URL + "/DaHanApi/DaHanConfig/ModuleType/getModuleType";
    /**
     * 定制新版本下单接口
     */
    public static final String CreateOneDayTourOrder = BASE_URL + "/DaHanApi/Order/createOneDayTourOrder";
    /**
     * Order creation for group tours, beside the one-day tour entry under Order.
     */
    public static final String CreateGroupTourOrder = BASE_URL + "/DaHanApi/Order/createGroupTourOrder";
    /**
     * Ticket order creation, third of this Order group.
     */
    public static final String CreateTicketOrder = BASE_URL + "/DaHanApi/Order/createTicketOrder";
    /**
     * A page address, not an API: it is built on BASE_H5_URL and ends in lang=, so the caller
     * appends the language value.
     */
    public static final String CreateTripUrl = BASE_H5_URL + "/pages/trip/create_trip.html?lang=";
    /**
     * 订单列表
     */
    public static final String OrderList = BASE_URL + "/DaHanApi/Order/list";
    /**
     * 通知接口
     */
    public static final String GetNoticeList = BASE_URL + "/DaHanApi/UserInfo/message/getNoticeList";

    /**
     * 评价列表
     */
    public static final String AppraiseList = BASE_URL + "/DaHanApi/Appraise/list";

    /**
     * 投诉
     */
    public static final String ComplainType = BASE_URL + "/DaHanApi/Complain/complainType";
    /**
     * Pairs with ComplainType under the Complain path; its last segment is complainAddJson.
     */
    public static final String ComplainAdd = BASE_URL + "/DaHanApi/Complain/complainAddJson";

    /**
     * 自定义行程编辑
     */
    public static final String EditTripTitle = BASE_URL + "/DaHanApi/Customized/OwnDesign/editTripTitle";
    /**
     * The trip editing entries from here down all sit under Customized/OwnDesign, except the
     * delete, copy and users entries that drop the OwnDesign segment.
     */
    public static final String getTripAll = BASE_URL + "/DaHanApi/Customized/OwnDesign/editTrips";
    /**
     * Sorts trips; the next entry sorts cities under the same path.
     */
    public static final String sortTrip = BASE_URL + "/DaHanApi/Customized/OwnDesign/sortTrip";
    /**
     * Last segment is sortCity while the field name says sortTripCity.
     */
    public static final String sortTripCity = BASE_URL + "/DaHanApi/Customized/OwnDesign/sortCity";
    /**
     * Last segment is addDaySchedule while the field name says addOneDayCity.
     */
    public static final String addOneDayCity = BASE_URL + "/DaHanApi/Customized/OwnDesign/addDaySchedule";
    /**
     * Sorts schedules, the third sort entry in this group.
     */
    public static final String sortSchedule = BASE_URL + "/DaHanApi/Customized/OwnDesign/sortSchedule";
    /**
     * Last segment is delTrip.
     */
    public static final String deleteTrip = BASE_URL + "/DaHanApi/Customized/OwnDesign/delTrip";
    /**
     * Last segment is delSchedule.
     */
    public static final String deleteSchedule = BASE_URL + "/DaHanApi/Customized/OwnDesign/delSchedule";
    /**
     * Adds a schedule; the one-day entry above uses addDaySchedule instead.
     */
    public static final String AddSchedule = BASE_URL + "/DaHanApi/Customized/OwnDesign/addSchedule";
    /**
     * Submits a trip, under the same OwnDesign path.
     */
    public static final String submitTrip = BASE_URL + "/DaHanApi/Customized/OwnDesign/submitTrip";
    /**
     * Under Customized directly, not OwnDesign, ending in delMyTrips.
     */
    public static final String deleteMyTrip = BASE_URL + "/DaHanApi/Customized/delMyTrips";
    /**
     * Also under Customized directly, ending in copyTrip.
     */
    public static final String copyTrip = BASE_URL + "/DaHanApi/Customized/copyTrip";
    /**
     * Back under OwnDesign, ending in getMyTripsUser.
     */
    public static final String getMyTripsUser = BASE_URL + "/DaHanApi/Customized/OwnDesign/getMyTripsUser";

    /**
     * Looks up a coupon under the Coupon path, ending in detailByCode.
     */
    public static final String getCoupon = BASE_URL + "/DaHanApi/Coupon/detailByCode";
    /**
     * 伴手礼和联网电话卡的折扣接口
     */
    public static final String discountByTravelMallId = BASE_URL + "/DaHanApi/TravelMall/discountByTravelMallId";

    /**
     * 获取服务项
     */
    public static final String guideList = BASE_URL + "/DaHanApi/DaHanConfig/guide/guideList";

    /**
     * Sits with guideList under DaHanConfig/guide.
     */
    public static final String getGuideInfo = BASE_URL + "/DaHanApi/DaHanConfig/guide/getGuideInfo";


    /**
     * Page address on BASE_H5_URL that ends in lang=, so a language value must be appended.
     */
    public static final String DownLoadUrl = BASE_H5_URL + "/pages/others/download.html?lang=";

    /**
     * 获取推送信息
     */
    public static final String getNoticeInfo = BASE_URL + "/DaHanApi/UserInfo/message/getNoticeInfo";

    //获取条款
    public static final String getTermsList = BASE_URL+"/DaHanApi/DaHanConfig/terms/termsList";

    //获取条款内容
    public static final String getTermsInfo = BASE_URL+"/DaHanApi/DaHanConfig/terms/getTermsInfo";

    //知识库的列表
    public final static String getKnowledgeBaseList = BASE_URL + "/DaHanApi/DaHanConfig/knowledgeBase/knowledgeBaseList";

    //查询
    public final static String searchKnowledge = BASE_URL + "/DaHanApi/DaHanConfig/knowledgeBase/search";

    //版本接口
    public final static String getVersion = BASE_URL + "/DaHanApi/VersionManage/list";

    //其他页
    public static final String REDDAYSURL  = BASE_H5_URL + "/pages/others/red_days.html?&lang=";

    //服务详情h5页
    public static final String SERVICEDETAILURL = BASE_H5_URL + "/pages/others/knowledge_detail.html?id=";

    /**
     * Under the Order path, next to orderIsPay below.
     */
    public final static String orderTicket = BASE_URL + "/DaHanApi/Order/orderTicket";

    /**
     * Under the Order path, ending in orderIsPay.
     */
    public final static String orderIsPay = BASE_URL + "/DaHanApi/Order/orderIsPay";

    /**
     * Extends the AppHomePage path with /V2, so it is a separate endpoint from GetPageHomeInfo,
     * not a replacement for it.
     */
    public final static String getHomePageV2 = BASE_URL + "/DaHanApi/Home/AppHome/AppHomePage/V2";
    //dahanConfig表里面的数据
    public final static String getCommonInfo = BASE_URL + "/DaHanApi/DaHanConfig/commonProblem/getCommonInfo";

    //常规问题列表
    public final static String commonList = BASE_URL + "/DaHanApi/DaHanConfig/commonProblem/commonList";

    //获取留言
    public final static String getMessageList = BASE_URL + "/DaHanApi/UserInfo/message/getMessageList";

    //获取留言
    public final static String getMessageListOne = BASE_URL + "/DaHanApi/UserInfo/message/getMessageListOne";

    //获取留字数
    public final static String getMessageSize = BASE_URL + "/DaHanApi/UserInfo/message/getMessageSize";

    //获取数量
    public final static String selectCount = BASE_URL + "/DaHanApi/UserInfo/selectCount";

    //删除留言
    public final static String deleteMessage = BASE_URL + "/DaHanApi/UserInfo/message/delMessage";

    //读取某条留言
    public final static String readOne = BASE_URL + "/DaHanApi/UserInfo/message/readOne";

    //全部已读
    public final static String readAll = BASE_URL + "/DaHanApi/UserInfo/message/readAll";

    //乘车的pdf
    public final static String getPdf = BASE_URL + "/DaHanApi/UserInfo/PDF/getPdfOrImg";

    //首页菜单
    public static final String getCNPageMenuV2 = BASE_URL+"/DaHanApi/TravelMall/homePageMenu";

    /**
     * Album for a TravelMall item, ending in albumByTravelMallId.
     */
    public static final String getMallImg = BASE_URL + "/DaHanApi/TravelMall/albumByTravelMallId";

    /**
     * Path has a v2 segment between TravelMall and oneDayTourDetail; the next entry uses the same
     * item name without it.
     */
    public static final String oneDayTourDetail = BASE_URL + "/DaHanApi/TravelMall/v2/oneDayTourDetail";

    /**
     * Non-v2 one-day tour detail, beside the v2 entry above.
     */
    public static final String getOneDayTourDetail = BASE_URL + "/DaHanApi/TravelMall/getOneDayTourDetail";

    /**
     * Order creation for my trips; the next entry inserts a v2 segment into the same path.
     */
    public static final String createMyTripsOrder = BASE_URL + "/DaHanApi/Order/createMyTripsOrder";

    /**
     * Same as createMyTripsOrder with v2 after Order, so both endpoints exist.
     */
    public static final String createMyTripsOrderV2 = BASE_URL + "/DaHanApi/Order/v2/createMyTripsOrder";

    /**
     * Group tour detail under TravelMall.
     */
    public static final String getGroupTourDetail = BASE_URL + "/DaHanApi/TravelMall/getGroupTourDetail";

    /**
     * Ticket detail under TravelMall.
     */
    public static final String getTicketDetail = BASE_URL + "/DaHanApi/TravelMall/getTicketDetail";

    /**
     * Order detail endpoints from here sit under OrderDetails, not Order.
     */
    public static final String getOneDayTourOrderDetail = BASE_URL + "/DaHanApi/OrderDetails/getOneDayTourOrderDetail";

    /**
     * Extra spaces before the equals sign change nothing in the value.
     */
    public static final String getGroupTourOrderDetail   = BASE_URL + "/DaHanApi/OrderDetails/getGroupTourOrderDetail";

    /**
     * Last segment is getTicketOrderDetail while the field name drops the get prefix.
     */
    public static final String ticketOrderDetail   = BASE_URL + "/DaHanApi/OrderDetails/getTicketOrderDetail";

    //获取当地天气new
    public static final String weatherList   = BASE_URL + "/DaHanApi/Weather/weatherList";

    /**
     * Under VehicleType, the same group as ModelsList.
     */
    public static final  String getTransfer   = BASE_URL + "/DaHanApi/VehicleType/transfer";
    //分享
    public static final String infoShareUrl = BASE_H5_URL + "/tripinfo_detail.html?id=";

    /**
     * Path under Customized, ending in customTripsBillInfo; the V2 in the field name has no match
     * in the path.
     */
    public static final String customTripsBillInfoV2 = BASE_URL + "/DaHanApi/Customized/customTripsBillInfo";


    //***************************价格***********************//
    //1.旅游包车getGroupTourPriceV2
    public static final String getGroupTourPriceV2 = BASE_URL + "/DaHanApi/price/getGroupTourPrice";;
    //2.一日包车getOneDayTourPriceV2
    public static final String getOneDayTourPriceV2 = BASE_URL + "/DaHanApi/price/getOneDayTourPrice";;
    //包车
    public static final String getCarPriceV2 = BASE_URL + "/DaHanApi/price/getCarPrice";
    //门票
    public static final String getTicketPriceV2 = BASE_URL + "/DaHanApi/price/getTicketPrice";;
    //7.行程定制
    public static final String getTripPrice = BASE_URL + "/DaHanApi/price/getTripPrice";;

    //***************************价格***********************//
    public static final String getCouponList = BASE_URL + "/DaHanApi/Coupon/list";

    /**
     * Coupons for an order, under the same Coupon path as getCouponList.
     */
    public static final String couponListForOrder = BASE_URL + "/DaHanApi/Coupon/couponListForOrder";

    /**
     * Under the Coupon path, ending in listAutoUse.
     */
    public static final String listAutoUse = BASE_URL + "/DaHanApi/Coupon/listAutoUse";

    /**
     * Last segment is getGroupTourOrderCount while the field name says checkGroupAddPeople.
     */
    public final static String checkGroupAddPeople = BASE_URL + "/DaHanApi/TravelMall/getGroupTourOrderCount";

    /**
     * Under Customized/myTrips, ending in info.
     */
    public static final String getTripInfo = BASE_URL + "/DaHanApi/Customized/myTrips/info";
    /**
     * Same info segment as getTripInfo, but under recommendedTrip.
     */
    public static final String recommendedTripInfo = BASE_URL + "/DaHanApi/Customized/recommendedTrip/info";
    /**
     * One-day counterpart of checkGroupAddPeople, ending in getOneDayTourOrderCount.
     */
    public static final String checkTheNumberOfApplicants = BASE_URL + "/DaHanApi/TravelMall/getOneDayTourOrderCount";


    /**
     * Transfer order creation under Order.
     */
    public static final String SubmitOrderTransfer = BASE_URL + "/DaHanApi/Order/createTransferOrder";
    /**
     * Day charter order creation under Order.
     */
    public static final String SubmitOrderByDayCharter = BASE_URL + "/DaHanApi/Order/createByDayCharterOrder";

    //优惠券使用
    public static final String updCouponUser = BASE_URL + "/DaHanApi/Coupon/updCouponUser";

    //优惠券删除
    public static final String delCouponUser = BASE_URL + "/DaHanApi/Coupon/delCouponUser";

    /**
     * 客服相关
     */
    public static final String customerServiceAccount = BASE_URL + "/DaHanApi/CustomerServiceAccount/list";

    /**
     * Last segment is exRateConvert under Money.
     */
    public static final String payOrderExchangeRateExchange = BASE_URL + "/DaHanApi/Money/exRateConvert";

    /**
     * Cancels an order; delete is the next entry under the same Order path.
     */
    public static final String cancelOrder = BASE_URL + "/DaHanApi/Order/cancelOrder";
    /**
     * Last segment is delOrder.
     */
    public static final String deleteOrder = BASE_URL + "/DaHanApi/Order/delOrder";
    /**
     * Ticket count under TravelMall.
     */
    public static final String getTicketCount = BASE_URL + "/DaHanApi/TravelMall/getTicketCount";

    /**
     * Exchanges a coupon code under the Coupon path.
     */
    public static final String exchangeCouponByCouponCode = BASE_URL + "/DaHanApi/Coupon/exchangeCouponByCouponCode";

    /**
     * 大汉酒店ExmibayPay
     */
    public final static String getEximbayPayInfo = BASE_URL + "/DaHanApi/exmibay/exmibayPay";
    /**
     * 打开启动页的必要参数
     */
    public final static String getAppActivity = BASE_URL + "/DaHanApi/Home/AppHome/v2/appActivity";
    /**
     * 普通的广告请求url
     */
    public final static String getAppAd = BASE_URL + "/DaHanApi/Home/AppHome/appAd";
    /**
     * 活动中心列表
     */
    public final static String activityCenterList= BASE_URL + "/DaHanApi/DaHanConfig/activityCenter/list";

    /**
     * Under Customized, ending in cancelOptimization.
     */
    public final static String cancelOptimization= BASE_URL + "/DaHanApi/Customized/cancelOptimization";

    /**
     * Under Travel, ending in recommendShop.
     */
    public final static String recommendShop= BASE_URL + "/DaHanApi/Travel/recommendShop";

    /**
     * 评价
     */
    public static final String  userAppraise= BASE_URL+"/DaHanApi/Appraise/userAppraise";

    /**
     * Sits with userAppraise under the Appraise path.
     */
    public static final String  uploadAppraises= BASE_URL+"/DaHanApi/Appraise/uploadAppraises";

    /**
     * Lists the user's own appraisals under the same Appraise path.
     */
    public static final String  myAppraiseList= BASE_URL+"/DaHanApi/Appraise/myAppraiseList";

    /*
    * 专业定制 弹窗开关
    * */
    public final static boolean  SHOWDIALOGFLAG = true;
    //渠道号
    public static final String BASE_CHANNEL = "5";

    /**
     * A full literal image address, not built from either base, so it does not follow changes to
     * BASE_URL or BASE_H5_URL.
     */
    public static final String logoUrl = "https://assets.tourapp.example/image/launcher.png";

    //银行信息
    public static final String getBankInfo = BASE_URL + "/DaHanApi/BankDetail/list";

    //paypal的信息拉去
    public static final String getPayToken = BASE_URL + "/DaHanApi/PayPal/getToken";

    /**
     * Shares its payment path with getPayToken above and ends in success.
     */
    public static final String successPay = BASE_URL + "/DaHanApi/PayPal/success";

    /*
    * 拉取各个不同的支付方式
    * */
    public static final String getPayType = BASE_URL + "/DaHanApi/Order/payTypeByHrefs";

    //行程业务订单
    public static final String tripOrderDetails = BASE_URL + "/DaHanApi/OrderDetails/tripOrderDetails";
    //包车业务订单详情
    public static final String charteredCarOrderDetail = BASE_URL + "/DaHanApi/OrderDetails/charteredCarOrderDetail";
    //接送机业务订单
    public static final String transferOrderDetail = BASE_URL + "/DaHanApi/OrderDetails/transferOrderDetail";

    //行程业务费用详细
    public static final String tripOrderExpenseDetail = BASE_URL + "/DaHanApi/ExpenseDetail/tripOrderExpenseDetail";
    //接送机业务费用详情
    public static final String transferExpenseDetail = BASE_URL+"/DaHanApi/ExpenseDetail/transferExpenseDetail";
    //包车业务费用信息
    public static final String charteredCarOrderExpenseDetail = BASE_URL +"/DaHanApi/ExpenseDetail/charteredCarOrderExpenseDetail";
    /**
     * Differs from the entry above only by the word Order in the last segment, so check which one
     * a caller needs.
     */
    public static final String charteredCarExpenseDetail = BASE_URL + "/DaHanApi/ExpenseDetail/charteredCarExpenseDetail";
    //其他业务费用信息
    public static final String tripExpenseDetail = BASE_URL + "/DaHanApi/ExpenseDetail/tripExpenseDetail";

    //退款
    public static final String applyRefund = BASE_URL + "/DaHanApi/OrderRefunds/refund";

    /**
     * Shares the OrderRefunds path with applyRefund above, ending in details.
     */
    public static final String refundDetail = BASE_URL + "/DaHanApi/OrderRefunds/details";

    /**
     * Airport list under the airdrome path.
     */
    public static final String getAirPortList = BASE_URL + "/DaHanApi/airdrome/getList";

    //微信支付成功回调
    public final static String wechatPayCallback = BASE_URL+"/DaHanApi/WxPay/successCallback";

    // 获取微信Pay的预支付码
    public final static String getWechatPayInfo = BASE_URL+"/DaHanApi/WxPay/success";

    //支付宝支付成功回调
    public final static String aliPayCallback = BASE_URL +"/DaHanApi/AliPay/successCallback";

    //获取阿里的预支付码
    public final static String getAliPayInfo =BASE_URL+"/DaHanApi/AliPay/success";
}
