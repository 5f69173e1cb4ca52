/*
 * Shows two horizontal lists of rental listings on the home screen, one from the small-rental
 * section and one from the straight-rent section of a single home data answer, each with its
 * title, description and button label. Each resume builds a request from the city label in the
 * host activity, and CityReciver can send the same kind of request from a broadcast. Views,
 * adapters and lists are static so that the static request method and the receiver can update
 * them; initView and setAdapter fill these on each view creation, and onDestroyView clears the
 * view references. The look buttons open the search screen for one section, and each listing opens
 * its details screen.
 */
package com.example.dzh.smalltown.ui.fragment.home.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.config.Urls;
import com.example.dzh.smalltown.entity.HomeBean;
import com.example.dzh.smalltown.model.net.HttpFactory;
import com.example.dzh.smalltown.model.net.callback.NetWorkCallBack;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.home.SearchActivity;
import com.example.dzh.smalltown.utils.ToastUtil;
import com.example.dzh.smalltown.view.search.RoundImageView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//小镇fragment
public class HomeSmallFragment extends Fragment implements View.OnClickListener {

    private ImageView imageView;
    private ImageView imageView2;
    /**
     * These lists and views are static so CityReciver, which has no fragment instance, can reach
     * them. They hold whatever the most recently created view set up, and onDestroyView lets go of
     * the views.
     */
    static List<HomeBean.DataBean.SmallRentalBean.HouseListBean.RowsBean> listdata_top=new ArrayList<>();
    /**
     * Rows of the straight-rent section. Both lists outlive any one view, so the adapters of a
     * newly created view show the previous rows until the next answer replaces them.
     */
    static List<HomeBean.DataBean.StraightRentBean.HouseListBeanX.RowsBeanX> listdata_lower=new ArrayList<>();
    /**
     * Set in initView and cleared in onDestroyView. CityReciver checks it for null and skips the
     * request while no view is shown; an answer that arrives then is dropped.
     */
    private static FragmentActivity activity;
    /**
     * Adapters over the two static lists, created in setAdapter; the request callback notifies
     * them after it refills the lists.
     */
    private static TopListViewAdapter topListViewAdapter;
    private static LowerListViewAdapter lowerListViewAdapter;
    private static RecyclerView home_horlistview;
    private static TextView toplist_text;
    private static TextView toplist_look;
    private static TextView toplist_title;
    private static RecyclerView home_horlistview2;
    private static TextView lowerlist_title;
    private static TextView lowerlist_text;
    private static TextView lowerlist_look;

    /**
     * Builds the view. initView has to run before setAdapter, because it sets activity and finds
     * both RecyclerViews that setAdapter wires up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home_small, container, false);
        //初始化控件
        initView(inflate);
        //设置适配器
        setAdapter();
       return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // activity was set by initView during onCreateView, which runs before onResume.
        TextView city_homeFragment = activity.findViewById(R.id.city_homeFragment);
        String city_text = city_homeFragment.getText().toString().trim();
        // The county is sent only when the stored city equals the displayed one. Example: stored
        // city A with county B and label A sends cityName A and countyName B, while label C sends
        // only cityName C, since B belongs to another city.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("location", Context.MODE_PRIVATE);
        String city = sharedPreferences.getString("city", "");
        String county = sharedPreferences.getString("county", "");
        Map<String,String> map=new HashMap<>();
        // osType is sent as "1" on every home data request, here and in CityReciver.
        map.put("osType","1");
        map.put("cityName",city_text);
        if(city.equals(city_text)) {
            map.put("countyName",county);
        }
        startNetWork_Requset(map);
    }

    /**
     * Drops the static activity, adapter and view references when the view goes away; the two row
     * lists are left as they are.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
        topListViewAdapter = null;
        lowerListViewAdapter = null;
        home_horlistview = null;
        toplist_text = null;
        toplist_look = null;
        toplist_title = null;
        home_horlistview2 = null;
        lowerlist_title = null;
        lowerlist_text = null;
        lowerlist_look = null;
    }

    /**
     * Creates both adapters and gives each RecyclerView its own horizontal LinearLayoutManager,
     * since one layout manager can serve only one RecyclerView.
     */
    private void setAdapter() {
         topListViewAdapter = new TopListViewAdapter();
         lowerListViewAdapter = new LowerListViewAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_horlistview.setLayoutManager(linearLayoutManager);
        home_horlistview.setAdapter(topListViewAdapter);
        home_horlistview2.setLayoutManager(linearLayoutManager2);
        home_horlistview2.setAdapter(lowerListViewAdapter);
    }

