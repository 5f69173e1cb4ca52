/*
 * Shows a full-width share sheet at the bottom of an activity and hands the chosen platform to the
 * Umeng ShareAction. It sends either a web card built from a house's ids, image, brand and title,
 * or plain link text. sharePopup and sharePopupLink set up the same popup and differ only in which
 * send method their rows call. The popup lives in the static popWindow, which share and shareLink
 * also dismiss, so both expect a popup to have been created first. While the popup is open, the
 * activity window's alpha is lowered to 0.7, and the dismiss listener sets it back to 1.
 */
package com.example.dzh.smalltown.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dzh.smalltown.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class Share_Utils {

    /**
     * Holds only the most recent popup. Opening another one replaces the reference, so later
     * dismiss calls reach the newest popup only.
     */
    private static PopupWindow popWindow;

    /**
     * img is the thumbnail source. userId and roomId become query values in the shared page URL,
     * and houseBrand and title form the description text.
     */
    public static void sharePopup(final Activity activity,final String img, final String userId,
                                  final String roomId, final String houseBrand, final String title) {
        //获取父布局
        View parent = ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        //加载弹出框的布局
        View popView = View.inflate(activity, R.layout.details_share, null);
        // Binding through the ViewHolder fills its fields from popView, so the listeners below can
        // reach the rows.
        ViewHolder viewHolder = new ViewHolder(popView);
        // Uses the screen width in pixels, so the sheet spans the whole display width while its
        // height follows its content.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        popWindow = new PopupWindow(popView,width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.Search_PopupWindowAnimation);

        //获取焦点
        popWindow.setFocusable(true);
        //popwindow外部不可触摸
        popWindow.setOutsideTouchable(false);
        //设置popupwindow显示的背景
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        //设置位置
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Resize mode lets the window shrink when a soft keyboard appears, instead of the keyboard
        // covering the sheet.
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Dims the activity beneath the popup by lowering the whole window's alpha. The dismiss
        // listener below must set it back to 1.
        WindowManager.LayoutParams lp= activity.getWindow().getAttributes();
        lp.alpha=0.7f;
        activity.getWindow().setAttributes(lp);

        //添加移出监听
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal (a share row, the cancel row or the back key), so the
                // window is never left dimmed.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

        // Each share row sends through share with its own platform and then dismisses. share has
        // already dismissed the popup before this dismiss line runs.
        viewHolder.shareWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(activity, SHARE_MEDIA.WEIXIN, img, userId, roomId,houseBrand, title);
                popWindow.dismiss();
            }
        });

        viewHolder.shareWXPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, img, userId, roomId,houseBrand, title);
                popWindow.dismiss();
            }
        });
        viewHolder.shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(activity, SHARE_MEDIA.QQ, img, userId, roomId,houseBrand, title);
                popWindow.dismiss();
            }
        });

        viewHolder.shareQQKJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(activity, SHARE_MEDIA.QZONE, img, userId, roomId,houseBrand, title);
                popWindow.dismiss();
            }
        });
        // Cancel only dismisses, which still runs the alpha restore in the dismiss listener.
        viewHolder.shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }

    /**
     * Builds one web card for the platform: a thumbnail from img, a detail-page URL with
     * houseId=roomId, userId=userId and type=0, and the description houseBrand + ":" + title. Only
     * the card title differs by platform.
     */
    public static void share(Activity activity, SHARE_MEDIA platform, String img, String userId, String roomId, String houseBrand, String title){
        // For WEIXIN_CIRCLE the title is also the brand and title pair. For example, houseBrand
        // "A" and title "B" give "A:B". Every other platform gets a fixed Chinese title.
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            UMImage thumbwx_wb = new UMImage(activity, img);

            // String concatenation appends a null roomId or userId as the text null.
            UMWeb webwx_wb = new UMWeb("http://detail.host.example/detail.html?houseId=" + roomId + "&userId=" + userId + "&type=0");
            webwx_wb.setTitle(houseBrand + ":" + title);
            webwx_wb.setThumb(thumbwx_wb);
            webwx_wb.setDescription(houseBrand + ":" + title);
            new ShareAction(activity).setPlatform(platform).withMedia(webwx_wb).share();
        } else {
            UMImage thumbwx_wb = new UMImage(activity, img);
            UMWeb webwx_wb = new UMWeb("http://detail.host.example/detail.html?houseId=" + roomId + "&userId=" + userId + "&type=0");
            webwx_wb.setTitle("小城租房这个房子不错");
            webwx_wb.setThumb(thumbwx_wb);
            webwx_wb.setDescription(houseBrand + ":" + title);
            new ShareAction(activity).setPlatform(platform).withMedia(webwx_wb).share();
        }
        // Closes the popup stored by the last sharePopup or sharePopupLink call. popWindow is
        // dereferenced without a check, so one of those must have run first.
        popWindow.dismiss();
    }

    /**
     * Shows the same sheet as sharePopup, but each row passes link unchanged to shareLink as plain
     * text, so no image, title or URL is built.
     */
    public static void sharePopupLink(final Activity activity,final String link) {
        //获取父布局
        View parent = ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        //加载弹出框的布局
        View popView = View.inflate(activity, R.layout.details_share, null);
        final ViewHolder viewHolder = new ViewHolder(popView);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        popWindow = new PopupWindow(popView,width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.Search_PopupWindowAnimation);

        //获取焦点
        popWindow.setFocusable(true);
        //popwindow外部不可触摸
        popWindow.setOutsideTouchable(false);
        //设置popupwindow显示的背景
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        //设置位置
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Applies the same 0.7 dimming as sharePopup, which only the dismiss listener below
        // undoes.
        WindowManager.LayoutParams lp= activity.getWindow().getAttributes();
        lp.alpha=0.7f;
        activity.getWindow().setAttributes(lp);

        //添加移出监听
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

        // These rows go through shareLink with their platform, and shareLink closes the popup
        // before this dismiss runs.
        viewHolder.shareWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLink(activity, SHARE_MEDIA.WEIXIN, link);
                popWindow.dismiss();
            }
        });

        viewHolder.shareWXPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLink(activity, SHARE_MEDIA.WEIXIN_CIRCLE, link);
                popWindow.dismiss();
            }
        });
        viewHolder.shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLink(activity, SHARE_MEDIA.QQ, link);
                popWindow.dismiss();
            }
        });

        viewHolder.shareQQKJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLink(activity, SHARE_MEDIA.QZONE, link);
                popWindow.dismiss();
            }
        });
        viewHolder.shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }

    /**
     * Sends link as the text body only, then dismisses the shared popWindow, which must therefore
     * have been created by an earlier popup call.
     */
    public static void shareLink(Activity activity, SHARE_MEDIA platform, String link){
        new ShareAction(activity).setPlatform(platform).withText(link).share();
        popWindow.dismiss();
    }

    /**
     * Views from R.layout.details_share; only the four WX, WXPYQ, QQ and QQKJ rows and the cancel
     * row get listeners in this file.
     */
    static class ViewHolder {
        @BindView(R.id.share_WX_icon)
        ImageView shareWXIcon;
        @BindView(R.id.share_WX)
        AutoRelativeLayout shareWX;
        @BindView(R.id.share_WXPYQ_icon)
        ImageView shareWXPYQIcon;
        @BindView(R.id.share_WXPYQ)
        AutoRelativeLayout shareWXPYQ;
        @BindView(R.id.share_QQ_icon)
        ImageView shareQQIcon;
        @BindView(R.id.share_QQ)
        AutoRelativeLayout shareQQ;
        @BindView(R.id.share_QQKJ_icon)
        ImageView shareQQKJIcon;
        @BindView(R.id.share_QQKJ)
        AutoRelativeLayout shareQQKJ;
        @BindView(R.id.share_WB_icon)
        ImageView shareWBIcon;
        @BindView(R.id.share_WB)
        AutoRelativeLayout shareWB;
        @BindView(R.id.share_cancel)
        AutoLinearLayout shareCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
