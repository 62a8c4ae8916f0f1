/*
 * Models a response with a Result block of transaction fields, a Status block with a code and a
 * message, and a numeric sale acquisition ID. getResult and getStatus build an empty inner object
 * on first access when none is set, so callers can read or fill those fields without a null check.
 */
package com.zalmevex.promotersdk.app.vo;

public class MitraAppResponseBean {

    private Result result;
    /**
     * Primitive long, so an unset ID reads as 0 rather than null.
     */
    private long saleAcquisitionId;
    private Status status;

    /**
     * Lazily creates the block on first read; new Result() here binds the inner object to this
     * bean. Calling setResult(null) and then this getter yields a fresh empty Result, never null.
     */
    public Result getResult() {
        if(result==null){
            result = new Result();
        }
        return result;
    }

    public long getSaleAcquisitionId() {
        return saleAcquisitionId;
    }

    /**
     * Same lazy rule as getResult: a missing or nulled Status is replaced by an empty one whose
     * code and message are null.
     */
    public Status getStatus() {
        if(status == null){
            status = new Status();
        }
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setSaleAcquisitionId(long saleAcquisitionId) {
        this.saleAcquisitionId = saleAcquisitionId;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * All fields are package-private Strings, amounts included, so values are kept exactly as
     * supplied with no numeric parsing; each stays null until set.
     */
    public class Result{
        String cafNumber ;
        String chillarAmount ;
        String chillarTxnID ;
        String loopingAmount ;
        String loopingTxnID ;
        String MSISDN;
        String rechargeAmount ;
        String rechargeTxnID ;

        public String getCafNumber() {
            return cafNumber;
        }

        public String getChillarAmount() {
            return chillarAmount;
        }

        public String getChillarTxnID() {
            return chillarTxnID;
        }

        public String getLoopingAmount() {
            return loopingAmount;
        }

        public String getLoopingTxnID() {
            return loopingTxnID;
        }

        public String getMSISDN() {
            return MSISDN;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public String getRechargeTxnID() {
            return rechargeTxnID;
        }

        public void setCafNumber(String cafNumber) {
            this.cafNumber = cafNumber;
        }

        public void setChillarAmount(String chillarAmount) {
            this.chillarAmount = chillarAmount;
        }

        public void setChillarTxnID(String chillarTxnID) {
            this.chillarTxnID = chillarTxnID;
        }

        public void setLoopingAmount(String loopingAmount) {
            this.loopingAmount = loopingAmount;
        }

        public void setLoopingTxnID(String loopingTxnID) {
            this.loopingTxnID = loopingTxnID;
        }

        public void setMSISDN(String MSISDN) {
            this.MSISDN = MSISDN;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setRechargeTxnID(String rechargeTxnID) {
            this.rechargeTxnID = rechargeTxnID;
        }
    }


    /**
     * Code and message are both plain Strings, so any test of success has to compare the code
     * text.
     */
    public class Status{
        String statusCode;
        String statusMessage;

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }
    }
}
