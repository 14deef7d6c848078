/*
 * Renders BookIndex entries as list rows showing the entry name with an icon, and colors the one
 * bookmarked row for the current list mode. The list mode saved in settings picks the branch: the
 * boys and girls modes use a fixed icon and their own bookmark. Any other mode picks the icon from
 * each entry's gender and uses the favourite bookmark. A font chosen in settings is then applied
 * from bundled assets, and inflated rows are reused through a holder kept in each row's tag.
 */
package com.Garbemex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Garbemex.IslamicNamesMalay.R;
import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.ralvivio.objects.BookIndex;

import java.util.ArrayList;

public class TopicAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<BookIndex> topicArray;
	private SettingDataManger datamanager;
	private AppSetting appsetting;

	public TopicAdapter(Context context, ArrayList<BookIndex> topic) {
		this.mContext = context;
		this.topicArray = topic;

		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		datamanager = new SettingDataManger(mContext);
		appsetting = datamanager.getAppSetting();

	}

	@Override
	public int getCount() {
		return topicArray.size();
	}

	@Override
	public BookIndex getItem(int index) {
		return topicArray.get(index);
	}

	@Override
	public long getItemId(int index) {
		// Every row reports id 0, so use the position to identify an entry.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {

		BookIndex topicindexOBJ = topicArray.get(i);
		MyViewContain containMyview;
		if (view == null) {
			containMyview = new MyViewContain();

			view = mLayoutInflater.inflate(R.layout.indexchapterrow, null);

			containMyview.topicname = (TextView) view
					.findViewById(R.id.chapterortitlename);

			containMyview.arabicicon = (ImageView) view
					.findViewById(R.id.arabicicon);

			view.setTag(containMyview);
		} else {
			containMyview = (MyViewContain) view.getTag();
		}

		// animate each row as it is shown
		Animation animation = AnimationUtils.loadAnimation(mContext,
				 R.anim.push_left_in);
		// Runs on every call, recycled rows included, so rows animate again whenever they are
		// rebound while scrolling.
		view.startAnimation(animation);

		containMyview.topicname.setText(topicindexOBJ.getName_index());

		containMyview.topicname.setGravity(Gravity.LEFT
				| Gravity.CENTER_VERTICAL);

		if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {

			// coloring title names for boys according condition

			containMyview.arabicicon.setBackgroundResource(R.drawable.boy_small_icon);

			// Ids are stored as strings and parsed here; an id that is not a number throws
			// NumberFormatException. With a boys bookmark of 12, only the entry whose id is "12"
			// gets the highlight color.
			if (datamanager.getboyzBookMark() == Integer
					.parseInt((topicArray.get(i).getId_index()))) {
				containMyview.topicname.setTextColor(Color.parseColor("#0083FF"));
			} else {
				containMyview.topicname.setTextColor(Color.parseColor("#000000"));
			}

		} else if (appsetting.getSetListfor().equalsIgnoreCase("girlsname")) {

			containMyview.arabicicon
					.setBackgroundResource(R.drawable.girl_small_icon);

			if (datamanager.getgirlzBookMark() == Integer
					.parseInt((topicArray.get(i).getId_index()))) {
				containMyview.topicname.setTextColor(Color.parseColor("#FE0096"));
			} else {
				containMyview.topicname.setTextColor(Color.parseColor("#000000"));
			}

		} else {

			// coloring fav titles according to color and icon condition
			if (topicindexOBJ.getGender_index().equalsIgnoreCase("Boy")) {
				// Gender is matched to "Boy" ignoring case; any other non-null value gets the girl
				// icon.
				containMyview.arabicicon
						.setBackgroundResource(R.drawable.boy_small_icon);
			} else {
				containMyview.arabicicon
						.setBackgroundResource(R.drawable.girl_small_icon);
			}

			if (datamanager.getfavBookMark() == Integer
					.parseInt((topicArray.get(i).getId_index()))) {
				containMyview.topicname.setTextColor(Color.parseColor("#FE0096"));
			} else {
				containMyview.topicname.setTextColor(Color.parseColor("#000000"));
			}
		}
		
		String defaultfonts = mContext.getResources().getString(R.string.default_font);
		String regular = mContext.getResources().getString(R.string.regular);
		String BComposet = mContext.getResources().getString(R.string.BComposet);
		Typeface mFont = null;
		
		// A setting equal to the default font, ignoring case, leaves the typeface alone. The other
		// two names must match exactly, and a setting matching none of them also leaves the
		// typeface as is.
		if (!defaultfonts.equalsIgnoreCase(appsetting.getArabicFontStyle())) {
			
			if(regular.equals(appsetting.getArabicFontStyle())){
				// A new Typeface is built from the asset on every row bind.
				mFont = Typeface.createFromAsset(mContext.getAssets(),"fonts/AdobeArabic-Regular234.otf");
				containMyview.topicname.setTypeface(mFont);
			}else if(BComposet.equals(appsetting.getArabicFontStyle())){
				mFont = Typeface.createFromAsset(mContext.getAssets(),"fonts/DroidNaskhRegular.ttf");
				containMyview.topicname.setTypeface(mFont);
			}
		
		} 

		return view;
	}

	/*
	 * we create a wrapper class to hold the data for every list view item row
	 * here in mviewcontain
	 */
	private static class MyViewContain {
		TextView topicname;
		ImageView arabicicon;
	}

}
