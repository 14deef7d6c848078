/*
 * Holds the app's settings as plain fields with getters and setters that store and return values
 * unchanged, with no checks, so null or any string is kept as given. SettingDataManger builds one
 * from shared preferences and writes eight of its string fields back. favname and the five Arabic
 * font fields are not among the values it saves or loads.
 */
package com.Garbemex.ratesessions;

public class AppSetting {
	
	private String showdialog;
	private String rateAnswered;
	private String languageSetting;
	/**
	 * Read back with a default of "close"; DropDown tracks its menu with the same "open" and
	 * "close" strings.
	 */
	private String OpenClosed;
	private String setListfor;
	private String BoysLetter;
	/**
	 * When loaded from preferences it defaults to "A", just like BoysLetter, though it is stored
	 * under key "B".
	 */
	private String GirlsLetter;
	public String getBoysLetter() {
		return BoysLetter;
	}
	public void setBoysLetter(String boysLetter) {
		BoysLetter = boysLetter;
	}
	public String getGirlsLetter() {
		return GirlsLetter;
	}
	public void setGirlsLetter(String girlsLetter) {
		GirlsLetter = girlsLetter;
	}
	private String favname;
	
	public String getFavname() {
		return favname;
	}
	public void setFavname(String favname) {
		this.favname = favname;
	}
	public String getSetListfor() {
		return setListfor;
	}
	public void setSetListfor(String setListfor) {
		this.setListfor = setListfor;
	}
	public String getOpenClosed() {
		return OpenClosed;
	}
	public void setOpenClosed(String openClosed) {
		OpenClosed = openClosed;
	}
	public String getLanguageSetting() {
		return languageSetting;
	}
	public void setLanguageSetting(String languageSetting) {
		this.languageSetting = languageSetting;
	}
	public String getShowdialog() {
		return showdialog;
	}
	public void setShowdialog(String showdialog) {
		this.showdialog = showdialog;
	}
	public String getRateAnswered() {
		return rateAnswered;
	}
	public void setRateAnswered(String rateAnswered) {
		this.rateAnswered = rateAnswered;
	}

	/**
	 * Saved under the "Default-Font" key; when that key is absent, SettingDataManger fills it from
	 * the default_font string resource.
	 */
	private String checkedvalue;
	public String getCheckedvalue() {
		return checkedvalue;
	}
	public void setCheckedvalue(String checkedvalue) {
		this.checkedvalue = checkedvalue;
	}
	private String arabicFontStyle;
	private String arabicFontStyleName;
	private String arabicFontColorName;
	private String arabicFontColor;
	/**
	 * The only int setting, so a new instance starts it at 0 rather than null.
	 */
	private int arabicFont;
	
	public String getArabicFontStyle() {
		return arabicFontStyle;
	}
	public void setArabicFontStyle(String arabicFontStyle) {
		this.arabicFontStyle = arabicFontStyle;
	}
	public String getArabicFontStyleName() {
		return arabicFontStyleName;
	}
	public void setArabicFontStyleName(String arabicFontStyleName) {
		this.arabicFontStyleName = arabicFontStyleName;
	}
	public String getArabicFontColorName() {
		return arabicFontColorName;
	}
	public void setArabicFontColorName(String arabicFontColorName) {
		this.arabicFontColorName = arabicFontColorName;
	}
	public String getArabicFontColor() {
		return arabicFontColor;
	}
	public void setArabicFontColor(String arabicFontColor) {
		this.arabicFontColor = arabicFontColor;
	}
	public int getArabicFont() {
		return arabicFont;
	}
	public void setArabicFont(int arabicFont) {
		this.arabicFont = arabicFont;
	}
	

}
