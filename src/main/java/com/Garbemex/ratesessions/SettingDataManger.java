/*
 * Saves and loads app settings and three list positions in private Android shared preferences.
 * storeAppSetting and getAppSetting pair eight AppSetting fields with fixed keys in one file, and
 * getAppSetting substitutes a default for each key not yet saved. Each position has its own file,
 * written and read by a matching set/get pair.
 */
package com.Garbemex.ratesessions;

import android.content.Context;
import android.content.SharedPreferences;

import com.Garbemex.IslamicNamesMalay.R;

public class SettingDataManger {

	/**
	 * Both are set to null after each use, so between calls neither holds a live editor or
	 * preferences object.
	 */
	private SharedPreferences.Editor prefEditor;
	private SharedPreferences pref;

	private Context mContext;

	public SettingDataManger(Context context) {
		mContext = context;
	}

	public void storeAppSetting(AppSetting appsetting) {

		prefEditor = getSharedPrefEditor("Appsetting_pref");
		// Clearing first drops every other key in this file, so after commit it holds only these
		// eight entries; a null value removes its key instead of storing it.
		prefEditor.clear();
		prefEditor.putString("SHOW-Dialog", appsetting.getShowdialog());
		prefEditor.putString("Faltus", appsetting.getRateAnswered());
		prefEditor.putString("arabic", appsetting.getLanguageSetting());
		prefEditor.putString("Default-Font", appsetting.getCheckedvalue());
		prefEditor.putString("close", appsetting.getOpenClosed());
		prefEditor.putString("boysname", appsetting.getSetListfor());
		prefEditor.putString("A", appsetting.getBoysLetter());
		prefEditor.putString("B", appsetting.getGirlsLetter());
		prefEditor.commit();
		prefEditor = null;

	}

	public AppSetting getAppSetting() {
		AppSetting appsetting = new AppSetting();

		pref = getSharedPref("Appsetting_pref");
		appsetting.setShowdialog(pref.getString("SHOW-Dialog", "DontShow"));
		appsetting.setRateAnswered(pref.getString("Faltus", "ullo"));
		appsetting.setLanguageSetting(pref.getString("arabic", "arabic"));
		// Looked up on each call, so the font default follows the current resource configuration.
		String defaultvalue = mContext.getString(R.string.default_font);
		appsetting.setSetListfor(pref.getString("boysname", "boysname"));
		appsetting.setCheckedvalue(pref.getString("Default-Font", defaultvalue));
		appsetting.setOpenClosed(pref.getString("close", "close"));
		appsetting.setBoysLetter(pref.getString("A", "A"));
		// Key "B" falls back to "A", the same default as key "A", so fresh settings give both
		// letters as "A".
		appsetting.setGirlsLetter(pref.getString("B", "A"));
		pref = null;
		return appsetting;
	}

	public void setfavBookmark(int pos) {
		SharedPreferences.Editor mpref = mContext.getSharedPreferences("set_favbook", Context.MODE_PRIVATE).edit();
		mpref.clear();
		mpref.putInt("favbook", pos);
		mpref.commit();

	}

	public int getfavBookMark() {
		SharedPreferences mpref = mContext.getSharedPreferences("set_favbook", Context.MODE_PRIVATE);
		// -1 means no position has been saved yet.
		return mpref.getInt("favbook", -1);
	}
	public void setgirlzBookmark(int pos) {
		SharedPreferences.Editor mpref = mContext.getSharedPreferences("set_girlsbook", Context.MODE_PRIVATE).edit();
		// Clear keeps the file down to this single key before the new position is written with a
		// synchronous commit.
		mpref.clear();
		mpref.putInt("girlsbook", pos);
		mpref.commit();

	}

	public int getgirlzBookMark() {
		SharedPreferences mpref = mContext.getSharedPreferences("set_girlsbook", Context.MODE_PRIVATE);
		return mpref.getInt("girlsbook", -1);
	}
	
	public void setboyzBookmark(int pos){
		SharedPreferences.Editor mpref=mContext.getSharedPreferences("set_topicbook", Context.MODE_PRIVATE).edit();
		mpref.clear();
		mpref.putInt("topicbook", pos);
		mpref.commit();
	}
	public int getboyzBookMark(){
		SharedPreferences mpref=mContext.getSharedPreferences("set_topicbook", Context.MODE_PRIVATE);
		return mpref.getInt("topicbook", -1);
	}

	private SharedPreferences getSharedPref(String prefname) {
		return mContext.getSharedPreferences(prefname, Context.MODE_PRIVATE);
	}

	private SharedPreferences.Editor getSharedPrefEditor(String prefname) {
		return mContext.getSharedPreferences(prefname, Context.MODE_PRIVATE).edit();
	}

}
