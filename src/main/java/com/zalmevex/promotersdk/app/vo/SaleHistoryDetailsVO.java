/*
 * Serializable bean holding one number's sale history: its msisdn, its operator type and a list of
 * AcquisitionDetailsVO entries.
 */
package com.zalmevex.promotersdk.app.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class SaleHistoryDetailsVO implements Serializable {

	String msisdn;
	String operatorType;
	/**
	 * Serializing this object also writes every element of the list, so serialization succeeds
	 * only while each AcquisitionDetailsVO is itself Serializable.
	 */
	ArrayList<AcquisitionDetailsVO> acquisitionDetails;

	public ArrayList<AcquisitionDetailsVO> getAcquisitionDetails() {
		return acquisitionDetails;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getOperatorType() {
		return operatorType;
	}

	public void setAcquisitionDetails(
			ArrayList<AcquisitionDetailsVO> acquisitionDetails) {
		this.acquisitionDetails = acquisitionDetails;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setOperatorType(String operatorType) {
		this.operatorType = operatorType;
	}

	/**
	 * Concatenates all three fields; the list prints through ArrayList.toString, so each entry's
	 * own toString appears inside brackets.
	 */
	@Override
	public String toString() {
		return "SaleHistoryDetailsVO{" +
				"msisdn='" + msisdn + '\'' +
				", operatorType='" + operatorType + '\'' +
				", acquisitionDetails=" + acquisitionDetails +
				'}';
	}
}