    /**
     * Stores the host activity and finds the section texts, look buttons and lists; only the two
     * look buttons get this fragment as their click listener.
     */
    private void initView(View inflate) {
        activity = getActivity();
        toplist_title = inflate.findViewById(R.id.toplist_title);
        toplist_look = inflate.findViewById(R.id.toplist_look);
        toplist_look.setOnClickListener(this);
        imageView = inflate.findViewById(R.id.imageView);
        toplist_text = inflate.findViewById(R.id.toplist_text);
        home_horlistview = inflate.findViewById(R.id.home_horlistview);
        lowerlist_title = inflate.findViewById(R.id.lowerlist_title);
        lowerlist_look = inflate.findViewById(R.id.lowerlist_look);
        lowerlist_look.setOnClickListener(this);
        imageView2 = inflate.findViewById(R.id.imageView2);
        lowerlist_text = inflate.findViewById(R.id.lowerlist_text);
        home_horlistview2 = inflate.findViewById(R.id.home_horlistview2);
        home_horlistview.setFocusable(false);
        home_horlistview2.setFocusable(false);
    }
    /**
     * Posts map to the home data service and, on code "00000", replaces both lists, notifies the
     * adapters and sets the section texts. The key=value& string is built only for the log line,
     * and the request itself sends the map. Being static, it writes to whichever views the latest
     * initView stored.
     */
    private static void startNetWork_Requset( Map<String,String> map) {
        StringBuffer sb=new StringBuffer();
        Iterator<Map.Entry<String,String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,String> entry=iterator.next();
            sb.append(entry.getKey()+"="+entry.getValue()+"&");
        }
        Log.e("homeurl",sb.toString());
        HttpFactory.createOK().post(Urls.HOME_DATA, map, new NetWorkCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                if (activity == null) {
                    return;
                }

                if (homeBean.getCode().equals("00000")){
                 // Both lists are cleared only on a success code, so an error answer leaves the
                 // earlier rows on screen.
                 listdata_top.clear();
                    listdata_lower.clear();
                    HomeBean.DataBean data = homeBean.getData();
                    HomeBean.DataBean.SmallRentalBean smallRental = data.getSmallRental();
                    HomeBean.DataBean.StraightRentBean straightRent = data.getStraightRent();
                    listdata_top.addAll(smallRental.getHouseList().getRows());
                    listdata_lower.addAll(straightRent.getHouseList().getRows());
                    // The adapters read the lists directly in getItemCount and onBindViewHolder,
                    // so they must be notified after every refill to match the new contents.
                    topListViewAdapter.notifyDataSetChanged();
                    lowerListViewAdapter.notifyDataSetChanged();
                        toplist_title.setText(smallRental.getTitlt());
                        toplist_text.setText(smallRental.getDescribe());
                        toplist_look.setText(smallRental.getButName());
                        lowerlist_title.setText(straightRent.getTitlt());
                        lowerlist_text.setText(straightRent.getDescribe());
                        lowerlist_look.setText(straightRent.getButName());
                    // A section with no rows hides its list, and one with rows shows it again,
                    // which undoes a hide left over from an earlier answer.
                    if (smallRental.getHouseList().getRows().size()==0){
                        home_horlistview.setVisibility(View.GONE);
                    }else {
                        home_horlistview.setVisibility(View.VISIBLE);
                    }

                    if (straightRent.getHouseList().getRows().size()==0){
                        home_horlistview2.setVisibility(View.GONE);
                    }else {
                        home_horlistview2.setVisibility(View.VISIBLE);
                    }
                    if (smallRental.getHouseList().getRows().size()==0&&straightRent.getHouseList().getRows().size()==0){
                    }
                }else {
                    // Other codes show the server's message and leave the lists and texts
                    // unchanged.
                    ToastUtil.showMessage(activity,homeBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (activity == null) {
                    return;
                }
                // Error and failure answers show two different string resources from the host
                // activity.
                ToastUtil.showMessage(activity,activity.getString(R.string.error));
            }

            @Override
            public void onFail(String netOff) {
                if (activity == null) {
                    return;
                }
                ToastUtil.showMessage(activity,activity.getString(R.string.error_service));
            }
        });
    }
//点击查看方法处理
    @Override
    public void onClick(View view) {
        // Both look buttons open SearchActivity with the city taken from the host's label; brand
        // is "0" from the top section's button and "1" from the lower one.
        TextView city_homeFragment = activity.findViewById(R.id.city_homeFragment);
        Intent startsearch = null;
        switch (view.getId()){
            case R.id.toplist_look:
                 startsearch = new Intent(activity, SearchActivity.class);
                startsearch.putExtra("brand", "0");
                startsearch.putExtra("city", city_homeFragment.getText().toString().trim());
                startActivity(startsearch);
                break;
            case R.id.lowerlist_look:
                 startsearch = new Intent(activity, SearchActivity.class);
                startsearch.putExtra("brand", "1");
                startsearch.putExtra("city", city_homeFragment.getText().toString().trim());
                startActivity(startsearch);
                break;
        }

    }
