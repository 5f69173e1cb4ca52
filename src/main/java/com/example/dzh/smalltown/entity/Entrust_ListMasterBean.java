/*
 * Mirrors the landlord-entrust list response as code, msg and a page of rows. Each row and its
 * progress records implement Serializable, so a row can be put in a Bundle. The outer response and
 * DataBean do not implement it and cannot be passed that way.
 */
package com.example.dzh.smalltown.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 房东委托列表返回
 */
public class Entrust_ListMasterBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 一页委托
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * 一条委托；可序列化，列表页把它放进 Bundle 交给详情页
         */
        public static class RowsBean implements Serializable {
            private String communityName;
            private String createTime;
            private String userName;
            /**
             * userPhoneNum travels with the row when the row is serialized into a Bundle.
             */
            private String userPhoneNum;
            private String remarks;
            /**
             * Java serialization writes every object reachable from a row, which is why
             * EntrustScheduleBean also implements Serializable. The List object held here must
             * also be a serializable implementation, or writing the row throws
             * NotSerializableException.
             */
            private List<EntrustScheduleBean> entrustSchedule;

            public String getCommunityName() {
                return communityName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhoneNum() {
                return userPhoneNum;
            }

            public String getRemarks() {
                return remarks;
            }

            public List<EntrustScheduleBean> getEntrustSchedule() {
                return entrustSchedule;
            }

            /**
             * 委托进度的一条记录
             */
            public static class EntrustScheduleBean implements Serializable {
                /**
                 * operationTime and operation are text, shown or compared as received.
                 */
                private String operationTime;
                private String operation;

                public String getOperationTime() {
                    return operationTime;
                }

                public String getOperation() {
                    return operation;
                }
            }
        }
    }
}
