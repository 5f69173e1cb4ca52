/*
 * Shows confirm-before-dialing popups over an Activity and, on confirmation, hands the phone
 * number to CallUtils.requestPermission. Each of the four public methods follows the same
 * sequence: take the content view's first child as an anchor, inflate a layout, size and show a
 * focusable PopupWindow, dim the host window to alpha 0.7, register a dismiss listener that
 * restores alpha 1, then fill the views and wire the cancel and confirm buttons. Both buttons end
 * in dismiss(), so the dismiss listener is the single place where the dimming is undone.
 */
package com.example.dzh.smalltown.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.view.GlideCircleTransform;

/**
 * Stateless holder of static helpers; each popup, its views and its listeners are local to one
 * call, so nothing is shared between calls.
 */
public class CallPhone {

    /**
     * Contact popup with an avatar and the phone prompt only: the name and text rows of
     * details_contact are set to empty strings.
     */
    public static void call(final Activity context, final String phoneNum, String headPic) {
        // The first child of android.R.id.content serves only as the view whose window token
        // showAtLocation needs; the popup is placed by gravity, not relative to this view.
        final View parent = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(context, R.layout.details_contact, null);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Sizes are in pixels: on a 1080x1920 screen the popup is 990 px wide, leaving 45 px per
        // side once centered, and 640 px tall.
        int popHeight = height / 3;
        final PopupWindow popWindow = new PopupWindow(popView, width - 90, popHeight);

        // Focusable so the popup receives key input such as Back.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        // Setting a non-null background drawable lets PopupWindow handle Back and outside-touch
        // dismissal itself; 0x30000000 is an ARGB translucent black.
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);

        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // Dims the whole host window after the popup is shown; the dismiss listener below reads
        // the window attributes again and sets alpha back to 1, so every dismiss path restores the
        // screen.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        // All six views are looked up in popView, not in the activity, because they belong to the
        // inflated details_contact layout.
        ImageView details_image_popup = (ImageView) popView.findViewById(R.id.details_image_popup);
        TextView details_name_popup = (TextView) popView.findViewById(R.id.details_name_popup);
        TextView details_text_popup = (TextView) popView.findViewById(R.id.details_text_popup);
        TextView details_phone_popup = (TextView) popView.findViewById(R.id.details_phone_popup);
        TextView details_no_popup = (TextView) popView.findViewById(R.id.details_no_popup);
        TextView details_ok_popup = (TextView) popView.findViewById(R.id.details_ok_popup);
        // Glide loads headPic asynchronously, crops it to a circle with GlideCircleTransform and
        // shows the headportrait drawable while loading.
        Glide.with(context).load(headPic).bitmapTransform(new GlideCircleTransform(context))
                .placeholder(R.drawable.headportrait)
                .into(details_image_popup);
        details_name_popup.setText("");
        details_text_popup.setText("");
        details_phone_popup.setText("确定拨打电话: " + phoneNum);

        details_no_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        details_ok_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is handed to CallUtils.requestPermission first; dismiss() then fires
                // the listener that undoes the dimming.
                CallUtils.requestPermission(phoneNum, context);
                popWindow.dismiss();
            }
        });
    }

    /**
     * Same popup as call(Activity, ...), but it also fills the name row and a labelled text row,
     * and loads image as the avatar.
     */
    public static void callDetails(final Activity activity, String image, final String phone, String name, String text) {
        final View parent = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(activity, R.layout.details_contact, null);

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        int popHeight = height / 3;
        final PopupWindow popWindow = new PopupWindow(popView, width - 90, popHeight);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);

        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        ImageView details_image_popup = (ImageView) popView.findViewById(R.id.details_image_popup);
        TextView details_name_popup = (TextView) popView.findViewById(R.id.details_name_popup);
        TextView details_text_popup = (TextView) popView.findViewById(R.id.details_text_popup);
        TextView details_phone_popup = (TextView) popView.findViewById(R.id.details_phone_popup);
        TextView details_no_popup = (TextView) popView.findViewById(R.id.details_no_popup);
        TextView details_ok_popup = (TextView) popView.findViewById(R.id.details_ok_popup);
        Glide.with(activity).load(image).bitmapTransform(new GlideCircleTransform(activity))
                .placeholder(R.drawable.headportrait)
                .into(details_image_popup);
        details_name_popup.setText(name);
        // text is shown after a fixed label prefix, while name above is set as it is.
        details_text_popup.setText("所属店铺: " + text);
        details_phone_popup.setText("确定拨打电话: " + phone);

        details_no_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        details_ok_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm path keeps the same order as in call: request with the number, then
                // dismiss.
                CallUtils.requestPermission(phone, activity);
                popWindow.dismiss();
            }
        });
    }

    /**
     * FragmentActivity overload that fills the name row but leaves the text row empty; its four
     * parameters keep it distinct from the three-parameter call(Activity, ...), even though a
     * FragmentActivity is also an Activity.
     */
    public static void call(final FragmentActivity context, final String phoneNum, String headPic, String name) {
        final View parent = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(context, R.layout.details_contact, null);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        int popHeight = height / 3;
        final PopupWindow popWindow = new PopupWindow(popView, width - 90, popHeight);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);

        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        ImageView details_image_popup = (ImageView) popView.findViewById(R.id.details_image_popup);
        TextView details_name_popup = (TextView) popView.findViewById(R.id.details_name_popup);
        TextView details_text_popup = (TextView) popView.findViewById(R.id.details_text_popup);
        TextView details_phone_popup = (TextView) popView.findViewById(R.id.details_phone_popup);
        TextView details_no_popup = (TextView) popView.findViewById(R.id.details_no_popup);
        TextView details_ok_popup = (TextView) popView.findViewById(R.id.details_ok_popup);

        Glide.with(context).load(headPic).bitmapTransform(new GlideCircleTransform(context))
                .placeholder(R.drawable.headportrait)
                .into(details_image_popup);
        details_name_popup.setText(name);
        details_text_popup.setText("");
        details_phone_popup.setText("确定拨打电话: " + phoneNum);

        details_no_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        details_ok_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallUtils.requestPermission(phoneNum, context);
                popWindow.dismiss();
            }
        });
    }

    /**
     * Simpler text-only prompt built from popup_public, with cancel and confirm buttons and no
     * avatar.
     */
    public static void callPhone(final Activity context, final String phone) {
        View parent = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(context, R.layout.popup_public, null);

        TextView popup_text = (TextView) popView.findViewById(R.id.popup_text);
        TextView popup_cancel = (TextView) popView.findViewById(R.id.popup_cancel);
        TextView popup_determine = (TextView) popView.findViewById(R.id.popup_determine);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        // Sized to the full screen in pixels, so the translucent background drawable spans the
        // whole display.
        final PopupWindow popWindow = new PopupWindow(popView, width, height);

        popWindow.setFocusable(true);
        // Unlike the details popups, this popup is set to be outside-touchable.
        popWindow.setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The dismiss listener fetches fresh attributes rather than reusing this lp, so the
        // restore does not depend on this reference.
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });

        // The number is shown inline in the prompt; confirm passes the same phone string to
        // CallUtils.
        popup_text.setText("确定要拨打电话:" + phone);
        popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();

            }
        });

        popup_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallUtils.requestPermission(phone, context);
                popWindow.dismiss();
            }
        });

    }
}
