/*
 * Holds a two-part request payload: a DataArea with the MSISDN and a request type, and a MetaInfo
 * with consumer name, login number and transaction ID, each reached through plain getters and
 * setters on the outer bean. Both parts start null and nothing here creates them, so a caller must
 * build and set each one before its fields can be read.
 */
package com.zalmevex.promotersdk.app.vo;

public class MitraAppRequestBean {
    private DataArea dataArea;
    private MetaInfo metaInfo;


    public DataArea getDataArea() {
        return dataArea;
    }

    public MetaInfo getMetaInfo() {
        return metaInfo;
    }

    public void setDataArea(DataArea dataArea) {
        this.dataArea = dataArea;
    }

    public void setMetaInfo(MetaInfo metaInfo) {
        this.metaInfo = metaInfo;
    }


    /**
     * A non-static inner class, so Java code outside this bean creates it through an enclosing
     * instance, as in bean.new MetaInfo().
     */
    public class MetaInfo{
        private String consumerName;
        private String loginNumber;
        private String transactionID;

        public String getConsumerName() {
            return consumerName;
        }

        public String getLoginNumber() {
            return loginNumber;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public void setConsumerName(String consumerName) {
            this.consumerName = consumerName;
        }

        public void setLoginNumber(String loginNumber) {
            this.loginNumber = loginNumber;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }
    }

    /**
     * Also a non-static inner class; its two fields keep capital first letters, so anything that
     * maps fields by name sees MSISDN and RequestType as written.
     */
    public class DataArea{
       private String MSISDN;
        private String RequestType;

       public String getMSISDN() {
            return MSISDN;
        }

        public String getRequestType() {
            return RequestType;
        }

        public void setMSISDN(String MSISDN) {
            this.MSISDN = MSISDN;
        }

        public void setRequestType(String requestType) {
            RequestType = requestType;
        }
    }
}
