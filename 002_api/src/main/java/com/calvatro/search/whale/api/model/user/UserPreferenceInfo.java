/*
 * Holds one user's preference values as plain strings, a week, a period, a category label and a
 * brand label, identified by userId.
 */
package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;

public class UserPreferenceInfo implements Serializable{

	private Long userId;
	/**
	 * Stored as a String with no format check, so any parsing or validation happens in callers.
	 */
	private String preferWeek;
	private String preferPeriod;
	/**
	 * A single String per user, unlike the Preference lists in PreferenceInfo; when no value was
	 * set, it stays null.
	 */
	private String categoryLabel;
	private String brandLabel;
	
	
	
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getPreferWeek() {
		return preferWeek;
	}
	public void setPreferWeek(String preferWeek) {
		this.preferWeek = preferWeek;
	}
	public String getPreferPeriod() {
		return preferPeriod;
	}
	public void setPreferPeriod(String preferPeriod) {
		this.preferPeriod = preferPeriod;
	}
	public String getCategoryLabel() {
		return categoryLabel;
	}
	public void setCategoryLabel(String categoryLabel) {
		this.categoryLabel = categoryLabel;
	}
	public String getBrandLabel() {
		return brandLabel;
	}
	public void setBrandLabel(String brandLabel) {
		this.brandLabel = brandLabel;
	}
}
