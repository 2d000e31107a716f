/*
 * Models an order lookup result as three nested levels: a header with a success flag and order
 * text, a list of RowsBean lines, and a list of DeliveryListBean entries for each line. All three
 * classes use Java Serializable rather than Parcel, so the whole tree is serialized by walking the
 * fields and lists. Every property has a plain getter and setter that store and return references
 * as given, with no copying or validation.
 */
package com.biz.crm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding or removing a field changes that value, and copies serialized before the
 * change no longer deserialize.
 */
public class OrderHeaderBean implements Serializable {
    
    /**
     * order : string
     * rows : [{"orderNo":0,"acctCode":0,"onlyFlag":"string","destCode":"string","sapBaseCode":"string","vprodLineId":"string","vprodLineName":"string","prodId":"string","prodCode":"string","prodName":"string","transportMethod":"string","transportCompany":"string","hasTransported":"string","qty":0,"deliveryList":[{"goodsNo":"string","outboundTime":"string","goodTime":"string","goodsFactory":"string","goodsQty":"string","factoryDis":"string","goodsTime":"string","goodToMoneyT":"string","goodGS":"string"}]}]
     */
    private boolean success;
    private String order;
    /**
     * Each element must be Serializable for the header to serialize, and RowsBean is. The List
     * implementation passed to setRows must itself be Serializable too.
     */
    private List<RowsBean> rows;

    /**
     * Boolean properties use the is- prefix, so bean-style tools see this as the property success.
     * It is false until set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this object.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested and Serializable, so it serializes inside the header's rows list without
     * carrying an outer instance.
     */
    public static class RowsBean implements Serializable {

        /**
         * orderNo : 0
         * crmLineNo : 100023-20-01
         * acctCode : 0
         * onlyFlag : string
         * destCode : string
         * sapBaseCode : string
         * vprodLineId : string
         * vprodLineName : string
         * prodId : string
         * prodCode : string
         * prodName : string
         * transportMethod : string
         * transportCompany : string
         * hasTransported : string
         * qty : 0
         * deliveryList : [{"goodsNo":"string","outboundTime":"string","goodTime":"string","goodsFactory":"string","goodsQty":"string","factoryDis":"string","goodsTime":"string","goodToMoneyT":"string","goodGS":"string"}]
         */

        private String orderNo;
        /**
         * statusTrans and transNumStr do not appear in the sample above. Like the other text
         * fields, they are plain strings that stay null until set.
         */
        private String statusTrans;
        private String acctCode;
        private String onlyFlag;
        private String destCode;
        private String sapBaseCode;
        private String vprodLineId;
        private String vprodLineName;
        private String prodId;
        private String prodCode;
        private String prodName;
        private String transportMethod;
        private String transportCompany;
        private String hasTransported;
        /**
         * The only numeric field on a line. As a primitive it defaults to 0 and cannot be null, so
         * a missing quantity cannot be told apart from zero.
         */
        private int qty;
        /**
         * The deliveries for this line. The list is null until set, so callers iterating it must
         * check for null first.
         */
        private List<DeliveryListBean> deliveryList;
        /**
         * Holds values such as the sample 100023-20-01 as opaque text; nothing here splits or
         * validates it.
         */
        private String crmLineNo;
        private String transNumStr;

        public String getCrmLineNo() {
            return crmLineNo;
        }

