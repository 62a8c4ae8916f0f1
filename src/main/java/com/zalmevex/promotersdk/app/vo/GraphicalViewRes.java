/*
 * Carries a code, a description and a list of chart bodies, each holding a user id, KPI name,
 * slot, divider and day-count strings plus a list of day-wise unit entries, and lets both levels
 * travel through an Android Parcel. Each level writes its fields in writeToParcel and reads them
 * back in its Parcel constructor in exactly the same order, so adding or moving a field means
 * changing both places together. Both classes have only Parcel constructors, so instances are
 * built from a Parcel.
 */
package com.zalmevex.promotersdk.app.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Getter Setters
 * 
 */
public class GraphicalViewRes implements Parcelable {

	String code, description;
	ArrayList<GraphicalBody> body;

	public static class GraphicalBody implements Parcelable {

		String userId, kpiName, maxUnitSlot, maxUnitDivider, noOfDays;
		ArrayList<UnitDayWise> unitDayWise;

		/**
		 * Reads userId, kpiName, maxUnitDivider, maxUnitSlot, noOfDays, then the list; divider
		 * comes before slot here and in writeToParcel, unlike the field declaration, and both must
		 * keep the same sequence.
		 */
		public GraphicalBody(Parcel sourceData) {
			userId = sourceData.readString();
			kpiName = sourceData.readString();
			maxUnitDivider = sourceData.readString();
			maxUnitSlot = sourceData.readString();
			noOfDays = sourceData.readString();
			// Pairs with writeList in writeToParcel; a list written as null is read back as null.
			unitDayWise = sourceData.readArrayList(null);
		}

		/**
		 * Returns 0 because no field holds a file descriptor.
		 */
		@Override
		public int describeContents() {

			return 0;
		}

		public String getKpiName() {
			return kpiName;
		}

		public String getMaxUnitDivider() {
			return maxUnitDivider;
		}

		public String getMaxUnitSlot() {
			return maxUnitSlot;
		}

		public String getNoOfDays() {
			return noOfDays;
		}

		public ArrayList<UnitDayWise> getUnitDayWise() {
			return unitDayWise;
		}

		public String getUserId() {
			return userId;
		}

		public void setKpiName(String kpiName) {
			this.kpiName = kpiName;
		}

		public void setMaxUnitDivider(String maxUnitDivider) {
			this.maxUnitDivider = maxUnitDivider;
		}

		public void setMaxUnitSlot(String maxUnitSlot) {
			this.maxUnitSlot = maxUnitSlot;
		}

		public void setNoOfDays(String noOfDays) {
			this.noOfDays = noOfDays;
		}

		public void setUnitDayWise(ArrayList<UnitDayWise> unitDayWise) {
			this.unitDayWise = unitDayWise;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(userId);
			dest.writeString(kpiName);
			dest.writeString(maxUnitDivider);
			dest.writeString(maxUnitSlot);
			dest.writeString(noOfDays);
			// writeList writes each element together with a type tag, which readArrayList uses to
			// rebuild it.
			dest.writeList(unitDayWise);
		}

		/**
		 * The framework calls this to rebuild bodies, including the ones inside the outer list.
		 */
		public static Parcelable.Creator<GraphicalBody> CREATOR = new Parcelable.Creator<GraphicalBody>() {

			@Override
			public GraphicalBody createFromParcel(Parcel source) {

				return new GraphicalBody(source);
			}

			@Override
			public GraphicalBody[] newArray(int size) {

				return new GraphicalBody[size];
			}

		};
	}

	public GraphicalViewRes(Parcel sourceData) {
		code = sourceData.readString();
		description = sourceData.readString();
		// The loader passed here is used to find the class of each Parcelable element written by
		// writeList.
		body = sourceData.readArrayList(GraphicalBody.class.getClassLoader());
	}

	public ArrayList<GraphicalBody> getBody() {
		return body;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public void setBody(ArrayList<GraphicalBody> body) {
		this.body = body;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	/**
	 * Same order as the constructor reads: code, description, then the body list.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(description);
		dest.writeList(body);
	}

	public static Parcelable.Creator<GraphicalViewRes> CREATOR = new Parcelable.Creator<GraphicalViewRes>() {

		@Override
		public GraphicalViewRes createFromParcel(Parcel source) {

			return new GraphicalViewRes(source);
		}

		@Override
		public GraphicalViewRes[] newArray(int size) {

			return new GraphicalViewRes[size];
		}

	};

}
