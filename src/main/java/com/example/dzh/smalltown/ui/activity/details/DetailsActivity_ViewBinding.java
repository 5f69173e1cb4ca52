/*
 * Connects DetailsActivity's view fields to the views in its content and sends taps on 73 of them
 * to the activity's single onClick(View). The constructor first looks up and casts every field
 * view, failing at bind time if an id is missing or has the wrong type. It then attaches a
 * debouncing listener to each clickable view and keeps that view in a private field. unbind
 * reverses both steps: it nulls the activity's fields, detaches and drops every listener view, and
 * clears target, so it may be called only once per binding.
 */
package com.example.dzh.smalltown.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.view.FolderTextView;
import com.example.dzh.smalltown.view.MyScrollView;
import com.example.dzh.smalltown.view.RoundImageView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds this activity's views and routes clicks on every id listed in @OnClick to onClick.
 * unbind releases them.
 */
public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
  /**
   * The bound activity; set in the constructor and nulled at the end of unbind, which treats null
   * as the already-cleared state.
   */
  protected T target;

  /**
   * Views that carry click listeners are kept so unbind can detach them.
   */
  private View view2131624349;

  /**
   * Holds details_networkerror for unbind.
   */
  private View view2131624354;

  /**
   * Holds vr_icon; the activity's own field for it is vrIcon.
   */
  private View view2131624283;

  /**
   * Holds details_share for unbind.
   */
  private View view2131624285;

  /**
   * Holds details_name for unbind.
   */
  private View view2131624286;

  /**
   * Holds details_price for unbind.
   */
  private View view2131624287;

  /**
   * Holds collection_icon for unbind.
   */
  private View view2131624284;

  /**
   * Holds details_lebelone for unbind.
   */
  private View view2131624288;

  /**
   * Holds details_lebeltwo for unbind.
   */
  private View view2131624289;

  /**
   * Holds details_lebelthree for unbind.
   */
  private View view2131624291;

  /**
   * Holds details_lebelfour for unbind.
   */
  private View view2131624292;

  /**
   * Holds details_lebelfive for unbind.
   */
  private View view2131624293;

  /**
   * Holds details_roommeasure for unbind.
   */
  private View view2131624294;

  /**
   * Holds details_roomstyle for unbind.
   */
  private View view2131624295;

  /**
   * Holds details_roomlayer for unbind.
   */
  private View view2131624296;

  /**
   * Holds details_roomdirection for unbind.
   */
  private View view2131624297;

  /**
   * Holds details_roomposition for unbind.
   */
  private View view2131624299;

  /**
   * Holds textView7 for unbind.
   */
  private View view2131624300;

  /**
   * Holds look_room_information for unbind.
   */
  private View view2131624301;

  /**
   * Holds details_location for unbind.
   */
  private View view2131624298;

  /**
   * Holds details_roommessager_icon for unbind.
   */
  private View view2131624303;

  /**
   * Holds details_room_renovation for unbind.
   */
  private View view2131624304;

  /**
   * Holds details_roommessager for unbind.
   */
  private View view2131624302;

  /**
   * Holds details_room_heating for unbind.
   */
  private View view2131624305;

  /**
   * Holds details_room_elevator for unbind.
   */
  private View view2131624306;

  /**
   * Holds details_room_carport for unbind.
   */
  private View view2131624307;

  /**
   * Holds details_room_equipment for unbind.
   */
  private View view2131624308;

  /**
   * Holds details_room_introduce_text for unbind.
   */
  private View view2131624310;

  /**
   * Holds look_room_configure for unbind.
   */
  private View view2131624311;

  /**
   * Holds details_room_equipment_icon for unbind.
   */
  private View view2131624309;

  /**
   * Holds configure_one, the first slot's container.
   */
  private View view2131624313;

  /**
   * Holds details_configure_imageone for unbind.
   */
  private View view2131624314;

  /**
   * Holds imageView4 for unbind.
   */
  private View view2131624312;

  /**
   * Holds configure_two, the second slot's container.
   */
  private View view2131624316;

  /**
   * Holds details_configure_imagetwo for unbind.
   */
  private View view2131624317;

  /**
   * Holds details_configure_texteone for unbind.
   */
  private View view2131624315;

  /**
   * Holds configure_three, the third slot's container.
   */
  private View view2131624319;

  /**
   * Holds details_configure_imagethree for unbind.
   */
  private View view2131624320;

  /**
   * Holds details_configure_textetwo for unbind.
   */
  private View view2131624318;

  /**
   * Holds configure_four, the fourth slot's container.
   */
  private View view2131624322;

  /**
   * Holds details_configure_imagefour for unbind.
   */
  private View view2131624323;

  /**
   * Holds details_configure_textethree for unbind.
   */
  private View view2131624321;

  /**
   * Holds configure_five, the fifth slot's container.
   */
  private View view2131624325;

  /**
   * Holds details_configure_imagefive for unbind.
   */
  private View view2131624326;

  /**
   * Holds details_configure_textefour for unbind.
   */
  private View view2131624324;

  /**
   * Holds configure_six, the sixth slot's container.
   */
  private View view2131624328;

  /**
   * Holds details_configure_imagesix for unbind.
   */
  private View view2131624329;

  /**
   * Holds details_configure_textefive for unbind.
   */
  private View view2131624327;

  /**
   * Holds details_configure_textsiz for unbind.
   */
  private View view2131624330;

  /**
   * Holds details_community_messager for unbind.
   */
  private View view2131624331;

  /**
   * Holds details_community_messager_icon for unbind.
   */
  private View view2131624332;

  /**
   * Holds build_time for unbind.
   */
  private View view2131624334;

  /**
   * Holds community_name for unbind.
   */
  private View view2131624333;

  /**
   * Holds build_type for unbind.
   */
  private View view2131624335;

  /**
   * Holds green_area for unbind.
   */
  private View view2131624336;

  /**
   * Holds look_pay_type for unbind.
   */
  private View view2131624337;

  /**
   * Holds details_payment for unbind.
   */
  private View view2131624338;

  /**
   * Holds details_payment_icon for unbind.
   */
  private View view2131624339;

  /**
   * Holds house_server for unbind.
   */
  private View view2131624340;

  /**
   * Holds imageView5 for unbind.
   */
  private View view2131624341;

  /**
   * Holds details_steward_icon for unbind.
   */
  private View view2131624342;

  /**
   * Holds details_steward_name for unbind.
   */
  private View view2131624343;

  /**
   * Holds details_return for unbind.
   */
  private View view2131624282;

  /**
   * Holds details_steward_shopname for unbind.
   */
  private View view2131624344;

  /**
   * Holds details_contact for unbind.
   */
  private View view2131624345;

  /**
   * Holds details_contact_button for unbind.
   */
  private View view2131624346;

  /**
   * Holds details_sign_button for unbind.
   */
  private View view2131624347;

  /**
   * Holds details_head for unbind.
   */
  private View view2131624348;

  /**
   * Holds vr_icon2; the activity's own field for it is vrIcon2.
   */
  private View view2131624351;

  /**
   * Holds collection_icon2 for unbind.
   */
  private View view2131624352;

  /**
   * Holds detail_head_share for unbind.
   */
  private View view2131624353;

  /**
   * Holds details_head_title, which has no activity field, so this is the binding's only reference
   * to it.
   */
  private View view2131624350;

  /**
   * Holds details_layout for unbind.
   */
  private View view2131624281;

  @UiThread
  public DetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each result is copied into its own field before the next
    // lookup overwrites this variable.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source, and its cast checks the declared type. A layout change that drops or
    // retypes a view therefore fails here at bind time rather than at first use.
    target.details_networkerror = Utils.findRequiredViewAsType(source, R.id.details_networkerror, "field 'details_networkerror'", AutoLinearLayout.class);
    target.details_roomposition = Utils.findRequiredViewAsType(source, R.id.details_roomposition, "field 'details_roomposition'", TextView.class);
    target.details_roommeasure = Utils.findRequiredViewAsType(source, R.id.details_roommeasure, "field 'details_roommeasure'", TextView.class);
    target.details_roomstyle = Utils.findRequiredViewAsType(source, R.id.details_roomstyle, "field 'details_roomstyle'", TextView.class);
    target.details_roomlayer = Utils.findRequiredViewAsType(source, R.id.details_roomlayer, "field 'details_roomlayer'", TextView.class);
    target.details_roomdirection = Utils.findRequiredViewAsType(source, R.id.details_roomdirection, "field 'details_roomdirection'", TextView.class);
    target.details_room_renovation = Utils.findRequiredViewAsType(source, R.id.details_room_renovation, "field 'details_room_renovation'", TextView.class);
    target.details_room_equipment = Utils.findRequiredViewAsType(source, R.id.details_room_equipment, "field 'details_room_equipment'", TextView.class);
    target.details_room_equipment_icon = Utils.findRequiredViewAsType(source, R.id.details_room_equipment_icon, "field 'details_room_equipment_icon'", ImageView.class);
    target.details_room_elevator = Utils.findRequiredViewAsType(source, R.id.details_room_elevator, "field 'details_room_elevator'", TextView.class);
    target.details_room_carport = Utils.findRequiredViewAsType(source, R.id.details_room_carport, "field 'details_room_carport'", TextView.class);
    target.details_room_heating = Utils.findRequiredViewAsType(source, R.id.details_room_heating, "field 'details_room_heating'", TextView.class);
    target.details_room_introduce_text = Utils.findRequiredViewAsType(source, R.id.details_room_introduce_text, "field 'details_room_introduce_text'", TextView.class);
    // details_room_introduce is cast to the project's FolderTextView, so the layout element must
    // be that class or a subclass of it.
    target.details_room_introduce = Utils.findRequiredViewAsType(source, R.id.details_room_introduce, "field 'details_room_introduce'", FolderTextView.class);
    // configure_one to configure_six are the containers of six slots whose images and texts are
    // bound next; all three parts of every slot also get click listeners below.
    target.configure_one = Utils.findRequiredViewAsType(source, R.id.configure_one, "field 'configure_one'", AutoRelativeLayout.class);
    target.configure_two = Utils.findRequiredViewAsType(source, R.id.configure_two, "field 'configure_two'", AutoRelativeLayout.class);
    target.configure_three = Utils.findRequiredViewAsType(source, R.id.configure_three, "field 'configure_three'", AutoRelativeLayout.class);
    target.configure_four = Utils.findRequiredViewAsType(source, R.id.configure_four, "field 'configure_four'", AutoRelativeLayout.class);
    target.configure_five = Utils.findRequiredViewAsType(source, R.id.configure_five, "field 'configure_five'", AutoRelativeLayout.class);
    target.configure_six = Utils.findRequiredViewAsType(source, R.id.configure_six, "field 'configure_six'", AutoRelativeLayout.class);
    target.details_configure_imageone = Utils.findRequiredViewAsType(source, R.id.details_configure_imageone, "field 'details_configure_imageone'", ImageView.class);
    target.details_configure_texteone = Utils.findRequiredViewAsType(source, R.id.details_configure_texteone, "field 'details_configure_texteone'", TextView.class);
    target.details_configure_imagetwo = Utils.findRequiredViewAsType(source, R.id.details_configure_imagetwo, "field 'details_configure_imagetwo'", ImageView.class);
    target.details_configure_textetwo = Utils.findRequiredViewAsType(source, R.id.details_configure_textetwo, "field 'details_configure_textetwo'", TextView.class);
    target.details_configure_imagethree = Utils.findRequiredViewAsType(source, R.id.details_configure_imagethree, "field 'details_configure_imagethree'", ImageView.class);
    target.details_configure_textethree = Utils.findRequiredViewAsType(source, R.id.details_configure_textethree, "field 'details_configure_textethree'", TextView.class);
    target.details_configure_imagefour = Utils.findRequiredViewAsType(source, R.id.details_configure_imagefour, "field 'details_configure_imagefour'", ImageView.class);
    target.details_configure_textefour = Utils.findRequiredViewAsType(source, R.id.details_configure_textefour, "field 'details_configure_textefour'", TextView.class);
    target.details_configure_imagefive = Utils.findRequiredViewAsType(source, R.id.details_configure_imagefive, "field 'details_configure_imagefive'", ImageView.class);
    target.details_configure_textefive = Utils.findRequiredViewAsType(source, R.id.details_configure_textefive, "field 'details_configure_textefive'", TextView.class);
    target.details_configure_imagesix = Utils.findRequiredViewAsType(source, R.id.details_configure_imagesix, "field 'details_configure_imagesix'", ImageView.class);
    target.details_configure_textsiz = Utils.findRequiredViewAsType(source, R.id.details_configure_textsiz, "field 'details_configure_textsiz'", TextView.class);
    target.details_community_messager_icon = Utils.findRequiredViewAsType(source, R.id.details_community_messager_icon, "field 'details_community_messager_icon'", ImageView.class);
    target.community_name = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'community_name'", TextView.class);
    target.build_time = Utils.findRequiredViewAsType(source, R.id.build_time, "field 'build_time'", TextView.class);
    target.build_type = Utils.findRequiredViewAsType(source, R.id.build_type, "field 'build_type'", TextView.class);
    target.green_area = Utils.findRequiredViewAsType(source, R.id.green_area, "field 'green_area'", TextView.class);
    target.details_community_messager = Utils.findRequiredViewAsType(source, R.id.details_community_messager, "field 'details_community_messager'", AutoRelativeLayout.class);
    // details_steward_icon is cast to the project's RoundImageView, so a plain ImageView in the
    // layout would fail this cast.
    target.details_steward_icon = Utils.findRequiredViewAsType(source, R.id.details_steward_icon, "field 'details_steward_icon'", RoundImageView.class);
    target.details_steward_name = Utils.findRequiredViewAsType(source, R.id.details_steward_name, "field 'details_steward_name'", TextView.class);
    target.details_payment_icon = Utils.findRequiredViewAsType(source, R.id.details_payment_icon, "field 'details_payment_icon'", ImageView.class);
    target.details_contact = Utils.findRequiredViewAsType(source, R.id.details_contact, "field 'details_contact'", TextView.class);
    target.house_server = Utils.findRequiredViewAsType(source, R.id.house_server, "field 'house_server'", AutoLinearLayout.class);
    // details_scroll is bound as a field only; like details_banner further down, it never gets a
    // click listener here.
    target.details_scroll = Utils.findRequiredViewAsType(source, R.id.details_scroll, "field 'details_scroll'", MyScrollView.class);
    target.details_sign_button = Utils.findRequiredViewAsType(source, R.id.details_sign_button, "field 'details_sign_button'", Button.class);
    target.details_return = Utils.findRequiredViewAsType(source, R.id.details_return, "field 'details_return'", ImageView.class);
    target.details_share = Utils.findRequiredViewAsType(source, R.id.details_share, "field 'details_share'", ImageView.class);
    // The quoted name in the failure message is the Java field vrIcon, while the lookup uses the
    // id vr_icon; renaming either side means changing this line.
    target.vrIcon = Utils.findRequiredViewAsType(source, R.id.vr_icon, "field 'vrIcon'", ImageView.class);
    target.vrIcon2 = Utils.findRequiredViewAsType(source, R.id.vr_icon2, "field 'vrIcon2'", ImageView.class);
    target.collection_icon = Utils.findRequiredViewAsType(source, R.id.collection_icon, "field 'collection_icon'", ImageView.class);
    target.collection_icon2 = Utils.findRequiredViewAsType(source, R.id.collection_icon2, "field 'collection_icon2'", ImageView.class);
    target.details_steward_shopname = Utils.findRequiredViewAsType(source, R.id.details_steward_shopname, "field 'details_steward_shopname'", TextView.class);
    target.look_room_configure = Utils.findRequiredViewAsType(source, R.id.look_room_configure, "field 'look_room_configure'", AutoRelativeLayout.class);
    target.details_layout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'details_layout'", AutoRelativeLayout.class);
    target.details_contact_button = Utils.findRequiredViewAsType(source, R.id.details_contact_button, "field 'details_contact_button'", Button.class);
    target.details_payment = Utils.findRequiredViewAsType(source, R.id.details_payment, "field 'details_payment'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.details_head = Utils.findRequiredViewAsType(source, R.id.details_head, "field 'details_head'", AutoRelativeLayout.class);
    target.details_head_return = Utils.findRequiredViewAsType(source, R.id.details_head_return, "field 'details_head_return'", ImageView.class);
    target.detail_head_share = Utils.findRequiredViewAsType(source, R.id.detail_head_share, "field 'detail_head_share'", ImageView.class);
    target.details_roommessager = Utils.findRequiredViewAsType(source, R.id.details_roommessager, "field 'details_roommessager'", TextView.class);
    target.details_roommessager_icon = Utils.findRequiredViewAsType(source, R.id.details_roommessager_icon, "field 'details_roommessager_icon'", ImageView.class);
    target.look_room_information = Utils.findRequiredViewAsType(source, R.id.look_room_information, "field 'look_room_information'", AutoRelativeLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.details_location = Utils.findRequiredViewAsType(source, R.id.details_location, "field 'details_location'", AutoRelativeLayout.class);
    // details_banner comes from the com.youth.banner library; it is only stored, and the activity
    // sets it up.
    target.details_banner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'details_banner'", Banner.class);
    target.details_name = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'details_name'", TextView.class);
    target.details_price = Utils.findRequiredViewAsType(source, R.id.details_price, "field 'details_price'", TextView.class);
    target.look_pay_type = Utils.findRequiredViewAsType(source, R.id.look_pay_type, "field 'look_pay_type'", AutoRelativeLayout.class);
    target.details_lebelone = Utils.findRequiredViewAsType(source, R.id.details_lebelone, "field 'details_lebelone'", TextView.class);
    target.details_lebeltwo = Utils.findRequiredViewAsType(source, R.id.details_lebeltwo, "field 'details_lebeltwo'", TextView.class);
    target.details_lebelthree = Utils.findRequiredViewAsType(source, R.id.details_lebelthree, "field 'details_lebelthree'", TextView.class);
    target.details_lebelfour = Utils.findRequiredViewAsType(source, R.id.details_lebelfour, "field 'details_lebelfour'", TextView.class);
    target.details_lebelfive = Utils.findRequiredViewAsType(source, R.id.details_lebelfive, "field 'details_lebelfive'", TextView.class);
    // Listeners are attached only after every field is bound, so a missing field view throws
    // before any listener exists. This second lookup of details_head_return returns the same view
    // already stored in the activity's field.
    view = Utils.findRequiredView(source, R.id.details_head_return, "method 'onClick'");
    view2131624349 = view;
    // Each anonymous listener captures the constructor's final target parameter, not this.target,
    // so it keeps the activity reachable until unbind detaches it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the activity's onClick must branch on p0.getId(); all 73
        // listeners reach this same method.
        target.onClick(p0);
      }
    });
    // The details_networkerror layout is routed through onClick like any other tappable view.
    view = Utils.findRequiredView(source, R.id.details_networkerror, "method 'onClick'");
    view2131624354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vr_icon and vr_icon2 get separate listeners; the activity can tell them apart only by id.
    view = Utils.findRequiredView(source, R.id.vr_icon, "method 'onClick'");
    view2131624283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_share and detail_head_share are distinct views, each with its own listener.
    view = Utils.findRequiredView(source, R.id.details_share, "method 'onClick'");
    view2131624285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_name and details_price are the TextViews bound above; here they also get listeners.
    view = Utils.findRequiredView(source, R.id.details_name, "method 'onClick'");
    view2131624286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_price, "method 'onClick'");
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // collection_icon and collection_icon2 are separate views, and both report to onClick.
    view = Utils.findRequiredView(source, R.id.collection_icon, "method 'onClick'");
    view2131624284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five details_lebel views are wired one by one in field order.
    view = Utils.findRequiredView(source, R.id.details_lebelone, "method 'onClick'");
    view2131624288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_lebeltwo, "method 'onClick'");
    view2131624289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_lebelthree, "method 'onClick'");
    view2131624291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_lebelfour, "method 'onClick'");
    view2131624292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_lebelfive, "method 'onClick'");
    view2131624293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The room-info rows from here to details_room_introduce_text each get their own listener, so
    // a tap on any label reaches onClick with that label's id.
    view = Utils.findRequiredView(source, R.id.details_roommeasure, "method 'onClick'");
    view2131624294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_roomstyle, "method 'onClick'");
    view2131624295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_roomlayer, "method 'onClick'");
    view2131624296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_roomdirection, "method 'onClick'");
    view2131624297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_roomposition is wired after details_roomdirection though its field was bound first;
    // every listener is independent, so the order does not matter.
    view = Utils.findRequiredView(source, R.id.details_roomposition, "method 'onClick'");
    view2131624299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView7, "method 'onClick'");
    view2131624300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // look_room_information is a container, and its children bound above also have listeners of
    // their own.
    view = Utils.findRequiredView(source, R.id.look_room_information, "method 'onClick'");
    view2131624301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_location is clickable only as this container; it has no inner view bound in this
    // class.
    view = Utils.findRequiredView(source, R.id.details_location, "method 'onClick'");
    view2131624298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the details_roommessager text and its icon are wired, so the activity must handle both
    // ids the same way if they should act alike.
    view = Utils.findRequiredView(source, R.id.details_roommessager_icon, "method 'onClick'");
    view2131624303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_room_renovation, "method 'onClick'");
    view2131624304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_roommessager, "method 'onClick'");
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_room_heating, "method 'onClick'");
    view2131624305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_room_elevator, "method 'onClick'");
    view2131624306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_room_carport, "method 'onClick'");
    view2131624307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_room_equipment and details_room_equipment_icon are wired apart, with
    // look_room_configure between them.
    view = Utils.findRequiredView(source, R.id.details_room_equipment, "method 'onClick'");
    view2131624308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_room_introduce_text, "method 'onClick'");
    view2131624310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // look_room_configure is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.look_room_configure, "method 'onClick'");
    view2131624311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_room_equipment_icon, "method 'onClick'");
    view2131624309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Wiring interleaves the configure slots: after slot one's container and image comes
    // imageView4, and each later slot's text is wired after the next slot's image, for example
    // texteone right after imagetwo.
    view = Utils.findRequiredView(source, R.id.configure_one, "method 'onClick'");
    view2131624313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_imageone, "method 'onClick'");
    view2131624314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView4, "method 'onClick'");
    view2131624312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.configure_two, "method 'onClick'");
    view2131624316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_imagetwo, "method 'onClick'");
    view2131624317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_texteone, "method 'onClick'");
    view2131624315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.configure_three, "method 'onClick'");
    view2131624319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_imagethree, "method 'onClick'");
    view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_textetwo, "method 'onClick'");
    view2131624318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.configure_four, "method 'onClick'");
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_imagefour, "method 'onClick'");
    view2131624323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_textethree, "method 'onClick'");
    view2131624321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.configure_five, "method 'onClick'");
    view2131624325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_imagefive, "method 'onClick'");
    view2131624326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_textefour, "method 'onClick'");
    view2131624324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.configure_six, "method 'onClick'");
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_imagesix, "method 'onClick'");
    view2131624329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_configure_textefive, "method 'onClick'");
    view2131624327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_configure_textsiz is the sixth slot's text and the last configure view to be wired.
    view = Utils.findRequiredView(source, R.id.details_configure_textsiz, "method 'onClick'");
    view2131624330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The community container, its icon and its four text views all report to onClick under their
    // own ids.
    view = Utils.findRequiredView(source, R.id.details_community_messager, "method 'onClick'");
    view2131624331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_community_messager_icon, "method 'onClick'");
    view2131624332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // build_time is wired before community_name; since listeners are independent, this swap has no
    // effect.
    view = Utils.findRequiredView(source, R.id.build_time, "method 'onClick'");
    view2131624334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_name, "method 'onClick'");
    view2131624333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.build_type, "method 'onClick'");
    view2131624335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.green_area, "method 'onClick'");
    view2131624336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // look_pay_type, details_payment and details_payment_icon each reach onClick with a different
    // id.
    view = Utils.findRequiredView(source, R.id.look_pay_type, "method 'onClick'");
    view2131624337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_payment, "method 'onClick'");
    view2131624338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_payment_icon, "method 'onClick'");
    view2131624339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // house_server and imageView5 are wired one after the other.
    view = Utils.findRequiredView(source, R.id.house_server, "method 'onClick'");
    view2131624340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "method 'onClick'");
    view2131624341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The steward icon, name and shopname are wired separately, with details_return wired between
    // name and shopname.
    view = Utils.findRequiredView(source, R.id.details_steward_icon, "method 'onClick'");
    view2131624342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_steward_name, "method 'onClick'");
    view2131624343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_return and details_head_return are different views, and both are clickable.
    view = Utils.findRequiredView(source, R.id.details_return, "method 'onClick'");
    view2131624282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_steward_shopname, "method 'onClick'");
    view2131624344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_contact and details_contact_button have separate listeners.
    view = Utils.findRequiredView(source, R.id.details_contact, "method 'onClick'");
    view2131624345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_contact_button, "method 'onClick'");
    view2131624346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_sign_button is a Button field that routes through the same onClick as the others.
    view = Utils.findRequiredView(source, R.id.details_sign_button, "method 'onClick'");
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The details_head container is clickable itself, besides the header icons bound in this
    // class.
    view = Utils.findRequiredView(source, R.id.details_head, "method 'onClick'");
    view2131624348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vr_icon2, "method 'onClick'");
    view2131624351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_icon2, "method 'onClick'");
    view2131624352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_head_share, "method 'onClick'");
    view2131624353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_head_title is looked up only here; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.details_head_title, "method 'onClick'");
    view2131624350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // details_layout is the last view wired and is also bound as a field above.
    view = Utils.findRequiredView(source, R.id.details_layout, "method 'onClick'");
    view2131624281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field writes below run even though this.target is nulled only at the
    // end.
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views; any use of them after
    // unbinding throws NullPointerException.
    target.details_networkerror = null;
    target.details_roomposition = null;
    target.details_roommeasure = null;
    target.details_roomstyle = null;
    target.details_roomlayer = null;
    target.details_roomdirection = null;
    target.details_room_renovation = null;
    target.details_room_equipment = null;
    target.details_room_equipment_icon = null;
    target.details_room_elevator = null;
    target.details_room_carport = null;
    target.details_room_heating = null;
    target.details_room_introduce_text = null;
    target.details_room_introduce = null;
    target.configure_one = null;
    target.configure_two = null;
    target.configure_three = null;
    target.configure_four = null;
    target.configure_five = null;
    target.configure_six = null;
    target.details_configure_imageone = null;
    target.details_configure_texteone = null;
    target.details_configure_imagetwo = null;
    target.details_configure_textetwo = null;
    target.details_configure_imagethree = null;
    target.details_configure_textethree = null;
    target.details_configure_imagefour = null;
    target.details_configure_textefour = null;
    target.details_configure_imagefive = null;
    target.details_configure_textefive = null;
    target.details_configure_imagesix = null;
    target.details_configure_textsiz = null;
    target.details_community_messager_icon = null;
    target.community_name = null;
    target.build_time = null;
    target.build_type = null;
    target.green_area = null;
    target.details_community_messager = null;
    target.details_steward_icon = null;
    target.details_steward_name = null;
    target.details_payment_icon = null;
    target.details_contact = null;
    target.house_server = null;
    // details_scroll and details_banner are nulled here even though they never had listeners.
    target.details_scroll = null;
    target.details_sign_button = null;
    target.details_return = null;
    target.details_share = null;
    target.vrIcon = null;
    target.vrIcon2 = null;
    target.collection_icon = null;
    target.collection_icon2 = null;
    target.details_steward_shopname = null;
    target.look_room_configure = null;
    target.details_layout = null;
    target.details_contact_button = null;
    target.details_payment = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.details_head = null;
    target.details_head_return = null;
    target.detail_head_share = null;
    target.details_roommessager = null;
    target.details_roommessager_icon = null;
    target.look_room_information = null;
    target.textView7 = null;
    target.details_location = null;
    target.details_banner = null;
    target.details_name = null;
    target.details_price = null;
    target.look_pay_type = null;
    target.details_lebelone = null;
    target.details_lebeltwo = null;
    target.details_lebelthree = null;
    target.details_lebelfour = null;
    target.details_lebelfive = null;

    // Each listener view is detached before its field is nulled; setOnClickListener(null) cuts the
    // view's link to the anonymous listener and, through it, to target. The pairs follow the
    // constructor's order.
    view2131624349.setOnClickListener(null);
    view2131624349 = null;
    view2131624354.setOnClickListener(null);
    view2131624354 = null;
    view2131624283.setOnClickListener(null);
    view2131624283 = null;
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
    view2131624286.setOnClickListener(null);
    view2131624286 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624284.setOnClickListener(null);
    view2131624284 = null;
    view2131624288.setOnClickListener(null);
    view2131624288 = null;
    view2131624289.setOnClickListener(null);
    view2131624289 = null;
    view2131624291.setOnClickListener(null);
    view2131624291 = null;
    view2131624292.setOnClickListener(null);
    view2131624292 = null;
    view2131624293.setOnClickListener(null);
    view2131624293 = null;
    view2131624294.setOnClickListener(null);
    view2131624294 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
    view2131624296.setOnClickListener(null);
    view2131624296 = null;
    view2131624297.setOnClickListener(null);
    view2131624297 = null;
    view2131624299.setOnClickListener(null);
    view2131624299 = null;
    view2131624300.setOnClickListener(null);
    view2131624300 = null;
    view2131624301.setOnClickListener(null);
    view2131624301 = null;
    view2131624298.setOnClickListener(null);
    view2131624298 = null;
    view2131624303.setOnClickListener(null);
    view2131624303 = null;
    view2131624304.setOnClickListener(null);
    view2131624304 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624305.setOnClickListener(null);
    view2131624305 = null;
    view2131624306.setOnClickListener(null);
    view2131624306 = null;
    view2131624307.setOnClickListener(null);
    view2131624307 = null;
    view2131624308.setOnClickListener(null);
    view2131624308 = null;
    view2131624310.setOnClickListener(null);
    view2131624310 = null;
    view2131624311.setOnClickListener(null);
    view2131624311 = null;
    view2131624309.setOnClickListener(null);
    view2131624309 = null;
    view2131624313.setOnClickListener(null);
    view2131624313 = null;
    view2131624314.setOnClickListener(null);
    view2131624314 = null;
    view2131624312.setOnClickListener(null);
    view2131624312 = null;
    view2131624316.setOnClickListener(null);
    view2131624316 = null;
    view2131624317.setOnClickListener(null);
    view2131624317 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624319.setOnClickListener(null);
    view2131624319 = null;
    view2131624320.setOnClickListener(null);
    view2131624320 = null;
    view2131624318.setOnClickListener(null);
    view2131624318 = null;
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624323.setOnClickListener(null);
    view2131624323 = null;
    view2131624321.setOnClickListener(null);
    view2131624321 = null;
    view2131624325.setOnClickListener(null);
    view2131624325 = null;
    view2131624326.setOnClickListener(null);
    view2131624326 = null;
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
    view2131624329.setOnClickListener(null);
    view2131624329 = null;
    view2131624327.setOnClickListener(null);
    view2131624327 = null;
    view2131624330.setOnClickListener(null);
    view2131624330 = null;
    view2131624331.setOnClickListener(null);
    view2131624331 = null;
    view2131624332.setOnClickListener(null);
    view2131624332 = null;
    view2131624334.setOnClickListener(null);
    view2131624334 = null;
    view2131624333.setOnClickListener(null);
    view2131624333 = null;
    view2131624335.setOnClickListener(null);
    view2131624335 = null;
    view2131624336.setOnClickListener(null);
    view2131624336 = null;
    view2131624337.setOnClickListener(null);
    view2131624337 = null;
    view2131624338.setOnClickListener(null);
    view2131624338 = null;
    view2131624339.setOnClickListener(null);
    view2131624339 = null;
    view2131624340.setOnClickListener(null);
    view2131624340 = null;
    view2131624341.setOnClickListener(null);
    view2131624341 = null;
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624343.setOnClickListener(null);
    view2131624343 = null;
    view2131624282.setOnClickListener(null);
    view2131624282 = null;
    view2131624344.setOnClickListener(null);
    view2131624344 = null;
    view2131624345.setOnClickListener(null);
    view2131624345 = null;
    view2131624346.setOnClickListener(null);
    view2131624346 = null;
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624348.setOnClickListener(null);
    view2131624348 = null;
    view2131624351.setOnClickListener(null);
    view2131624351 = null;
    view2131624352.setOnClickListener(null);
    view2131624352 = null;
    view2131624353.setOnClickListener(null);
    view2131624353 = null;
    // details_head_title is released here; it had no activity field to null above.
    view2131624350.setOnClickListener(null);
    view2131624350 = null;
    view2131624281.setOnClickListener(null);
    view2131624281 = null;

    // Cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
