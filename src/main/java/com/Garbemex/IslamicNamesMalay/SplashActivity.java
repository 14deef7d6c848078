/*
 * Splash screen that decides how the app starts. In the background it downloads a JSON list of
 * promoted apps and, when any were parsed, replaces the stored ones. If the local names table
 * already has rows, it opens CounterActivity after four seconds. Otherwise it downloads the names
 * when online, or shows a retry dialog that repeats until a connection is found or the user exits.
 * Tapping the splash view opens a fixed web page.
 */
package com.Garbemex.IslamicNamesMalay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.Garbemex.database.PromotedApps;
import com.ralvivio.internet.ServiceHandler;
import com.Garbemex.database.SqliteHelper;
import com.ralvivio.internet.JsonParsingClass;
import com.ralvivio.objects.BookIndex;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends Activity implements View.OnClickListener{
	
	
	private static String bookindex_responce;
	
	private static String urlsetting= "http://app-backend.example/admin/our_other_apps/our_other_apps_process.php?action=Ads2";
	private ServiceHandler service_handler;
	private ArrayList<PromotedApps> promoted_apps_list;
	
	
	private Handler mHandler;
	private View touchtoplay;
	
	/**
	 * Holds the locally stored names at start, then the parsed download; getDataFromInternet
	 * writes it in the background and reads it in onPostExecute.
	 */
	private ArrayList<BookIndex> bookindexArray;
	private SqliteHelper db;
	private ProgressDialog pDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.splashscreen);
		mHandler= new Handler();
		db= new SqliteHelper(this);
		promoted_apps_list= new ArrayList<PromotedApps>();
		service_handler= new ServiceHandler(this);
		
        
        touchtoplay= findViewById(R.id.touchtoplay);
        touchtoplay.setOnClickListener(this);
      
		
        new Loading_promoted_Apps().execute();
		

		bookindexArray= db.getbookindexinfo();
		
		// A non-empty local table means the names are already stored, so the network is only
		// needed for the promoted apps.
		if(!bookindexArray.isEmpty())
		 { 
		
		 mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
			    Intent movetonext= new Intent(SplashActivity.this,CounterActivity.class);
				startActivity(movetonext);
				
				
				finish();
				
			}
		}, 4000);
		
		 }
		else{
				// if there is no data
				
				if(service_handler.isOnline()){
					//if internet
					mHandler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							new getDataFromInternet().execute();
						}
					}, 1000);
				}
				else{
					//if net not
					networkconnectioncheck();
				}
			
		}
        	
	}

	
	private Runnable changeAct= new Runnable() {
		public void run() {
			Intent intent= new Intent(SplashActivity.this,CounterActivity.class);
			startActivity(intent);
			finish();
		}
	};

	@Override
	public void onClick(View v) {
		mHandler.removeCallbacks(changeAct);
		if(v==touchtoplay){
			
			
			// Disabled after the first tap so further taps don't open the page again.
			touchtoplay.setClickable(false);
			Intent MOVETOFB=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-developer-page"));
			startActivity(MOVETOFB);
			
		}
	
	}

	
	private class Loading_promoted_Apps extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(Void... args) {

			System.out.println("in background");
			// Any exception here, including a field missing from a single entry, drops the whole
			// batch through the catch below.
			try{
				
				System.out.println("url is in background="+urlsetting);
				
				String json_string= service_handler.makeServiceCall(urlsetting, ServiceHandler.GET);
				System.out.println("json string in thread="+json_string);
				JSONArray jsonArray= new JSONArray(json_string);
				
				System.out.println("json array size="+jsonArray.length());
				
				for(int i=0;i<jsonArray.length();i++){
					
					JSONObject jsonobject= jsonArray.getJSONObject(i);
					
					PromotedApps P_A= new PromotedApps();
					P_A.setId(jsonobject.getInt("Id"));
					P_A.setApp_name(jsonobject.getString("App_Name"));
					P_A.setPackage_name(jsonobject.getString("App_Package_Name"));
					P_A.setImage_path(jsonobject.getString("App_Image"));
					P_A.setApp_priority(jsonobject.getInt("App_Priority"));
					P_A.setApp_type(jsonobject.getString("App_Type"));
					P_A.setMore_apps_link(jsonobject.getString("More_Apps_Link"));
					
					promoted_apps_list.add(P_A);
					
				}
				
			}catch(Exception e){
				// keep the stored promoted apps
				promoted_apps_list.clear();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// Deleting only after a non-empty parse means a failed or empty download never removes
			// the stored apps.
			if(!promoted_apps_list.isEmpty()){
				db.delete_all_promoted_apps();
				db.addPromotedAppsData(promoted_apps_list);
			}
		}
		
	}
	
	
	
	
	
	
	@SuppressLint("InlinedApi")
	private void networkconnectioncheck() {
		// The dialog is not cancelable, so the user must pick retry or exit.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this,android.R.style.Theme_Holo_Light_Dialog));
		
		alertDialogBuilder.setTitle(R.string.network_connection_check);
		// set dialog message
		alertDialogBuilder.setMessage(R.string.please_check_yournetwork_connection).setCancelable(false).
			setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// open the wifi settings and retry the download when online
					
					Intent connectionintent= new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
					startActivity(connectionintent);	
					
					// Waits four seconds after opening the settings before checking again; while
					// still offline it shows the same dialog, so the cycle goes on for as long as
					// the user keeps retrying.
					mHandler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							if(service_handler.isOnline()){
								//if internet
								new getDataFromInternet().execute();
							}
							else{
								// still offline: ask again
								networkconnectioncheck();
							}
						}
					}, 4000);
				}
			  })
			.setNegativeButton(R.string.exit,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// close the dialog box and the activity
					dialog.dismiss();
					dialog.cancel();
					finish();
				}
			});
		
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
	 
			// show it
			alertDialog.show();
		
	}
	
	
	
	/**
	 * Downloads the names from the address held in a string resource, stores them through
	 * addBookIndex and moves on. A response containing the !Error! marker sets bookindexArray to
	 * null, so onPostExecute falls back to the connection dialog.
	 */
	private class getDataFromInternet extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog= new ProgressDialog(SplashActivity.this);
			pDialog.setMessage("Please wait Names are Loading");
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
		@Override
		protected Void doInBackground(Void... args) {
			bookindex_responce= service_handler.makeServiceCall(getResources().getString(R.string.bookindex_responce), ServiceHandler.GET);
			
			if(!bookindex_responce.contains("!Error!")){
				JsonParsingClass jsonparsingOBJ= new JsonParsingClass();
				bookindexArray=jsonparsingOBJ.GetBookIndexJson(bookindex_responce);
				db.addBookIndex(bookindexArray);
				
			}
			else{
				bookindexArray=null;
			}
			
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			pDialog.dismiss();
			try{
				
				// An empty parse is handled the same way as the error marker: the connection
				// dialog shows again instead of moving on.
				if(bookindexArray==null || bookindexArray.isEmpty())
				{
					

					//no data on server and no data database
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							networkconnectioncheck();
						}
					});
				}else{
					Intent movetonext= new Intent(SplashActivity.this,CounterActivity.class);
					startActivity(movetonext);
					finish();
				}
		}
		catch( Exception e){
			
			//Unable to get Respnce from Server Data
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					networkconnectioncheck();
				}
			});
		}
		
	}
	
	
	}

	
	
}
