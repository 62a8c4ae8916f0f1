/*
 * Holds one named performance KPI with two scores, all kept as strings exactly as received; each
 * private field pairs with a plain getter and setter, and nothing is computed here.
 */
package com.zalmevex.promotersdk.app.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MPSPerformanceKPIList{
   	@Expose
	@SerializedName("firstRechargeScore")
	private String firstRechargeScore;
	@Expose
	@SerializedName("performanceKPIName")
	private String performanceKPIName;
	@Expose
	@SerializedName("rechargeScore")
	private String rechargeScore;

 	public String getFirstRechargeScore(){
		return this.firstRechargeScore;
	}
	public void setFirstRechargeScore(String firstRechargeScore){
		this.firstRechargeScore = firstRechargeScore;
	}
 	public String getPerformanceKPIName(){
		return this.performanceKPIName;
	}
	public void setPerformanceKPIName(String performanceKPIName){
		this.performanceKPIName = performanceKPIName;
	}
 	public String getRechargeScore(){
		return this.rechargeScore;
	}
	public void setRechargeScore(String rechargeScore){
		this.rechargeScore = rechargeScore;
	}
}
