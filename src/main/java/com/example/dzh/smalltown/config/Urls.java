package com.example.dzh.smalltown.config;

/**
 * 请求路径
 */
public class Urls {
    //服务器地址，可由系统属性 smalltown.server 指定
    public static String IP = System.getProperty("smalltown.server", "https://api.rental.example/rental-app/");
    //h5分享地址
    public final static String SHAR="http://detail.rental.example/detail.html?";
//首页
    //首页数据
    public static final String HOME_DATA= IP +"rest/home/index?";
    //首页滑动加载
    public static final String HOME_DATA_PAGING= IP +"rest/home/getHouseListBybrand?";
    //检索地址--
    public static final String SEARCH_AREA= IP +"rest/county/getCountyListByCityName?";
    //检索地址--三级
    public static final String SEARCH_AREA_THREE= IP +"rest/county/getBusinessAreaByCountyId?";
    //检索数据
    public static final String SEARCH_DATA= IP +"rest/house/queryHouseList?";
//选择城市
    public static final String CHOICE_CITY= IP +"rest/county/getCityListByProvinceName?";
//房间详情
    public static final String ROOM_DETAIL= IP +"rest/house/getHouseDetail?";
//注册登录
    //验证码获取
    public static final String GET_VERIFICATION_CODE= IP +"rest/userLogin/getVerificationCode?";
    //注册
    public static final String REGISTER= IP +"rest/userLogin/register?";
    //登录
    public static final String LOGIN = IP + "rest/userLogin/login?";
    //找回密码
    public static final String BACK_PASSWORD=IP+"rest/user/findpasswd?";

//个人信息
    //修改头像
    public static final String MODIFY_AVATAR=IP+"rest/user/updateUserInfo?";
    //意见反馈
    public static final String SENDOPINIONS=IP+"rest/system/insertOpinions?";
    //修改密码
    public static final String UPDATA_PASSWORD=IP+"rest/user/updatePasswd?";
    //登录登出
    public static final String LOGIN_SIGN_OUT=IP+"rest/userLogin/logoutLogin?";
    //获取系统头像列表
    public static final String GET_PORTRAIT=IP+"rest/user/getUserPortraitList";
    //获取用户信息
    public static final String GET_USER_INFORMATION=IP+"rest/user/getUserInfo?";
    //app版本更新
    public static final String UPDATA=IP+"rest/system/getNewVersionByOsType?";
    //实名认证获取用户信息
    public static final String REAL_NAME_USER=IP+"rest/user/getUserInfo?";
    //获取阿里云图片保存连接
    public static final String OSS_IMG= IP +"rest/stsacs/getStsACS";
//房间详情
    //获取房间管家信息
    public static final String GET_HOUSEKEEPER_INFORMATION=IP+"rest/house/getStewardByHouseId?";
    //获取房源详情信息
    public static final String GET_HOUSE_INFORMATION=IP+"rest/house/getHouseDetailByHouseId?";
//住房交易
    //提交订单
    public static final String SUBMIT_ORDER=IP+"rest/order/saveOrder?";
    //收银台订单----
    public static final String CASHIER_ORDER=IP+"rest/order/cashier?";
    //获取用户的支付订单
    public static final String GETORDER_LIST=IP+"rest/order/getOrderListByUserId?";
    //获取订单详情
    public static final String GET_ORDER_DETAILS=IP+"rest/order/getOrderDetailByOrderId?";
    //支付宝支付
    public static final String ALI_PAY=IP+"rest/alipay/toAlipayVth?";
    //微信支付
    public static final String WX_PAY=IP+"rest/weChatPay/getWeChatPayParamVth?";
    // 订单交易计划列表查询
    public static final String ORDERPAY_PLAN=IP+"rest/order/getTradeInfoListByOrderId?";
    //订单交易详情
    public static final String ORDER_TYPE=IP+"rest/order/getTradeInfoDetail?";
    //交易计划-----支付详情
    public static final String PAY_DETAILS = IP + "rest/order/cashier?";
    //支付成功-----订单详情
    public static final String PAY_ORDERSUCCESS_DETAILS = IP + "rest/order/getPayInfoDetail?";
    //订单支付详情查询--
    public static final   String QUERT_PAYINFORDETAUL = IP+"rest/order/queryPayInfoDetail?";
    //微信支付查询
    public static final  String WXPAY_QUERY = IP+"rest/weChatPay/queryPayResultVT?";
    //支付宝支付查询
    public static final String ALIPAY_QUERY =IP+"rest/alipay/checkAlipayResultVT?";

