/*
 * Shows one name at a time with its meaning, and lets the user step forward and back through a
 * list, mark the name as a favourite and share it. The stored app setting picks the list (boys,
 * girls, favourites or popular), which is read from the local SQLite helper, and it also picks the
 * colour scheme. Navigation moves currentPosition within topicArray and then calls SetTextToView.
 * That method fills the texts, refreshes the favourite icon, reloads the list and saves a bookmark
 * for the list type. Marking a favourite goes to the local database and, when online, may post the
 * name id to a backend. Banner and interstitial ads load on creation, and the interstitial shows
 * on pause.
 */
package com.Garbemex.IslamicNamesMalay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Garbemex.database.SqliteHelper;
import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralvivio.internet.ServiceHandler;
import com.ralvivio.objects.BookIndex;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DetailIndex extends Activity implements View.OnClickListener{
	/**
	 * Index of the name on show within topicArray; onCreate counts it up to the row whose id
	 * matches the intent extra, and the navigation buttons keep it between 0 and size minus 1.
	 */
	private int currentPosition=0;
	private TextView translitrationtext,translationtext;
	private Button nextButton,prevButton,favButton,play_btn;
	private View backgroundboygirl;
	private ImageView imgboygirl;
	/**
	 * Id of the name to open, read from the intent extra named currentPosition and compared
	 * case-insensitively with each row's id.
	 */
	private String id;
	private SqliteHelper db;
	private AppSetting appsetting;
	private SettingDataManger datamanager;
	/**
	 * Rows of the active list; ListTypeSelections reloads it from the database on every
	 * SetTextToView, so favourite changes made on this screen are picked up.
	 */
	private ArrayList<BookIndex> topicArray;
	/**
	 * Base address of the favourite update request; PostFavMethod sends the name id as the NID
	 * post value.
	 */
	private static String fav_update_link= "http://app-backend.example/admin/IslamicNames/islamic_names.php?action=UpdateFavMalay&";
	
	
	private ServiceHandler serviceHandler;
	private Handler mHandler;
	private  InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.detailindex);
		
		AdView adview=(AdView) findViewById(R.id.adview);
		AdRequest adrequest=new AdRequest.Builder().build();
		adview.loadAd(adrequest);
		
		//ads
		interstitialAd=new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
  	  
		interstitialAd.loadAd(adRequest);
		datamanager=new SettingDataManger(this);
		appsetting=datamanager.getAppSetting();
		
		mHandler= new Handler();
		serviceHandler= new ServiceHandler(this);
		
		db= new SqliteHelper(this);
		
		id=getIntent().getStringExtra("currentPosition");
		
		// Views must be looked up before OBJectsCreation, because the list loaders restyle the
		// buttons, background, icon and translation text as soon as they run.
		Accessviews();
		ButtonListners();
		
		OBJectsCreation();
		
		//setting TextViews
		for (int i = 0; i < topicArray.size(); i++) {
			// If no row matches, the loop ends with currentPosition equal to the list size and no
			// text is set.
			if(topicArray.get(i).getId_index().equalsIgnoreCase(id)){
				SetTextToView();
				break;
			}
			currentPosition++;
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		
		
		//Ads
				if(interstitialAd.isLoaded()){
					interstitialAd.show();
				}
	}
	
	/**
	 * Picks the list loader from the stored setting; favourites and popular both go to favname,
	 * which chooses its own query. Any other value leaves topicArray as it was.
	 */
	private void ListTypeSelections() {
		if(appsetting.getSetListfor().equalsIgnoreCase("boysname"))
			{
				//boys list
			 boysName();
			}
		else if(appsetting.getSetListfor().equalsIgnoreCase("girlsname"))
			{
				//girlsname
				girlsName();
			
			}
		else if(appsetting.getSetListfor().equalsIgnoreCase("favname"))
			{
				//fav name
				favname();
			}
		
		else if(appsetting.getSetListfor().equalsIgnoreCase("popular")){
			//pouplar
			favname();
		}
	}


	private void boysName() {
		topicArray= db.getboyorgirldetail("Boy");
		backgroundboygirl.setBackgroundResource(R.drawable.boy_detail_bg);
		imgboygirl.setBackgroundResource(R.drawable.boy_big_icon);
		
		nextButton.setBackgroundResource(R.drawable.next_boy_btn);
		prevButton.setBackgroundResource(R.drawable.prev_boy_btn);
		play_btn.setBackgroundResource(R.drawable.share_boy_btn);
		
		translationtext.setTextColor(Color.parseColor("#023F77"));
	}


	private void girlsName() {
		topicArray= db.getboyorgirldetail("Girl");
		backgroundboygirl.setBackgroundResource(R.drawable.girl_detail_bg);
		imgboygirl.setBackgroundResource(R.drawable.girl_big_icon);
		
		nextButton.setBackgroundResource(R.drawable.next_girl_btn);
		prevButton.setBackgroundResource(R.drawable.prev_girl_btn);
		play_btn.setBackgroundResource(R.drawable.share_girl_btn);
		
		
		translationtext.setTextColor(Color.parseColor("#FB0193"));
	}

	
	/**
	 * Unlike the fixed-gender loaders, this styles the screen by the gender of the current name,
	 * because favourite and popular lists mix boys and girls.
	 */
	private void favname() {
		// the name on show keeps its place when the reloaded list has lost a name
		String shown= topicArray==null ? null : topicArray.get(currentPosition).getId_index();
		if(appsetting.getSetListfor().equalsIgnoreCase("favname")){
			// fav list
			topicArray= db.getcompleteFavList("fav");
		}
		else if(appsetting.getSetListfor().equalsIgnoreCase("popular")){
			//popular list
			topicArray= db.GETPOPULARNAMES();
		}
		// Example: the list held ids 5, 7, 9 with 7 on show at index 1; if the reload returns 7,
		// 9, the loop sets currentPosition to 0. On the first call from onCreate topicArray is
		// null, so shown is null and currentPosition stays 0.
		for (int i = 0; shown != null && i < topicArray.size(); i++) {
			if(topicArray.get(i).getId_index().equalsIgnoreCase(shown)) currentPosition= i;
		}
		
		//get name and applly acoordingly
		if(topicArray.get(currentPosition).getGender_index().equalsIgnoreCase("Boy"))
			{backgroundboygirl.setBackgroundResource(R.drawable.boy_detail_bg);
			imgboygirl.setBackgroundResource(R.drawable.boy_big_icon);
			
			nextButton.setBackgroundResource(R.drawable.next_boy_btn);
			prevButton.setBackgroundResource(R.drawable.prev_boy_btn);
			play_btn.setBackgroundResource(R.drawable.share_boy_btn);
			
			translationtext.setTextColor(Color.parseColor("#023F77"));
			
		}
			else
			{
			backgroundboygirl.setBackgroundResource(R.drawable.girl_detail_bg);
			imgboygirl.setBackgroundResource(R.drawable.girl_big_icon);
			
			nextButton.setBackgroundResource(R.drawable.next_girl_btn);
			prevButton.setBackgroundResource(R.drawable.prev_girl_btn);
			play_btn.setBackgroundResource(R.drawable.share_girl_btn);
			
			translationtext.setTextColor(Color.parseColor("#FB0193"));
		}
	}

	/**
	 * Fills both texts from the current row, then reloads the list and stores the row id as the
	 * bookmark of the active list; the popular list gets no bookmark. Ids must be numeric strings
	 * for Integer.parseInt.
	 */
	private void SetTextToView() {
		
		translationtext.setText(topicArray.get(currentPosition).getName_index());
		translitrationtext.setText(topicArray.get(currentPosition).getMeaning_index());
		SelectionOfFavButton();
		ListTypeSelections();
		
		if(appsetting.getSetListfor().equalsIgnoreCase("boysname"))
			{datamanager.setboyzBookmark(Integer.parseInt(topicArray.get(currentPosition).getId_index()));}
		else if(appsetting.getSetListfor().equalsIgnoreCase("girlsname")){
			datamanager.setgirlzBookmark(Integer.parseInt(topicArray.get(currentPosition).getId_index()));
		}
		else if(appsetting.getSetListfor().equalsIgnoreCase("favname")){
			datamanager.setfavBookmark(Integer.parseInt(topicArray.get(currentPosition).getId_index()));
		}
	
	}

	/**
	 * A checkFav result of "0" gives the empty icon; any other value gives the filled one, in the
	 * colour of the name's gender.
	 */
	private void SelectionOfFavButton() {
		if(topicArray.get(currentPosition).getGender_index().equalsIgnoreCase("Boy"))
		{
			if(db.checkFav(topicArray.get(currentPosition).getId_index()).equalsIgnoreCase("0"))
			   {favButton.setBackgroundResource(R.drawable.unfav_boy_btn);}
			else {favButton.setBackgroundResource(R.drawable.fav_boy_btn);}
			
		}
		else{
			
			if(db.checkFav(topicArray.get(currentPosition).getId_index()).equalsIgnoreCase("0"))
			   {favButton.setBackgroundResource(R.drawable.unfav_girl_btn);}
			else {favButton.setBackgroundResource(R.drawable.fav_girl_btn);}
			
		}
		
		
	}


	private void Accessviews() {
		
		translitrationtext= (TextView) findViewById(R.id.translitrationtext);
		translationtext= (TextView) findViewById(R.id.translationtext);
	}

	

	private void OBJectsCreation() {
		
		//selection of the list
		ListTypeSelections();
	}


	/**
	 * Besides wiring the four buttons to onClick, this looks up the background and icon views that
	 * the list loaders restyle.
	 */
	private void ButtonListners() {
		
		nextButton=(Button) findViewById(R.id.next_btn);
		prevButton= (Button) findViewById(R.id.prev_btn);
		favButton= (Button) findViewById(R.id.fav_btn_red);
		play_btn= (Button) findViewById(R.id.play_btn);
	
		backgroundboygirl= findViewById(R.id.backgroundboygirl);
		imgboygirl= (ImageView) findViewById(R.id.imgboygirl);
		
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		play_btn.setOnClickListener(this);
		
		
	}


	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.prev_btn:
		    	PrevNextButtonClick(false);
		    	break;
			case R.id.fav_btn_red:
				  favButtonClick();
				  break;
			case R.id.play_btn :
					shareMsg(topicArray.get(currentPosition).getName_index(),topicArray.get(currentPosition).getMeaning_index());
				  break;
		    case R.id.next_btn:
		    	PrevNextButtonClick(true);
		    	break;
		    
		default:
			break;
		}
	}
	
	
	private void shareMsg( String name,String meaning) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Name : " + name
				+ "\n" + "Meanings : " + meaning
				+ "\n" + "Send from: Islamic Name App"
				 + "\n" + "by Example Apps Studio" + "\n");
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	
	
	
	/**
	 * Passes the current id to markFavUnfav and uses the returned state string: "0" sets the
	 * filled icon and "fav" the empty one. The same value decides whether the backend is told.
	 */
	private void favButtonClick() {
		
		
		String val= db.markFavUnfav(topicArray.get(currentPosition).getId_index());
		postFavUpdate(val);
		if(topicArray.get(currentPosition).getGender_index().equalsIgnoreCase("Boy"))
		{
			if(val.equalsIgnoreCase("0"))
			{ favButton.setBackgroundResource(R.drawable.fav_boy_btn);}
			else if(val.equalsIgnoreCase("fav"))
			{ favButton.setBackgroundResource(R.drawable.unfav_boy_btn);}
			
		}else{
			if(val.equalsIgnoreCase("0"))
			{favButton.setBackgroundResource(R.drawable.fav_girl_btn);}
			else if(val.equalsIgnoreCase("fav"))
			{favButton.setBackgroundResource(R.drawable.unfav_girl_btn);}
		}
	}


	/**
	 * Only a returned "0" sends the update, and only when online; the task is started 100 ms later
	 * from the main-thread handler.
	 */
	private void postFavUpdate( final String value) {
		if(serviceHandler.isOnline()){
			//if internet
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(value.equalsIgnoreCase("0"))
					  { new PostFavMethod().execute();}
				}
			}, 100);
		}
		
	}

	/**
	 * Example: with 5 names and currentPosition 4, next shows the move_forward toast and nothing
	 * changes; at 0, previous shows move_backword.
	 */
	private void PrevNextButtonClick(Boolean isNext) {
		if(isNext)
			{
		 if(currentPosition<topicArray.size()-1)
				{
			   currentPosition++;
			   SetTextToView();
				}
		    else
			  {
			   Toast.makeText(DetailIndex.this, getResources().getString(R.string.move_forward), Toast.LENGTH_SHORT).show();
			  }
		 }
		else if(isNext==false)
		  {
		   if(currentPosition>0)
			{
			 currentPosition--;
			 SetTextToView();
			}
			else
			{Toast.makeText(DetailIndex.this, getResources().getString(R.string.move_backword), Toast.LENGTH_SHORT).show();}
		}
	}
	
	
	
	/**
	 * Posts the id of the row on show as NID to fav_update_link, and shows a toast when the reply
	 * is missing or contains Failed or ERROR.
	 */
	private class PostFavMethod extends AsyncTask<String, Void, Void>
	{
		String Response;
		
		List<NameValuePair> postvalue = new ArrayList<NameValuePair>();
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// Read on the main thread before the background call, so the id is the one on show
			// when the task starts.
			postvalue.add( new BasicNameValuePair("NID",topicArray.get(currentPosition).getId_index()));
			
		}
		@Override
		protected Void doInBackground(String... arg0) {
			Response=  serviceHandler.makeServiceCall(fav_update_link, ServiceHandler.POST,postvalue);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try{
				if(Response==null || Response.contains("Failed") || Response.contains("ERROR"))
					{ Toast.makeText(DetailIndex.this, "Sorry Connection Problem Plx try again" , Toast.LENGTH_LONG).show();}
		}
		catch( Exception e){
			Toast.makeText(DetailIndex.this, "Unable to get Respnce from Server Plx Try Again", Toast.LENGTH_LONG).show();
		}
		
	}
	
      }
}
