/*
 * Response envelope that holds a DetailViewAttendanceBody together with a code and a description.
 * Its toString embeds the body's own toString.
 */
package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.FieldFormatter;

import java.io.Serializable;

public class DetailViewAttendanceVO implements Serializable{

	private DetailViewAttendanceBody body;

	private String code;

	private String description;

	public DetailViewAttendanceBody getBody ()
	{
		return body;
	}

	public void setBody (DetailViewAttendanceBody body)
	{
		this.body = body;
	}

	public String getCode ()
	{
		return code;
	}

	public void setCode (String code)
	{
		this.code = code;
	}

	public String getDescription ()
	{
		return description;
	}

	public void setDescription (String description)
	{
		this.description = description;
	}

	/**
	 * Builds "ClassPojo [body = …, description = …, code = " and passes it with code and "]" to
	 * FieldFormatter.appendAndBuild. The body is appended through its toString, so a null body
	 * appears as null.
	 */
	@Override
	public String toString()
	{
		return FieldFormatter.appendAndBuild(new StringBuilder("ClassPojo [body = ")
				.append(body).append(", description = ").append(description).append(", code = "), code, "]");
	}
}
