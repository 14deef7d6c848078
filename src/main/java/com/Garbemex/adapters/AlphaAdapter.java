/*
 * Feeds a list widget one text row per string in the array passed to the constructor. The letter
 * matching the saved choice for the current list is drawn bold in black, and every other letter in
 * normal style. Settings load once in the constructor, and getView reuses rows through a holder
 * kept in each row's tag.
 */
package com.Garbemex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Garbemex.IslamicNamesMalay.R;
import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;

public class AlphaAdapter extends BaseAdapter {

	Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * The 26-slot array is replaced by the constructor argument, so the row count comes from the
	 * array passed in.
	 */
	private String[] letters = new String[26];
	private AppSetting appsetting;
	private SettingDataManger datamanager;

	public AlphaAdapter(Context context, String[] letters) {
		this.mContext = context;
		this.letters = letters;

		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		datamanager = new SettingDataManger(mContext);
		appsetting = datamanager.getAppSetting();
	}

	@Override
	public String getItem(int index) {
		return letters[index];
	}

	@Override
	public int getCount() {
		return letters.length;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {

		final String letter = letters[i];

		MyViewContain containMyview;

		if (view == null) {
			containMyview = new MyViewContain();
			// Inflation and lookup run only for new rows; a recycled row already carries its
			// holder as the tag.
			view = mLayoutInflater.inflate(R.layout.alpharows, null);
			containMyview.Alphastrings = (TextView) view
					.findViewById(R.id.alphaids);
			view.setTag(containMyview);
		} else {
			containMyview = (MyViewContain) view.getTag();
		}

		// the chosen letter of the list shown stands in bold
		if (appsetting.getSetListfor().equalsIgnoreCase("girlsname")) {
			// Case is ignored, so a stored "A" highlights the row "a".
			if (appsetting.getGirlsLetter().equalsIgnoreCase(letter)) {
				// Both branches set style and color because a recycled row may keep another
				// letter's bold look; color comes after the appearance so it wins over any color
				// the style sets.
				containMyview.Alphastrings.setTextAppearance(mContext,
						R.style.boldText);
				containMyview.Alphastrings.setTextColor(Color.parseColor("#000000"));
			}else{
				containMyview.Alphastrings.setTextAppearance(mContext,
						R.style.normalText);
				containMyview.Alphastrings.setTextColor(Color.parseColor("#837373"));
			}

		} else {
			// Any list mode other than "girlsname" reaches here and uses the boys letter.
			System.out.println("BOY CHECK  "+appsetting.getBoysLetter()+"  "+letter);
			if (appsetting.getBoysLetter().equalsIgnoreCase(letter)) {
				System.out.println("INTERNAL MATCH  "+appsetting.getBoysLetter()+"  "+letter);
				containMyview.Alphastrings.setTextAppearance(mContext,
						R.style.boldText);
				containMyview.Alphastrings.setTextColor(Color.parseColor("#000000"));
			}else{
				containMyview.Alphastrings.setTextAppearance(mContext,
						R.style.normalText);
				containMyview.Alphastrings.setTextColor(Color.parseColor("#837373"));
			}
		}
		

		containMyview.Alphastrings.setText(letter);

		return view;
	}

	/*
	 * we create a wrapper class to hold the data for every list view item row
	 * here in mviewcontain
	 */
	private static class MyViewContain {
		TextView Alphastrings;
	}

}