    //收藏夹
    //获取收藏
    public static final String GET_COLLECTION_LIST=IP+"rest/collect/getCollectionList?";
    //添加收藏
    public static final String ADD_COLLECTION=IP+"rest/collect/addCollection?";
    //取消收藏
    public static final String DETLETE_COLLECTION=IP+"rest/collect/deleteCollectionById?";
    //委托
    //获取省份列表
    public static final String GET_PROVINCELIST=IP+"rest/county/getProvinceList?";
    //根据省份名称获取城市列表
    public static final String GET_CITYLIST=IP+"rest/county/getCityListByProvinceName?";
    //根据城市名称获取区县列表
    public static final String GET_COUNTYLIST=IP+"rest/county/getCountyListByCityName?";
    //保存委托信息
    public static final String SUBMIT_SAVE_ENTRUST=IP+"rest/entrust/saveEntrust?";
    //户主房间列表查询
    public static final String GET_MASTER_HOSUELIST=IP+"rest/landlordHouse/queryHouseList?";
    //户主修改房间状态
    public static final String UPDATA_HOUSESTATUS=IP+"rest/landlordHouse/updateHouseStatus?";
    //绑定银行卡
    public static final String ADD_BANKCARD=IP+"rest/bankCard/bindCard?";
    //查询银行卡信息
    public static final String QUERY_CAEDINFO=IP+"rest/bankCard/queryCardInfo?";
    //删除银行卡信息
    public static final String DELETE_BANKCARD=IP+"rest/bankCard/unbindCard?";
    //账单明细
    public static final String GET_TRANSFERLIST=IP+"rest/landlordTransfer/getTransferListByOrderId?";
    //账单信息
    public static final String GET_TRANSFERLIST_DETAIL=IP+"rest/landlordTransfer/getTransferDetail?";
    //获取物业电话
    public static final String GET_REGIONPHONE=IP+"rest/home/getRegionPhone?";
    //获取账单订单列表
    public static final String GET_MENY_ORDERLIST= IP+"rest/order/getPayInfoListByTradeInfoId?";

    //合同模块
    //获取合同列表
    public static final String GET_CONTRACT_LIST=IP+"rest/contract/getContractListByUserId?";
    //合同详情
    public static final String CONTRACT_DETAILS=IP+"rest/contract/getContractDetailById?";
    //合同账单明细
    public static final String BILL_LIST=IP+"rest/contract/queryTradeInfoList?";
    //查询交割单
    public static final String CHECK_DELIVERY=IP+"rest/propertyDelivery/propertyDeliveryQuery?";
    //确认交割单
    public static final String CONFIRM_DELIVERY=IP+"rest/propertyDelivery/propertyDeliveryConfirm?";
    //拒绝交割
    public static final String REFUSE_DETAILS=IP+"rest/propertyDelivery/propertyDeliveryRefuse?";

//    约房
    //约房列表
    public static final  String ABOUT_HOUSE_LIST =IP+"rest/bespeak/queryBespeakList?";
    //提交约房
    public static final String ABOUT_HOUSE_SUBMIT=IP+"rest/bespeak/saveBespeakInfo?";
    //修改约房
    public static final String ABOUT_UPDATA=IP+"rest/bespeak/updateBespeakInfo?";
    //评价约房
    public static final String EVALUATE=IP+"rest/bespeak/evaluate?";

//    委托列表
    public static final String ENTRUSTLIST= IP+"rest/entrust/queryEntrustList?";

    //重置门锁管理密码
    public static final String RESETDOOR_PWD= IP+"rest/lock/resetPassword";
    //获取access_token
    public static final String GET_ACCESSTOKEN= IP+"rest/lock/getAccessToken";
    //原密码校验
    public static final String CHECKPWD= IP+"rest/userLogin/checkUserPwd";
    //获取交割单预览地址
    public static final String GETPERVIEWURL= IP+"rest/propertyDelivery/getPreviewUrl";
    //合同下载
    public static final String DOWNLOAD_URL= IP+"rest/contract/contractDownload";
}
