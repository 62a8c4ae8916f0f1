/*
 * Groups string constants for request types, step outcome messages, request/response keys and
 * status values; as interface fields they are implicitly public, static and final, so any class
 * can read them directly.
 */
package com.zalmevex.promotersdk.app.vo;

public interface MitraAppConstants {
     String  PROMOTER_CONSUMER_NAME = "PROMOTER";
     /**
      * Request type values; comparisons with String.equals are case-sensitive, so "mnp" would not
      * match REQUEST_TYPE_MNP.
      */
     String  REQUEST_TYPE_MNP = "MNP";
     String  REQUEST_TYPE_REVERFICATION = "REVERIFICATION";
     String  REQUEST_TYPE_NEW = "NEW";
     String  REQUEST_TYPE_RECHARGE = "RECHARGE";
     String STEP_ACQUISITION_SUCCESS = "Acquisition has been successful";
     String STEP_RECHARGE_SUCCESS = "Recharge Completed.";
     String STEP_RECHARGE_LOPPING_SUCCESS = "Looping Recharge Completed.";
     String STEP_RECHARGE_CHILLAR_SUCCESS = "Chillar Recharge Completed.";
     String STEP_RECHARGE_CANCELLED = "Recharge Cancelled.";
     String STEP_CUSTOMER_KYC_CANCELLED = "Customer KYC failed.";
     String STEP_AGENT_KYC_CANCELLED = "Agent KYC failed.";
     String STEP_CUSTOMER_AUTH_CANCELLED = "Customer AUTH failed.";
     /**
      * Same text as STEP_AGENT_KYC_CANCELLED, so code that compares the message text cannot tell
      * the two apart.
      */
     String STEP_SUBMIT_ERROR = "Agent KYC failed.";
     String MITRA_REQUEST = "MITRA_REQUEST";
     String MITRA_RESPONSE_RESULT = "MITRA_RESPONSE_RESULT";
     String MITRA_RESPONSE_STATUS = "MITRA_RESPONSE_STATUS";
     String MITRA_RESPONSE_STATUS_SUCCESS = "SUCCESS";
     String MITRA_RESPONSE_STATUS_FAILURE = "FAILURE";
}
