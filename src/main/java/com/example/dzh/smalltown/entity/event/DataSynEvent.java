/*
 * Immutable event carrying one int type, set in the constructor and posted through EventBus to
 * subscribers such as MainActivity.
 */
package com.example.dzh.smalltown.entity.event;

/**
 * EventBus 事件：type 告诉主页面要切到哪里（21 查看订单，23 逾期）
 */
public class DataSynEvent {
    private int type;

    public DataSynEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
