/*
 * Holds one promoted-app record as plain fields, with a getter and a setter for each and no other
 * logic.
 */
package com.Garbemex.database;

public class PromotedApps {
	/**
	 * Setters store values unchecked; until set, the int fields read 0 and the String fields read
	 * null.
	 */
	private int id;
	
	private String app_name;
	
   private String image_path;
	
	private String package_name;
	
	private String app_type;
	
	private int app_priority;
	
	private int status;
	
	private String more_apps_link;
	
	

	public String getMore_apps_link() {
		return more_apps_link;
	}

	public void setMore_apps_link(String more_apps_link) {
		this.more_apps_link = more_apps_link;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getApp_priority() {
		return app_priority;
	}

	public void setApp_priority(int app_priority) {
		this.app_priority = app_priority;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getImage_path() {
		return image_path;
	}

	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}

	public String getPackage_name() {
		return package_name;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public String getApp_type() {
		return app_type;
	}

	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}


}