        public void setCrmLineNo(String crmLineNo) {
            this.crmLineNo = crmLineNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatusTrans() {
            return statusTrans;
        }

        public void setStatusTrans(String statusTrans) {
            this.statusTrans = statusTrans;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAcctCode() {
            return acctCode;
        }

        public void setAcctCode(String acctCode) {
            this.acctCode = acctCode;
        }

        public String getOnlyFlag() {
            return onlyFlag;
        }

        public void setOnlyFlag(String onlyFlag) {
            this.onlyFlag = onlyFlag;
        }

        public String getDestCode() {
            return destCode;
        }

        public void setDestCode(String destCode) {
            this.destCode = destCode;
        }

        public String getSapBaseCode() {
            return sapBaseCode;
        }

        public void setSapBaseCode(String sapBaseCode) {
            this.sapBaseCode = sapBaseCode;
        }

        public String getVprodLineId() {
            return vprodLineId;
        }

        public void setVprodLineId(String vprodLineId) {
            this.vprodLineId = vprodLineId;
        }

        public String getVprodLineName() {
            return vprodLineName;
        }

        public void setVprodLineName(String vprodLineName) {
            this.vprodLineName = vprodLineName;
        }

        public String getProdId() {
            return prodId;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public String getProdCode() {
            return prodCode;
        }

        public void setProdCode(String prodCode) {
            this.prodCode = prodCode;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public String getTransportMethod() {
            return transportMethod;
        }

        public void setTransportMethod(String transportMethod) {
            this.transportMethod = transportMethod;
        }

        public String getTransportCompany() {
            return transportCompany;
        }

        public void setTransportCompany(String transportCompany) {
            this.transportCompany = transportCompany;
        }

        public String getHasTransported() {
            return hasTransported;
        }

        public void setHasTransported(String hasTransported) {
            this.hasTransported = hasTransported;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        /**
         * Returns the live list reference, so edits through it change this line.
         */
        public List<DeliveryListBean> getDeliveryList() {
            return deliveryList;
        }

        /**
         * Stores the given reference as is; the list must be Serializable for the line to
         * serialize.
         */
        public void setDeliveryList(List<DeliveryListBean> deliveryList) {
            this.deliveryList = deliveryList;
        }

        public String getTransNumStr() {
            return transNumStr;
        }

        public void setTransNumStr(String transNumStr) {
            this.transNumStr = transNumStr;
        }

        /**
         * Static nested and Serializable, so delivery entries serialize inside a line's
         * deliveryList.
         */
        public static class DeliveryListBean implements Serializable {
            /**
             * goodsNo : string
             * outboundTime : string
             * goodTime : string
             * goodsFactory : string
             * goodsQty : string
             * factoryDis : string
             * goodsTime : string
             * goodToMoneyT : string
             * goodGS : string
             */

            private String goodsNo;
            /**
             * Times are kept as strings; no format is enforced or parsed in this class.
             */
            private String outboundTime;
            private String goodTime;
            private String goodsFactory;
            /**
             * Quantity is text here, unlike RowsBean.qty, so comparing deliveries against the line
             * quantity needs parsing first.
             */
            private String goodsQty;
            private String factoryDis;
            private String goodsTime;
            private String goodToMoneyT;
            private String goodGS;

            public String getGoodsNo() {
                return goodsNo;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }

            public String getOutboundTime() {
                return outboundTime;
            }

            public void setOutboundTime(String outboundTime) {
                this.outboundTime = outboundTime;
            }

            public String getGoodTime() {
                return goodTime;
            }

            public void setGoodTime(String goodTime) {
                this.goodTime = goodTime;
            }

            public String getGoodsFactory() {
                return goodsFactory;
            }

            public void setGoodsFactory(String goodsFactory) {
                this.goodsFactory = goodsFactory;
            }

            public String getGoodsQty() {
                return goodsQty;
            }

            public void setGoodsQty(String goodsQty) {
                this.goodsQty = goodsQty;
            }

            public String getFactoryDis() {
                return factoryDis;
            }

            public void setFactoryDis(String factoryDis) {
                this.factoryDis = factoryDis;
            }

            public String getGoodsTime() {
                return goodsTime;
            }

            public void setGoodsTime(String goodsTime) {
                this.goodsTime = goodsTime;
            }

            public String getGoodToMoneyT() {
                return goodToMoneyT;
            }

            public void setGoodToMoneyT(String goodToMoneyT) {
                this.goodToMoneyT = goodToMoneyT;
            }

            public String getGoodGS() {
                return goodGS;
            }

            public void setGoodGS(String goodGS) {
                this.goodGS = goodGS;
            }
        }
    }
}