//当前横向适配器
    class TopListViewAdapter extends RecyclerView.Adapter<TopListViewAdapter.MyHolder> {

        /**
         * Rows come from listdata_top. Each holder inflates item_horlistview against the parent
         * without attaching it, as RecyclerView requires.
         */
        @Override
        public TopListViewAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_horlistview, parent,false);
            MyHolder holder = new MyHolder(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(TopListViewAdapter.MyHolder holder, int position) {
            // Binding reads listdata_top by position, so the list and the adapter's notified count
            // must match.
            HomeBean.DataBean.SmallRentalBean.HouseListBean.RowsBean rowsBean = listdata_top.get(position);
            holder.horlist_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(rowsBean.getHousePictureUrl()).asBitmap().placeholder(R.drawable.default_icon).into(holder.horlist_image);
            String title = rowsBean.getTitle();
            // Titles longer than 15 characters are cut to their first 15 with no ellipsis.
            // Example: a 20-character title shows characters 0 to 14, and one of exactly 15 is
            // shown whole.
            if (title.length()>15){
                String substring = title.substring(0, 15);
                holder.horlist_title.setText(substring);
            }else {
                holder.horlist_title.setText(title);
            }
            // The price text is the yuan sign, the rent price and a per-month suffix; for example,
            // 800 gives "¥ 800/ 月".
            holder.horlist_text.setText("¥ "+rowsBean.getRentPrice() + "/ 月");
            // The listener is set anew on each bind and captures this row, so a recycled holder
            // opens the details of the row it now shows; the id is sent as a string extra.
            holder.itemView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = rowsBean.getId();
                    Intent intent = new Intent(activity, DetailsActivity.class);
                    intent.putExtra("id", id + "");
                    activity.startActivity(intent);
                }
            });
            Log.e("mysize",listdata_top.size()+"");
        }
//总数连接适配器
        @Override
        public int getItemCount() {
            return listdata_top.size();
        }
        /**
         * Keeps the row root and its image, title and price views, so binding does not look them
         * up again.
         */
        public class MyHolder extends RecyclerView.ViewHolder{
            RoundImageView2 horlist_image;
            TextView horlist_title;
            TextView horlist_text;
            private View itemView1;

            public MyHolder(View itemView) {
                super(itemView);
                itemView1 = itemView;
                horlist_title = itemView.findViewById(R.id.horlist_title);
                horlist_text = itemView.findViewById(R.id.horlist_text);
                horlist_image = itemView.findViewById(R.id.horlist_image);
            }
        }
    }
/*
* 当前fragment中lower横向适配器
*
* */
    class LowerListViewAdapter extends RecyclerView.Adapter<LowerListViewAdapter.MyHolder> {

        /**
         * Works like the top adapter, but over listdata_lower and the straight-rent rows.
         */
        @Override
        public LowerListViewAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_horlistview, parent,false);
            MyHolder myHolder = new MyHolder(inflate);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(LowerListViewAdapter.MyHolder holder, int position) {
            HomeBean.DataBean.StraightRentBean.HouseListBeanX.RowsBeanX rowsBeanX = listdata_lower.get(position);
            holder.horlist_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(rowsBeanX.getHousePictureUrl()).asBitmap().placeholder(R.drawable.default_icon).into(holder.horlist_image);
            holder.horlist_text.setText("¥ "+rowsBeanX.getRentPrice() + "/ 月");
            String title = rowsBeanX.getTitle();
            // Same 15-character cut as in the top list.
            if (title.length()>15){
                String substring = title.substring(0, 15);
                holder.horlist_title.setText(substring);
            }else {
                holder.horlist_title.setText(title);
            }
            // As in the top list, each bind replaces the listener so the click opens the details
            // of the row currently bound.
            holder.itemView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = rowsBeanX.getId();
                    Intent intent = new Intent(activity, DetailsActivity.class);
                    intent.putExtra("id", id + "");
                    activity.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return listdata_lower.size();
        }
        public class MyHolder extends RecyclerView.ViewHolder{
            RoundImageView2 horlist_image;
            TextView horlist_title;
            TextView horlist_text;
            private View itemView1;

            public MyHolder(View itemView) {
                super(itemView);
                itemView1 = itemView;
                horlist_title = itemView.findViewById(R.id.horlist_title);
                horlist_text = itemView.findViewById(R.id.horlist_text);
                horlist_image = itemView.findViewById(R.id.horlist_image);
            }
        }
    }
    /**
     * Does nothing while no fragment view has set activity. With no "city" extra it queries a fixed
     * default city without a county. Otherwise it sends the city and county extras as given, and
     * the county is put in even when that extra is absent.
     */
    public static class CityReciver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String city = intent.getStringExtra("city");
            String county = intent.getStringExtra("county");
            if (activity!=null) {
                if (city == null) {
                    Map<String,String> map=new HashMap<>();
                    map.put("osType","1");
                    map.put("cityName","莱芜市");
                    startNetWork_Requset(map);
                } else {
                    Map<String,String> map=new HashMap<>();
                    map.put("osType","1");
                    map.put("cityName",city);
                    map.put("countyName",county);
                    startNetWork_Requset(map);
                }
            }
        }
    }
}
