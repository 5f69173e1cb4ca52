/*
 * Hosts the main screen. A bottom RadioGroup switches between the home tab, the contract tab and a
 * plain list of personal entries, and a second RadioGroup picks which home fragment fills the
 * shared content area. On start it lays out the checked tab, then finds the city on a background
 * thread and broadcasts it. It is subscribed to EventBus from initView until onDestroy so it can
 * react to DataSynEvent.
 */
package com.example.dzh.smalltown.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;
import com.example.dzh.smalltown.entity.event.DataSynEvent;
import com.example.dzh.smalltown.ui.activity.house_master.Master_MyHouseActivity;
import com.example.dzh.smalltown.ui.activity.house_master.entrust.MyEntrust_ListActivity;
import com.example.dzh.smalltown.ui.activity.house_master.master_order.Master_OrderActivity;
import com.example.dzh.smalltown.ui.activity.login.LoginActivity;
import com.example.dzh.smalltown.ui.activity.my.MessagerActivity;
import com.example.dzh.smalltown.ui.activity.order.OrderListActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.My_LookAboutActivity;
import com.example.dzh.smalltown.ui.activity.seehouse.SelectKeeperActivity;
import com.example.dzh.smalltown.ui.fragment.contract.ContractFragment;
import com.example.dzh.smalltown.ui.fragment.home.radio.HomeOwnerFragment;
import com.example.dzh.smalltown.ui.fragment.home.radio.HomeSmallFragment;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * 主页：首页（小镇、业主）、合同、我的三个标签
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /** 我的：入口名称和对应页面 */
    private final String[] myNames = {"登录", "我的约看", "我的委托", "我的订单", "房东合同", "我的房源", "消息",
            "选择管家"};
    /**
     * Parallel to myNames: the tapped list position indexes this array, so both must keep the same
     * length and order; tapping position 3, 我的订单, opens OrderListActivity.
     */
    private final Class<?>[] myPages = {LoginActivity.class, My_LookAboutActivity.class, MyEntrust_ListActivity.class,
            OrderListActivity.class, Master_OrderActivity.class, Master_MyHouseActivity.class, MessagerActivity.class,
            SelectKeeperActivity.class};

    private View home_header;
    private View main_content;
    private ListView my_list;
    private RadioGroup main_tab;
    private RadioGroup home_radio;
    /** 定位后反查城市和区县 */
    private Geocoder geocoder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events posted while the activity
        // exists reach onEventMainThread.
        EventBus.getDefault().register(this);
        home_header = findViewById(R.id.home_header);
        main_content = findViewById(R.id.main_content);
        my_list = findViewById(R.id.my_list);
        main_tab = findViewById(R.id.main_tab);
        home_radio = findViewById(R.id.home_radio);
        // Locale.CHINA asks the geocoder for addresses in Chinese.
        geocoder = new Geocoder(this, Locale.CHINA);
        main_tab.setOnCheckedChangeListener(this);
        home_radio.setOnCheckedChangeListener(this);
        my_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, myNames));
        my_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, myPages[position]));
            }
        });
    }

    @Override
    protected void initData() {
        // The listener fires only on changes, so it is called once by hand to lay out whichever
        // tab is checked at start.
        onCheckedChanged(main_tab, main_tab.getCheckedRadioButtonId());
        //定位：已有权限就定位，否则先申请，结果回来再定位
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Only the coarse permission is checked; when it is granted, locate runs at once.
            locate();
        } else {
            // Asks for both fine and coarse location; the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whatever the outcome or request code; if the user refused, locate hits a
        // SecurityException and still broadcasts without a city, so a broadcast is sent either
        // way.
        locate();
    }

    /**
     * 最后已知位置反查城市、区县：存入 "location"，显示在头部，并以城市广播让首页按它加载；
     * 没有权限、位置或地址时广播不带城市，首页加载默认城市
     */
    private void locate() {
        // Geocoder lookups block, so the work runs on a new thread and only the UI updates go back
        // to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // setPackage limits delivery to receivers in this app.
                final Intent cityBroadcast = new Intent("com.example.dzh.smalltown.CITY").setPackage(getPackageName());
                try {
                    LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    // Only enabled providers are tried, in the order the manager returns them, and
                    // the first whose last fix resolves to an address with a locality wins; e.g.
                    // if gps has no fix but network does, the network fix decides the city.
                    for (String provider : manager.getProviders(true)) {
                        Location location = manager.getLastKnownLocation(provider);
                        List<Address> addresses = location == null ? null
                                : geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                            // county can be null when the address has no sub-locality; only a null
                            // city makes the loop try the next provider.
                            cityBroadcast.putExtra("city", addresses.get(0).getLocality()).putExtra("county", addresses.get(0).getSubLocality());
                            break;
                        }
                    }
                } catch (SecurityException | IOException e) {
                    //没有权限或反查失败：不带城市
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null city means no provider produced an address, so neither the prefs
                        // nor the header change.
                        String name = cityBroadcast.getStringExtra("city");
                        if (name != null) {
                            // SharedPreferences treats a null county as removing the key, so a
                            // county from an earlier lookup does not survive.
                            getSharedPreferences("location", MODE_PRIVATE).edit().putString("city", name)
                                    .putString("county", cityBroadcast.getStringExtra("county")).apply();
                            ((TextView) findViewById(R.id.city_homeFragment)).setText(name);
                        }
                        // Sent in both cases, and only after apply, whose in-memory update is
                        // immediate.
                        sendBroadcast(cityBroadcast);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads main_tab directly instead of using group and checkedId, so a change in home_radio
        // is judged against the current main tab; while the contract tab is up, switching
        // home_radio changes nothing until home is selected again.
        int tab = main_tab.getCheckedRadioButtonId();
        home_header.setVisibility(tab == R.id.tab_home ? View.VISIBLE : View.GONE);
        // The home and contract tabs share main_content; the my tab hides it and shows my_list
        // instead, leaving the last fragment in place.
        main_content.setVisibility(tab == R.id.tab_my ? View.GONE : View.VISIBLE);
        my_list.setVisibility(tab == R.id.tab_my ? View.VISIBLE : View.GONE);
        if (tab == R.id.tab_home) {
            // A new fragment is created on every call, so going back to a tab rebuilds it rather
            // than reusing the earlier instance.
            showFragment(home_radio.getCheckedRadioButtonId() == R.id.home_owner ? new HomeOwnerFragment() : new HomeSmallFragment());
        } else if (tab == R.id.tab_contract) {
            showFragment(new ContractFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in main_content, and the transaction is not added
        // to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }

    /**
     * 支付成功页“查看订单”发来 21：打开我的订单
     */
    public void onEventMainThread(DataSynEvent event) {
        // Only 21 is handled; any other type, such as 23, is ignored here.
        if (event.getType() == 21) {
            startActivity(new Intent(this, OrderListActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to the destroyed activity and
        // keep delivering to it.
        EventBus.getDefault().unregister(this);
    }
}
