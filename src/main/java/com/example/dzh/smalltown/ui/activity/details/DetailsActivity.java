/*
 * Shows the detail page of one rental listing, whose id arrives in the launching intent's "id"
 * extra. initView binds the views, shows a progress dialog and requests runtime permissions.
 * initData then reads the stored login and actionNetWorkRequest posts the id to the room-detail
 * endpoint. On a "00000" response setData fills the house, community and steward sections and
 * builds the comma-joined summaries, facility string and picture list that the sub-screens receive
 * later. onClick sends taps to payment, map, room info, facilities, community, booking, sharing,
 * VR and the favorite toggle, and collection and deleteCollection keep that toggle in step with
 * the server through the shared collecFlag.
 */
package com.example.dzh.smalltown.ui.activity.details;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.DetailsBean;
import com.example.dzh.smalltown.entity.GetCollectionListBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.MapActivity;
import com.example.dzh.smalltown.ui.activity.login.LoginActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.About_SeeHouseActivity;
import com.example.dzh.smalltown.ui.activity.web.WebVRActivity;
import com.example.dzh.smalltown.utils.CallPhone;
import com.example.dzh.smalltown.utils.GlideImageLoader;
import com.example.dzh.smalltown.utils.IntentUtil;
import com.example.dzh.smalltown.utils.PublicUtils;
import com.example.dzh.smalltown.utils.Share_Utils;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.example.dzh.smalltown.view.FolderTextView;
import com.example.dzh.smalltown.view.GlideCircleTransform;
import com.example.dzh.smalltown.view.MyScrollView;
import com.example.dzh.smalltown.view.RoundImageView;
import com.tencent.stat.StatService;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Error panel that replaces details_layout when the detail request fails or returns a
     * non-success code. Each request callback sets these two views as a pair, one visible and one
     * gone.
     */
    @BindView(R.id.details_networkerror)
    AutoLinearLayout details_networkerror;
    @BindView(R.id.details_roomposition)
    TextView details_roomposition;
    @BindView(R.id.details_roommeasure)
    TextView details_roommeasure;
    @BindView(R.id.details_roomstyle)
    TextView details_roomstyle;
    @BindView(R.id.details_roomlayer)
    TextView details_roomlayer;
    @BindView(R.id.details_roomdirection)
    TextView details_roomdirection;
    @BindView(R.id.details_room_renovation)
    TextView details_room_renovation;
    @BindView(R.id.details_room_equipment)
    TextView details_room_equipment;
    @BindView(R.id.details_room_equipment_icon)
    ImageView details_room_equipment_icon;
    @BindView(R.id.details_room_elevator)
    TextView details_room_elevator;
    @BindView(R.id.details_room_carport)
    TextView details_room_carport;
    @BindView(R.id.details_room_heating)
    TextView details_room_heating;
    @BindView(R.id.details_room_introduce_text)
    TextView details_room_introduce_text;
    /**
     * Folding description view, shown instead of details_room_introduce_text when the description
     * runs past four lines.
     */
    @BindView(R.id.details_room_introduce)
    FolderTextView details_room_introduce;
    /**
     * Six facility slots filled in order by setRoomConfigure; each slot pairs the image and text
     * views declared below it.
     */
    @BindView(R.id.configure_one)
    AutoRelativeLayout configure_one;
    @BindView(R.id.configure_two)
    AutoRelativeLayout configure_two;
    @BindView(R.id.configure_three)
    AutoRelativeLayout configure_three;
    @BindView(R.id.configure_four)
    AutoRelativeLayout configure_four;
    @BindView(R.id.configure_five)
    AutoRelativeLayout configure_five;
    @BindView(R.id.configure_six)
    AutoRelativeLayout configure_six;
    @BindView(R.id.details_configure_imageone)
    ImageView details_configure_imageone;
    @BindView(R.id.details_configure_texteone)
    TextView details_configure_texteone;
    @BindView(R.id.details_configure_imagetwo)
    ImageView details_configure_imagetwo;
    @BindView(R.id.details_configure_textetwo)
    TextView details_configure_textetwo;
    @BindView(R.id.details_configure_imagethree)
    ImageView details_configure_imagethree;
    @BindView(R.id.details_configure_textethree)
    TextView details_configure_textethree;
    @BindView(R.id.details_configure_imagefour)
    ImageView details_configure_imagefour;
    @BindView(R.id.details_configure_textefour)
    TextView details_configure_textefour;
    @BindView(R.id.details_configure_imagefive)
    ImageView details_configure_imagefive;
    @BindView(R.id.details_configure_textefive)
    TextView details_configure_textefive;
    @BindView(R.id.details_configure_imagesix)
    ImageView details_configure_imagesix;
    @BindView(R.id.details_configure_textsiz)
    TextView details_configure_textsiz;
    @BindView(R.id.details_community_messager_icon)
    ImageView details_community_messager_icon;
    @BindView(R.id.community_name)
    TextView community_name;
    @BindView(R.id.build_time)
    TextView build_time;
    @BindView(R.id.build_type)
    TextView build_type;
    @BindView(R.id.green_area)
    TextView green_area;
    @BindView(R.id.details_community_messager)
    AutoRelativeLayout details_community_messager;
    /**
     * Steward portrait, loaded by Glide with a circle crop in setData.
     */
    @BindView(R.id.details_steward_icon)
    RoundImageView details_steward_icon;
    @BindView(R.id.details_steward_name)
    TextView details_steward_name;
    @BindView(R.id.details_payment_icon)
    ImageView details_payment_icon;
    @BindView(R.id.details_contact)
    TextView details_contact;
    @BindView(R.id.house_server)
    AutoLinearLayout house_server;
    /**
     * Scroll view whose offset decides whether the fixed header or the floating icons are shown.
     */
    @BindView(R.id.details_scroll)
    MyScrollView details_scroll;
    /**
     * Booking button; its text, colour and enabled state come from houseStatus in setData.
     */
    @BindView(R.id.details_sign_button)
    Button details_sign_button;
    @BindView(R.id.details_return)
    ImageView details_return;
    @BindView(R.id.details_share)
    ImageView details_share;
    /**
     * VR icons for the floating bar and the header; both are visible only when the house's vrFlag
     * is true.
     */
    @BindView(R.id.vr_icon)
    ImageView vrIcon;
    @BindView(R.id.vr_icon2)
    ImageView vrIcon2;
    /**
     * Favorite icons for the floating bar and the header; both switch to the red drawable while
     * the listing is favorited.
     */
    @BindView(R.id.collection_icon)
    ImageView collection_icon;
    @BindView(R.id.collection_icon2)
    ImageView collection_icon2;
    @BindView(R.id.details_steward_shopname)
    TextView details_steward_shopname;
    @BindView(R.id.look_room_configure)
    AutoRelativeLayout look_room_configure;
    @BindView(R.id.details_layout)
    AutoRelativeLayout details_layout;
    @BindView(R.id.details_contact_button)
    Button details_contact_button;
    @BindView(R.id.details_payment)
    TextView details_payment;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    /**
     * Header bar that replaces the floating back, share and favorite icons once the page has
     * scrolled past a third of the banner.
     */
    @BindView(R.id.details_head)
    AutoRelativeLayout details_head;
    @BindView(R.id.details_head_return)
    ImageView details_head_return;
    @BindView(R.id.detail_head_share)
    ImageView detail_head_share;
    @BindView(R.id.details_roommessager)
    TextView details_roommessager;
    @BindView(R.id.details_roommessager_icon)
    ImageView details_roommessager_icon;
    @BindView(R.id.look_room_information)
    AutoRelativeLayout look_room_information;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.details_location)
    AutoRelativeLayout details_location;
    /**
     * Picture carousel fed from listimage_url.
     */
    @BindView(R.id.details_banner)
    Banner details_banner;
    @BindView(R.id.details_name)
    TextView details_name;
    @BindView(R.id.details_price)
    TextView details_price;
    @BindView(R.id.look_pay_type)
    AutoRelativeLayout look_pay_type;
    /**
     * Shown from initView until the detail request ends. Each callback dismisses it, and initData
     * dismisses it at once when no room id was passed.
     */
    private ProgressDialog progressDialog;
    /**
     * Whole payload of the last successful detail response; the booking case in onClick reads the
     * house from here again instead of from the house field.
     */
    private DetailsBean.DataBean data;
    /**
     * Logged-in user id, read once in initData from the "user" preferences together with token.
     * Both must be non-empty for the user to count as logged in.
     */
    private String id;
    /**
     * Raw brand code of the house: "0" selects the first label text in actionNetWorkRequest, and
     * any other value selects the second.
     */
    private String brand;
    /**
     * Brand label shown as the first tag and passed to the share popup. It stays empty until a
     * detail response arrives.
     */
    private String houseBrand = "";
    /**
     * Listing id taken from the intent; it is sent as houseId in the detail request and in both
     * favorite requests.
     */
    private String roomid;
    /**
     * Picture URLs in server order, fed to the banner; the first entry becomes the booking
     * screen's image. Entries are appended and never cleared.
     */
    List<String> listimage_url = new ArrayList<String>();
    /**
     * Maps a facility code from houseMating to its display name. initData replaces it with the
     * PublicUtils table.
     */
    Map<String, String> mapConfigure = new HashMap<>();
    /**
     * Maps a facility display name, not the code, to a drawable id, so every lookup has to pass
     * through mapConfigure first.
     */
    Map<String, Integer> mapConfigure_image = new HashMap<>();
    /**
     * Collects a name-to-drawable pair for each facility code that setRoomConfigure processes.
     */
    Map<String, Integer> mapSupportingData = new HashMap<>();
    /**
     * Positional summary of nine house fields, each followed by a comma, built in setData and
     * passed to the room-info screen. For example, elevator 0 and carport 1 append "无,有," in that
     * order. Because the appends accumulate, it must be filled only once.
     */
    StringBuffer sb_roomDetails = new StringBuffer();
    /**
     * Positional summary of seven community fields built the same way. A null field becomes "无",
     * and closeStatus 0 becomes "否" while any other value becomes "是".
     */
    StringBuffer sb_communityData = new StringBuffer();
    /**
     * "user" preferences; the booking case reads the id and token from here again at tap time.
     */
    private SharedPreferences user;
    private String token;
    private PopupWindow popWindow;
    /**
     * True when the house carries a userStewardId, false otherwise; setData sets it.
     */
    private boolean userSteward = false;
    /**
     * Steward from the response. Its portrait, phone, name and shop name are passed to
     * CallPhone.callDetails.
     */
    private DetailsBean.DataBean.StewardBean steward;
    private String userStewardId;
    /**
     * Comma-separated facility codes of the house. They drive the six configure slots and are
     * forwarded to the facility screen.
     */
    private String houseMating;
    private boolean stewardHove_Not;
    /**
     * Five tag labels: the first always shows houseBrand and the other four show tags from the
     * server.
     */
    @BindView(R.id.details_lebelone)
    TextView details_lebelone;
    @BindView(R.id.details_lebeltwo)
    TextView details_lebeltwo;
    @BindView(R.id.details_lebelthree)
    TextView details_lebelthree;
    @BindView(R.id.details_lebelfour)
    TextView details_lebelfour;
    @BindView(R.id.details_lebelfive)
    TextView details_lebelfive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every @BindView field is null until this call and all
        // later code uses those fields.
        ButterKnife.bind(this);
        //加载框
        progressDialog = new ProgressDialog(this);
        // Only touches outside are blocked; the dialog's cancelable flag is left at its default.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        //权限
        //动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requested together under request code 123 on API 23 and above. The call is
            // asynchronous, so loading goes on whether or not the user grants them.
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        // Static switch on the share SDK's Config, set before any share popup can be opened.
        Config.DEBUG = true;
    }

    @Override
    protected void initData() {
        // Both lookup tables must be loaded before a response arrives, because setRoomConfigure
        // reads them.
        mapConfigure = PublicUtils.getMapConfigure();
        mapConfigure_image = PublicUtils.getMapConfigure_image();
        // Credentials are read once here. The favorite buttons use these cached values, while the
        // booking button reads the preferences again.
        user = getSharedPreferences("user", Context.MODE_PRIVATE);
        id = user.getString("id", "");
        token = user.getString("token", "");
        roomid = getIntent().getStringExtra("id");
        Log.e("roomid", roomid);
        // An empty id skips the request completely: the dialog is dismissed and the layout keeps
        // its initial visibility.
        if (!roomid.equals("")) {
            //房源详情
            actionNetWorkRequest(roomid);
        } else {
            progressDialog.dismiss();
        }
        details_scroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Threshold is a third of the banner height. For example, with a 600 px banner the
                // header appears once scrollY passes 200 and hides again at 200 or less.
                int height = details_banner.getHeight();
                if (scrollY > height / 3) {
                    details_head.setVisibility(View.VISIBLE);
                    details_return.setVisibility(View.GONE);
                    details_share.setVisibility(View.GONE);
                    collection_icon.setVisibility(View.GONE);
                } else {
                    details_head.setVisibility(View.GONE);
                    details_return.setVisibility(View.VISIBLE);
                    details_share.setVisibility(View.VISIBLE);
                    collection_icon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void actionNetWorkRequest(String houseId) {
        // userId is added only when both id and token are set. setData reads collecFlag under the
        // same condition.
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
            map.put("userId", id);
        }
        HttpFactory.createOK().post(Urls.ROOM_DETAIL, map, new NetWorkCallBack<DetailsBean>() {

            @Override
            public void onSuccess(DetailsBean detailsBean) {
                // The dialog closes and the content shows before the code is checked; a
                // non-success code then switches back to the error panel.
                progressDialog.dismiss();
                details_layout.setVisibility(View.VISIBLE);
                details_networkerror.setVisibility(View.GONE);
                // Only "00000" counts as success. brand and houseBrand must be set before setData
                // runs, because setTag and the null-tag branch show houseBrand.
                if (detailsBean.getCode().equals("00000")) {
                    data = detailsBean.getData();
                    brand = data.getHouse().getBrand();
                    if (brand.equals("0")) {//小城直租
                        houseBrand = "小城直租";
                    } else {//业主直租
                        houseBrand = "业主直租";
                    }
                    setData(data);
                } else {
                    ToastUtil.showMessage(DetailsActivity.this, "请求失败");
                    details_layout.setVisibility(View.GONE);
                    details_networkerror.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Both failure paths behave the same way: a network toast and the error panel in
                // place of the content.
                progressDialog.dismiss();
                ToastUtil.showMessage(DetailsActivity.this, "网络异常");
                details_layout.setVisibility(View.GONE);
                details_networkerror.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String netOff) {
                progressDialog.dismiss();
                ToastUtil.showMessage(DetailsActivity.this, "网络异常");
                details_layout.setVisibility(View.GONE);
                details_networkerror.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setData(DetailsBean.DataBean data) {
        // house is stored before anything else, and onClick treats a non-null house as "details
        // loaded".
        house = data.getHouse();
        if (house != null) {
            // Favorite state is applied only for a logged-in user. "1" turns both icons red; any
            // other value leaves the icons from the layout.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
                collecFlag = house.getCollecFlag();
                if (collecFlag.equals("1")) {
                    collection_icon.setImageResource(R.drawable.collection_red);
                    collection_icon2.setImageResource(R.drawable.collection_red);
                }
            }
            boolean vrFlag = house.isVrFlag();
            if (vrFlag) {
                vrIcon.setVisibility(View.VISIBLE);
                vrIcon2.setVisibility(View.VISIBLE);
            } else {
                vrIcon.setVisibility(View.GONE);
                vrIcon2.setVisibility(View.GONE);
            }
            userStewardId = house.getUserStewardId();
            if (userStewardId != null) {
                userSteward = true;
            } else {
                userSteward = false;
            }
            // Status sets the booking button. 1 makes it bookable with a pink background. 0, 2 and
            // 5 share one disabled grey text, while 3 and 4 each have their own. Any other value
            // leaves the button as the layout defines it.
            int houseStatus = house.getHouseStatus();
            if (houseStatus == 1) {
                details_sign_button.setText("预约看房");
                details_sign_button.setFocusable(true);
                details_sign_button.setBackgroundResource(R.drawable.pink);
            } else if (houseStatus == 2 || houseStatus == 0 || houseStatus == 5) {
                details_sign_button.setText("暂不出租");
                details_sign_button.setEnabled(false);
                details_sign_button.setBackgroundColor(Color.GRAY);
            } else if (houseStatus == 3) {
                details_sign_button.setText("出租中");
                details_sign_button.setEnabled(false);
                details_sign_button.setBackgroundColor(Color.GRAY);
            } else if (houseStatus == 4) {
                details_sign_button.setText("已下线");
                details_sign_button.setEnabled(false);
                details_sign_button.setBackgroundColor(Color.GRAY);
            }
            String address = data.getHouse().getAddress();
            details_roomposition.setText("地址:" + address);
            String houseUnits = house.getHouseUnits();
            // The nine appends keep a fixed order because the receiver gets one string with no
            // field names. String concatenation turns a null field into the text "null,".
            sb_roomDetails.append(houseUnits + ",");
            String buildArea = house.getInsideArea();
            sb_roomDetails.append(buildArea + ",");
            String houseOrientation = house.getHouseOrientation();
            sb_roomDetails.append(houseOrientation + ",");
            String houseFloor = house.getHouseFloor();
            sb_roomDetails.append(houseFloor + ",");
            String decoration = house.getDecoration();
            sb_roomDetails.append(decoration + ",");
            String heatingType = house.getHeatingType();
            sb_roomDetails.append(heatingType + ",");
            int elevator1 = house.getElevator();//0无1有
            if (elevator1 == 0) {
                sb_roomDetails.append("无" + ",");
            } else {
                sb_roomDetails.append("有" + ",");
            }
            int carport1 = house.getCarport();//0无1有
            if (carport1 == 0) {
                sb_roomDetails.append("无" + ",");
            } else {
                sb_roomDetails.append("有" + ",");
            }
            String num = house.getNum();
            sb_roomDetails.append(num + ",");
            // Every picture URL is collected before the banner is configured. start() comes after
            // all the settings: pages change every 2000 ms and a circle indicator sits at the
            // right.
            List<DetailsBean.DataBean.HouseBean.PictureListBean> pictureList = house.getPictureList();
            for (int i = 0; i < pictureList.size(); i++) {
                listimage_url.add(pictureList.get(i).getUrl());
            }
            details_banner.setImageLoader(new GlideImageLoader());
            details_banner.setImages(listimage_url);
            details_banner.setIndicatorGravity(BannerConfig.RIGHT);
            details_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            details_banner.setDelayTime(2000);
            details_banner.start();
            //详情页价格
            String leaseCycle1 = house.getLeaseCycle();
            if (leaseCycle1 != null) {
                if (leaseCycle1.equals("1")) {
                } else if (leaseCycle1.equals("2") || leaseCycle1.equals("3")) {
                } else if (leaseCycle1.equals("4")) {
                }
            }
            // For example, a rent of 1500 is shown as "¥ 1500元/月".
            details_price.setText("¥ " + house.getRentPrice() + "元/月");
            details_name.setText(house.getTitle());
            //房源标签
            String houseTag = house.getHouseTag();
            if (houseTag != null) {
                if (!TextUtils.isEmpty(houseTag)) {
                    // split drops trailing empty strings, so "a,b," gives two tags and ",," gives
                    // none.
                    String[] split = houseTag.split(",");
                    //设置标签
                    setTag(split);
                } else {
                    //无标签
                    details_lebelone.setVisibility(View.VISIBLE);
                    details_lebelone.setText(houseBrand);
                }
            } else {
                //无标签
                details_lebelone.setVisibility(View.VISIBLE);
                details_lebelone.setText(houseBrand);
                if (brand.equals("0")) {
                    details_lebeltwo.setVisibility(View.VISIBLE);
                    details_lebeltwo.setText("免服务费");
                    details_lebelthree.setVisibility(View.INVISIBLE);
                    details_lebelfive.setVisibility(View.INVISIBLE);
                    details_lebelfour.setVisibility(View.INVISIBLE);
                } else {
                    details_lebelthree.setVisibility(View.INVISIBLE);
                    details_lebeltwo.setVisibility(View.INVISIBLE);
                    details_lebelfive.setVisibility(View.INVISIBLE);
                    details_lebelfour.setVisibility(View.INVISIBLE);
                }

            }
            details_roommeasure.setText(house.getInsideArea() + "㎡");
            details_roomstyle.setText(house.getHouseUnits());
            // A detached house ("独栋") is shown as it is; any other floor gets a suffix, so "5"
            // becomes "5层".
            if (house.getHouseFloor().equals("独栋")) {
                details_roomlayer.setText(house.getHouseFloor());
            } else {
                details_roomlayer.setText(house.getHouseFloor() + "层");
            }
            details_roomdirection.setText(house.getHouseOrientation());
            details_room_renovation.setText("装修情况:" + house.getDecoration());
            details_room_heating.setText("供暖:" + house.getHeatingType());
            // 0:无,1:有
            int elevator = house.getElevator();
            if (elevator == 0) {
                details_room_elevator.setText("电梯:无");
            } else {
                details_room_elevator.setText("电梯:有");
            }
            // The view bound as the carport field shows the minimum lease period: 1 is monthly, 2
            // half-yearly, 3 yearly and 4 quarterly. Any other non-empty value leaves its text
            // unchanged.
            String leaseCycle = house.getLeaseCycle();
            if (!TextUtils.isEmpty(leaseCycle)) {
                if (leaseCycle.equals("1")) {
                    details_room_carport.setText("起租期:月租");
                } else if (leaseCycle.equals("2")) {
                    details_room_carport.setText("起租期:半年租");
                } else if (leaseCycle.equals("3")) {
                    details_room_carport.setText("起租期:年租");
                } else if (leaseCycle.equals("4")) {
                    details_room_carport.setText("起租期:季租");
                }
            }
            houseMating = house.getHouseMating();
            details_room_introduce_text.setText(house.getHouseDesc());
            details_room_introduce.setText(house.getHouseDesc());
            // Both description views get the same text, but the choice between them waits for
            // post, because getLineCount is meaningful only after layout. More than four lines
            // shows the folding view in place of the plain one.
            details_room_introduce_text.post(new Runnable() {

                @Override
                public void run() {
                    if (details_room_introduce_text.getLineCount() > 4) {
                        details_room_introduce_text.setVisibility(View.GONE);
                        details_room_introduce.setVisibility(View.VISIBLE);
                    } else {
                        details_room_introduce_text.setVisibility(View.VISIBLE);
                        details_room_introduce.setVisibility(View.GONE);
                    }
                }
            });

            //房间配置如何
            if (houseMating != null && !houseMating.equals("")) {
                setRoomConfigure(houseMating);
            }
        }
        DetailsBean.DataBean.CommunityBean community = data.getCommunity();
        if (community != null) {
            // These on-screen texts concatenate directly, so a missing value shows as "null", for
            // example "小区名称:null".
            community_name.setText("小区名称:" + community.getName());
            build_time.setText("建筑年代:" + community.getBuildTime());
            build_type.setText("建筑类型:" + community.getBuildingTypes());
            green_area.setText("绿化率:" + community.getGreeningRate());
            //小区页面信息
            if (community.getBuildTime() != null) {
                // Each missing field becomes "无" so that the seven positions stay aligned in the
                // summary.
                sb_communityData.append(community.getBuildTime() + ",");
            } else {
                sb_communityData.append("无" + ",");
            }
            if (community.getBuildingTypes() != null) {
                sb_communityData.append(community.getBuildingTypes() + ",");
            } else {
                sb_communityData.append("无" + ",");
            }
            if (community.getGreeningRate() != null) {
                sb_communityData.append(community.getGreeningRate() + ",");
            } else {
                sb_communityData.append("无" + ",");
            }
            if (community.getPlotRatio() != null) {
                sb_communityData.append(community.getPlotRatio() + ",");
            } else {
                sb_communityData.append("无" + ",");
            }
            if (community.getCarMatching() != null) {
                sb_communityData.append(community.getCarMatching() + ",");
            } else {
                sb_communityData.append("无" + ",");
            }
            //0,否1,是
            int closeStatus = community.getCloseStatus();
            if (closeStatus == 0) {
                sb_communityData.append("否" + ",");
            } else {
                sb_communityData.append("是" + ",");
            }
            if (community.getManagementCompany() != null) {
                sb_communityData.append(community.getManagementCompany() + ",");
            } else {
                sb_communityData.append("无" + ",");
            }
        }
        // Without a steward both contact entries are hidden and stewardHove_Not is false.
        steward = data.getSteward();
        if (steward != null) {
            details_steward_name.setText(steward.getName());
            details_steward_shopname.setText(steward.getShopName());
            Glide.with(this).load(steward.getPortrait()).
                    placeholder(R.drawable.headportrait).
                    bitmapTransform(new GlideCircleTransform(this)).
                    into(details_steward_icon);
            // Only details_contact_button is made visible here; details_contact keeps its layout
            // visibility when a steward exists.
            details_contact_button.setVisibility(View.VISIBLE);
            stewardHove_Not = true;
        } else {
            details_contact_button.setVisibility(View.GONE);
            details_contact.setVisibility(View.GONE);
            stewardHove_Not = false;
        }
    }

    /**
     * Splits the facility codes and shows as many of the six slots as there are codes, capped at
     * six. For example, "1,4,7" shows slots one to three and hides four to six.
     */
    private void setRoomConfigure(String houseMating) {
        String[] split = houseMating.split(",");
        int length = split.length;
        Log.e("length", "" + length);
        if (length == 0) {
            // Zero entries happen when the string holds only commas, such as ",,", because split
            // drops trailing empties.
            configure_one.setVisibility(View.INVISIBLE);
            configure_two.setVisibility(View.INVISIBLE);
            configure_three.setVisibility(View.INVISIBLE);
            configure_four.setVisibility(View.INVISIBLE);
            configure_five.setVisibility(View.INVISIBLE);
            configure_six.setVisibility(View.INVISIBLE);
        } else if (length == 1) {
            configure_one.setVisibility(View.VISIBLE);
            configure_two.setVisibility(View.INVISIBLE);
            configure_three.setVisibility(View.INVISIBLE);
            configure_four.setVisibility(View.INVISIBLE);
            configure_five.setVisibility(View.INVISIBLE);
            configure_six.setVisibility(View.INVISIBLE);
        } else if (length == 2) {
            configure_one.setVisibility(View.VISIBLE);
            configure_two.setVisibility(View.VISIBLE);
            configure_three.setVisibility(View.INVISIBLE);
            configure_four.setVisibility(View.INVISIBLE);
            configure_five.setVisibility(View.INVISIBLE);
            configure_six.setVisibility(View.INVISIBLE);
        } else if (length == 3) {
            configure_one.setVisibility(View.VISIBLE);
            configure_two.setVisibility(View.VISIBLE);
            configure_three.setVisibility(View.VISIBLE);
            configure_four.setVisibility(View.INVISIBLE);
            configure_five.setVisibility(View.INVISIBLE);
            configure_six.setVisibility(View.INVISIBLE);
        } else if (length == 4) {
            configure_one.setVisibility(View.VISIBLE);
            configure_two.setVisibility(View.VISIBLE);
            configure_three.setVisibility(View.VISIBLE);
            configure_four.setVisibility(View.VISIBLE);
            configure_five.setVisibility(View.INVISIBLE);
            configure_six.setVisibility(View.INVISIBLE);
        } else if (length == 5) {
            configure_one.setVisibility(View.VISIBLE);
            configure_two.setVisibility(View.VISIBLE);
            configure_three.setVisibility(View.VISIBLE);
            configure_four.setVisibility(View.VISIBLE);
            configure_five.setVisibility(View.VISIBLE);
            configure_six.setVisibility(View.INVISIBLE);
        } else if (length == 6 || length > 6) {
            configure_one.setVisibility(View.VISIBLE);
            configure_two.setVisibility(View.VISIBLE);
            configure_three.setVisibility(View.VISIBLE);
            configure_four.setVisibility(View.VISIBLE);
            configure_five.setVisibility(View.VISIBLE);
            configure_six.setVisibility(View.VISIBLE);
        }
        // Each code is resolved twice: code to name through mapConfigure, then name to drawable
        // through mapConfigure_image. Codes past the sixth still go into mapSupportingData but get
        // no slot.
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            String configureName = mapConfigure.get(s);
            Integer image = mapConfigure_image.get(configureName);
            mapSupportingData.put(configureName, image);
            if (i == 0) {
                details_configure_imageone.setImageResource(image);
                details_configure_texteone.setText(configureName);
            } else if (i == 1) {
                details_configure_imagetwo.setImageResource(image);
                details_configure_textetwo.setText(configureName);
            } else if (i == 2) {
                details_configure_imagethree.setImageResource(image);
                details_configure_textethree.setText(configureName);
            } else if (i == 3) {
                details_configure_imagefour.setImageResource(image);
                details_configure_textefour.setText(configureName);
            } else if (i == 4) {
                details_configure_imagefive.setImageResource(image);
                details_configure_textefive.setText(configureName);
            } else if (i == 5) {
                details_configure_imagesix.setImageResource(image);
                details_configure_textsiz.setText(configureName);
            }
        }
    }

    /**
     * The first label is always the brand, and the tags shift one position right, so at most four
     * tags appear and any fifth or later tag is dropped. For example, "a,b" shows the brand, a and
     * b, and hides labels four and five.
     */
    private void setTag(String[] split) {

        if (split.length == 0) {
            // With no tags only the first label is touched; the other labels keep whatever
            // visibility they already had.
            details_lebelone.setVisibility(View.VISIBLE);
            details_lebelone.setText(houseBrand);
        } else if (split.length == 1) {
            details_lebelone.setVisibility(View.VISIBLE);
            details_lebelone.setText(houseBrand);
            details_lebeltwo.setVisibility(View.VISIBLE);
            details_lebeltwo.setText(split[0]);

            details_lebelthree.setVisibility(View.INVISIBLE);
            details_lebelfour.setVisibility(View.INVISIBLE);
            details_lebelfive.setVisibility(View.INVISIBLE);
        } else if (split.length == 2) {
            details_lebelone.setVisibility(View.VISIBLE);
            details_lebelone.setText(houseBrand);
            details_lebeltwo.setVisibility(View.VISIBLE);
            details_lebeltwo.setText(split[0]);
            details_lebelthree.setVisibility(View.VISIBLE);
            details_lebelthree.setText(split[1]);

            details_lebelfour.setVisibility(View.INVISIBLE);
            details_lebelfive.setVisibility(View.INVISIBLE);
        } else if (split.length == 3) {
            details_lebelone.setVisibility(View.VISIBLE);
            details_lebelone.setText(houseBrand);
            details_lebeltwo.setVisibility(View.VISIBLE);
            details_lebeltwo.setText(split[0]);
            details_lebelthree.setVisibility(View.VISIBLE);
            details_lebelthree.setText(split[1]);
            details_lebelfour.setVisibility(View.VISIBLE);
            details_lebelfour.setText(split[2]);

            details_lebelfive.setVisibility(View.INVISIBLE);
        } else if (split.length == 4) {
            details_lebelone.setVisibility(View.VISIBLE);
            details_lebelone.setText(houseBrand);
            details_lebeltwo.setVisibility(View.VISIBLE);
            details_lebeltwo.setText(split[0]);
            details_lebelthree.setVisibility(View.VISIBLE);
            details_lebelthree.setText(split[1]);
            details_lebelfour.setVisibility(View.VISIBLE);
            details_lebelfour.setText(split[2]);
            details_lebelfive.setVisibility(View.VISIBLE);
            details_lebelfive.setText(split[3]);
        } else if (split.length > 4) {
            details_lebelone.setVisibility(View.VISIBLE);
            details_lebelone.setText(houseBrand);
            details_lebeltwo.setVisibility(View.VISIBLE);
            details_lebeltwo.setText(split[0]);
            details_lebelthree.setVisibility(View.VISIBLE);
            details_lebelthree.setText(split[1]);
            details_lebelfour.setVisibility(View.VISIBLE);
            details_lebelfour.setText(split[2]);
            details_lebelfive.setVisibility(View.VISIBLE);
            details_lebelfive.setText(split[3]);
        }

    }


    /**
     * Set by setData; non-null means the response contained a house, and onClick uses that as its
     * loaded flag.
     */
    private DetailsBean.DataBean.HouseBean house;
    /**
     * Favorite flag as text, where "1" means favorited. It comes from the response for a logged-in
     * user, is flipped by collection and deleteCollection on success, and stays null otherwise.
     */
    private String collecFlag;

    /**
     * Adds the listing to favorites using the user id, the auth token and houseId. Only "00000"
     * changes collecFlag and the icons, so any other outcome leaves the toggle where it was.
     */
    private void collection() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        map.put("auth", token);
        map.put("houseId", roomid);
        HttpFactory.createOK().post(Urls.ADD_COLLECTION, map, new NetWorkCallBack<GetCollectionListBean>() {

            @Override
            public void onSuccess(GetCollectionListBean getCollectionListBean) {
                String code = getCollectionListBean.getCode();
                if (code.equals("00000")) {
                    ToastUtil.showMessage(DetailsActivity.this, "收藏成功");
                    collecFlag = "1";
                    collection_icon.setImageResource(R.drawable.collection_red);
                    collection_icon2.setImageResource(R.drawable.collection_red);
                } else if (code.equals("00003")) {
                    ToastUtil.showMessage(DetailsActivity.this, "登录状态异常");
                } else if (code.equals("C1002")) {
                    ToastUtil.showMessage(DetailsActivity.this, "已经收藏过此房源");
                } else {
                    ToastUtil.showMessage(DetailsActivity.this, "请求失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showMessage(DetailsActivity.this, "网络异常");
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(DetailsActivity.this, "网络异常");
            }
        });
    }

    /**
     * Counterpart of collection: success sets collecFlag to "0" and restores the unfilled
     * drawables, which differ between the floating icon and the header icon.
     */
    private void deleteCollection() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        map.put("auth", token);
        map.put("houseId", roomid);
        HttpFactory.createOK().post(Urls.DETLETE_COLLECTION, map, new NetWorkCallBack<GetCollectionListBean>() {

            @Override
            public void onSuccess(GetCollectionListBean getCollectionListBean) {
                String code = getCollectionListBean.getCode();
                if (code.equals("00000")) {
                    collecFlag = "0";
                    collection_icon.setImageResource(R.drawable.collect);
                    collection_icon2.setImageResource(R.drawable.collect1);
                    ToastUtil.showMessage(DetailsActivity.this, "取消收藏");
                } else if (code.equals("00003")) {
                    ToastUtil.showMessage(DetailsActivity.this, "登录状态异常");
                } else if (code.equals("C1002")) {
                    ToastUtil.showMessage(DetailsActivity.this, "已经收藏过此房源");
                } else {
                    ToastUtil.showMessage(DetailsActivity.this, "请求失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showMessage(DetailsActivity.this, "网络异常");
            }

            @Override
            public void onFail(String netOff) {
                ToastUtil.showMessage(DetailsActivity.this, "网络异常");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the activity is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish callbacks from the apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause below so the stats service can time how long this page
        // is open.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * One handler covers every listed id; ids without a case in the switch do nothing when tapped.
     */
    @OnClick({R.id.details_head_return, R.id.details_networkerror, R.id.vr_icon, R.id.details_share, R.id.details_name,
            R.id.details_price, R.id.collection_icon, R.id.details_lebelone, R.id.details_lebeltwo,
            R.id.details_lebelthree, R.id.details_lebelfour, R.id.details_lebelfive, R.id.details_roommeasure,
            R.id.details_roomstyle, R.id.details_roomlayer, R.id.details_roomdirection, R.id.details_roomposition,
            R.id.textView7, R.id.look_room_information, R.id.details_location, R.id.details_roommessager_icon,
            R.id.details_room_renovation, R.id.details_roommessager, R.id.details_room_heating,
            R.id.details_room_elevator, R.id.details_room_carport, R.id.details_room_equipment,
            R.id.details_room_introduce_text, R.id.look_room_configure, R.id.details_room_equipment_icon,
            R.id.configure_one, R.id.details_configure_imageone, R.id.imageView4, R.id.configure_two,
            R.id.details_configure_imagetwo, R.id.details_configure_texteone, R.id.configure_three,
            R.id.details_configure_imagethree, R.id.details_configure_textetwo, R.id.configure_four,
            R.id.details_configure_imagefour, R.id.details_configure_textethree, R.id.configure_five,
            R.id.details_configure_imagefive, R.id.details_configure_textefour, R.id.configure_six,
            R.id.details_configure_imagesix, R.id.details_configure_textefive, R.id.details_configure_textsiz,
            R.id.details_community_messager, R.id.details_community_messager_icon, R.id.build_time, R.id.community_name,
            R.id.build_type, R.id.green_area, R.id.look_pay_type, R.id.details_payment, R.id.details_payment_icon,
            R.id.house_server, R.id.imageView5, R.id.details_steward_icon, R.id.details_steward_name,
            R.id.details_return, R.id.details_steward_shopname, R.id.details_contact, R.id.details_contact_button,
            R.id.details_sign_button, R.id.details_head, R.id.vr_icon2, R.id.collection_icon2, R.id.detail_head_share,
            R.id.details_head_title, R.id.details_layout})
    @Override
    public void onClick(View view) {
        // Until the details have loaded, only the back arrows work; the other entries read them.
        if (house == null && view.getId() != R.id.details_return && view.getId() != R.id.details_head_return) {
            return;
        }
        switch (view.getId()) {
            case R.id.look_pay_type:
                // Both payment entries send the same extras. "" + value turns a null price into
                // the text "null".
                Intent intent = new Intent(this, DetailsRoom_PaymentStypeActivity.class);
                String paymentMethod = house.getPaymentMethod();
                intent.putExtra("paytype", paymentMethod);
                String rentPrice = house.getRentPrice();
                intent.putExtra("rentPrice", "" + rentPrice);
                String pledgePrice = house.getPledgePrice();
                intent.putExtra("pledgePrice", "" + pledgePrice);
                String quarterlyPrice = house.getQuarterlyPrice();
                intent.putExtra("quarterlyPrice", "" + quarterlyPrice);
                String yearPrice = house.getYearPrice();
                intent.putExtra("yearPrice", "" + yearPrice);
                String payInfullPrice = house.getPayInfullPrice();
                intent.putExtra("payInfullPrice", "" + payInfullPrice);
                String halfYearPrice = house.getHalfYearPrice();
                intent.putExtra("halfYearPrice", "" + halfYearPrice);
                String monthPrice = house.getMonthPrice();
                intent.putExtra("monthPrice", "" + monthPrice);
                startActivity(intent);
                break;
            case R.id.details_payment:
                // Same extras as the look_pay_type case above.
                Intent intents = new Intent(this, DetailsRoom_PaymentStypeActivity.class);
                String paymentMethods = house.getPaymentMethod();
                intents.putExtra("paytype", paymentMethods);
                String rentPrices = house.getRentPrice();
                intents.putExtra("rentPrice", "" + rentPrices);
                String pledgePrices = house.getPledgePrice();
                intents.putExtra("pledgePrice", "" + pledgePrices);
                String quarterlyPrices = house.getQuarterlyPrice();
                intents.putExtra("quarterlyPrice", "" + quarterlyPrices);
                String yearPrices = house.getYearPrice();
                intents.putExtra("yearPrice", "" + yearPrices);
                String payInfullPrices = house.getPayInfullPrice();
                intents.putExtra("payInfullPrice", "" + payInfullPrices);
                String halfYearPrices = house.getHalfYearPrice();
                intents.putExtra("halfYearPrice", "" + halfYearPrices);
                String monthPrices = house.getMonthPrice();
                intents.putExtra("monthPrice", "" + monthPrices);
                startActivity(intents);
                break;
            case R.id.details_location:
                Intent intent6 = new Intent(this, MapActivity.class);
                // Coordinates must be non-empty and not the literal text "null". Latitude is sent
                // as "accuracy" and longitude as "dimension".
                if (!TextUtils.isEmpty(house.getLongitude()) && !TextUtils.isEmpty(house.getLatitude()) && !house.getLatitude().equals("null") && !house.getLongitude().equals("null")) {
                    intent6.putExtra("accuracy", house.getLatitude());
                    intent6.putExtra("dimension", house.getLongitude());
                    startActivity(intent6);
                } else {
                    ToastUtil.showMessage(DetailsActivity.this, "房东没有填写房屋经纬度");
                }
                break;
            case R.id.look_room_information:
                // Sends the nine-field house summary built in setData.
                Intent intent2 = new Intent(this, DetailsRoom_MessagerActivity.class);
                intent2.putExtra("data", sb_roomDetails.toString());
                startActivity(intent2);
                break;
            case R.id.details_roommessager:
                Intent intent5 = new Intent(this, DetailsRoom_MessagerActivity.class);
                intent5.putExtra("data", sb_roomDetails.toString());
                startActivity(intent5);
                break;
            case R.id.look_room_configure:
                // 查看房间配置
                Intent intent4 = new Intent(this, DetailsRoom_SupportingActivity.class);
                // A null or empty facility string is replaced by a single comma, so the extra is
                // always a non-empty string.
                if (houseMating != null) {
                    if (!houseMating.equals("")) {
                        intent4.putExtra("data", houseMating);
                    } else {
                        intent4.putExtra("data", ",");
                    }
                } else {
                    intent4.putExtra("data", ",");
                }
                startActivity(intent4);
                break;

            case R.id.details_community_messager:
                Intent intent1 = new Intent(this, DetailsRoom_CommunityActivity.class);
                // Opening depends on sb_roomDetails having content, which happens only when the
                // house section was present; the extra itself is the community summary.
                if (!sb_roomDetails.toString().equals("")) {
                    intent1.putExtra("data", sb_communityData.toString());
                    startActivity(intent1);
                }
                break;
            case R.id.house_server:
                Intent intent7 = new Intent(this, HouseServerActivity.class);
                startActivity(intent7);
                break;
            case R.id.details_contact:
                //联系小管家
                CallPhone.callDetails(this, steward.getPortrait(), steward.getPhoneNum(), steward.getName(), steward.getShopName());
                break;
            case R.id.details_contact_button:
                CallPhone.callDetails(this, steward.getPortrait(), steward.getPhoneNum(), steward.getName(), steward.getShopName());
                break;
            case R.id.details_sign_button:
                // Credentials are read again here, so a login made after this screen opened is
                // honoured. setData disabled this button for statuses 0, 2, 3, 4 and 5.
                String ids = user.getString("id", "");
                String tokens = user.getString("token", "");
                if (!TextUtils.isEmpty(ids) && !TextUtils.isEmpty(tokens)) {
                    if (listimage_url.size() > 0) {
                        // The first picture is required as the thumbnail. size is built as area,
                        // "㎡", "|" and floor, for example "80㎡|5".
                        IntentUtil.showIntent(this, About_SeeHouseActivity.class, new String[]
                                        {"houseId", "image", "title", "rent", "size"},
                                new String[]{"" + data.getHouse().getId(), listimage_url.get(0), data.getHouse().getTitle(), data.getHouse().getRentPrice(), data.getHouse().getInsideArea() + "㎡" + "|" + data.getHouse().getHouseFloor()});
                    } else {
                        ToastUtil.showMessage(this, "该房源不能约看");
                    }
                } else {
                    ToastUtil.showMessage(this, "您还没有登录");
                    Intent intent3 = new Intent(this, LoginActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.details_return:
                finish();
                break;
            case R.id.details_share:
                // Passes the share URL, the current user id (empty when logged out), the listing
                // id, the brand label and the title to the share popup.
                Share_Utils.sharePopup(this, house.getShareUrl(), user.getString("id", ""), roomid,
                        houseBrand, house.getTitle());
                break;
            case R.id.collection_icon:
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
                    // collecFlag sets the direction: "1" removes the favorite and anything else
                    // adds it, using the id and token cached in initData.
                    if (collecFlag.equals("1")) {
                        //已经收藏过了，取消收藏
                        deleteCollection();
                    } else {
                        //加入收藏
                        collection();
                    }
                } else {
                    ToastUtil.showMessage(this, "您还没有登录");
                    Intent intent8 = new Intent(this, LoginActivity.class);
                    startActivity(intent8);
                }
                break;
            case R.id.vr_icon:
                // Opens the VR page with the house's VR URL; this icon is visible only when vrFlag
                // was true.
                IntentUtil.showIntent(this, WebVRActivity.class, new String[]{"url"}, new String[]{house.getVrUrl()});
                break;
            case R.id.details_head_return:
                finish();
                break;
            case R.id.detail_head_share:
                Share_Utils.sharePopup(this, house.getShareUrl(), user.getString("id", ""), roomid,
                        houseBrand, house.getTitle());
                break;
            case R.id.collection_icon2:
                // A logged-out tap on this header icon only shows a toast, while collection_icon
                // also opens the login screen.
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
                    if (collecFlag.equals("1")) {
                        //已经收藏过了，取消收藏
                        deleteCollection();
                    } else {
                        //加入收藏
                        collection();
                    }
                } else {
                    ToastUtil.showMessage(this, "您还没有登录");
                }
                break;
            case R.id.vr_icon2:
                // Only a non-empty VR URL opens the page.
                if (!TextUtils.isEmpty(house.getVrUrl())) {
                    IntentUtil.showIntent(this, WebVRActivity.class, new String[]{"url"}, new String[]{house.getVrUrl()});
                }
                break;
        }
    }
}
