/*
 * Maps a status code string to a Chinese label on a TextView. The codes "00", "0", "1" and "2"
 * each set fixed text, and any other code leaves the text unchanged.
 */
package com.example.dzh.smalltown.utils;

import android.widget.TextView;

public class StatusUtils {
    public static void setPropertyDeliveryStatus(String status, TextView propertyDeliveryStatus) {
        // status must be non-null, because equals is called on it.
        if(status.equals("00")){
            propertyDeliveryStatus.setText("待填写");
        }else if(status.equals("0")){
            propertyDeliveryStatus.setText("待确认");
        }else if(status.equals("1")){
            propertyDeliveryStatus.setText("已驳回");
        }else if(status.equals("2")){
            propertyDeliveryStatus.setText("查看");
        }
    }

}
