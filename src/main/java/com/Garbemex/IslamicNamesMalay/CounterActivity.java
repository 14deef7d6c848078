/*
 * Drives the main name-list screen, which shows boy, girl, favorite, popular or searched names
 * read through SqliteHelper according to a list mode persisted in appsetting. ListTypeSelections
 * turns the stored mode into indexArray, a title, a colour scheme and the type field. onResume
 * then rebuilds both list adapters from that state. Menu actions, letter taps and search results
 * change the mode or letter, store it through datamanager and call onResume directly to redraw.
 * Popular names are fetched on a background task and saved to the database before the redraw. Back
 * press either closes the menu, shows a rate prompt or shows an exit dialog with a randomly picked
 * promoted-app image that is downloaded and cached on storage.
 */
package com.Garbemex.IslamicNamesMalay;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.Garbemex.adapters.AlphaAdapter;
import com.Garbemex.adapters.TopicAdapter;
import com.Garbemex.database.PromotedApps;
import com.ralvivio.internet.ServiceHandler;
import com.Garbemex.database.SqliteHelper;
import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ralvivio.internet.JsonParsingClass;
import com.ralvivio.objects.BookIndex;
import com.ralvivio.objects.DropDown;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class CounterActivity extends Activity {

	private ImageView morebutton, img;
	private View DropDowncontain, Dropbutton, titlebar, barline, topbaricon, submitt, searchlayout;
	private DropDown menuContainer;
	/**
	 * notshowDilogString is compared against the stored dialog flag in onBackPressed.
	 * showexitdialogstring becomes "show" once any rate-dialog button is pressed, so later back
	 * presses in this instance go straight to the exit dialog.
	 */
	private String notshowDilogString = "DontShow", showexitdialogstring = "abc", image_url, link_more_apps,
			package_name_for_Rate, type, inputSearchString;
	private AlphaAdapter alphaAdapter;
	private AppSetting appsetting;
	private TopicAdapter adapter;
	private ArrayAdapter<String> suggestionAdapter;
	private ArrayList<String> suggestions;
	private Handler mHandler;
	private ProgressDialog pDialog;
	private ArrayList<BookIndex> indexArray;
	private ServiceHandler serviceHandler;
	private SettingDataManger datamanager;
	private SqliteHelper db;
	private ListView indexlist, alphalist;
	private ArrayList<PromotedApps> promoted_apps_list;
	private TextView topbartitle;
	private AutoCompleteTextView inputsearchedit;
	RadioGroup radiosexgroup;

	private Bitmap bitmap;
	private File cachedir;
	/**
	 * Holds the raw text of the last popular-names response; being static, it is shared by every
	 * instance of the activity.
	 */
	private static String bookindex_responce;
	private AdView adview;
	/**
	 * Row positions of alphalist map one-to-one onto this array, so a tap at position 0 selects
	 * "A" and a tap at position 25 selects "Z".
	 */
	private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
			"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen);
		searchlayout = findViewById(R.id.searchlayout);
		// The setup calls depend on each other's order. OBjectsCreations must run before
		// AcessViews, because ListTypeSelections reads appsetting, db and indexlist.
		// managemydropdown must run before settingsWorks, which reads menuContainer. SEARCHWORKING
		// needs db to load suggestions.
		addswork();
		OBjectsCreations();
		AcessViews();
		managemydropdown();
		settingsWorks();
		SEARCHWORKING();
		analyzer();

		checkRunTimePermissions();

		indexlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping a name closes the menu, then sets the more-button icon to match the
				// state the menu reports afterwards.
				menuContainer.hideMenu();
				if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
					morebutton.setBackgroundResource(R.drawable.topbar_icon_unpress);
				} else {
					morebutton.setBackgroundResource(R.drawable.topbar_icon_press);
				}

				// The bookmark is saved under the current mode before a search result switches
				// that mode below.
				setBookmark(position);
				// In search mode the tapped result moves the app to that gender's list and sets
				// its letter to the name's first character. For example, a "Boy" result "Ahmad"
				// gives boysname with letter "A". Any gender other than "Boy" takes the girls
				// branch.
				if (appsetting.getSetListfor().equalsIgnoreCase("searchname")) {
					if (indexArray.get(position).getGender_index().equalsIgnoreCase("Boy")) {
						appsetting.setSetListfor("boysname");
						appsetting.setBoysLetter(String.valueOf(indexArray.get(position).getName_index().charAt(0)));
						datamanager.storeAppSetting(appsetting);
						searchlayout.setVisibility(View.GONE);
						alphalist.setVisibility(View.VISIBLE);

					} else {
						appsetting.setSetListfor("girlsname");
						datamanager.storeAppSetting(appsetting);
						appsetting.setGirlsLetter(String.valueOf(indexArray.get(position).getName_index().charAt(0)));
						searchlayout.setVisibility(View.GONE);
						alphalist.setVisibility(View.VISIBLE);

					}
				}

				// DetailIndex receives the row's id under "currentPosition" and its gender under
				// "type".
				Intent movetoDetail = new Intent(CounterActivity.this, DetailIndex.class);
				movetoDetail.putExtra("currentPosition", indexArray.get(position).getId_index());
				movetoDetail.putExtra("type", indexArray.get(position).getGender_index());
				startActivity(movetoDetail);
			}
		});
		alphalist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// type is set by ListTypeSelections. "Boy" updates the boys letter and every other
				// value updates the girls letter; the new letter only takes effect through the
				// onResume call that rebuilds the lists.
				if (type.equalsIgnoreCase("Boy")) {
					appsetting.setBoysLetter(letters[position]);
					datamanager.storeAppSetting(appsetting);
				} else {
					appsetting.setGirlsLetter(letters[position]);
					datamanager.storeAppSetting(appsetting);
				}

				alphaAdapter.notifyDataSetChanged();
				onResume();

			}
		});
		submitt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-empty query replaces indexArray with matches. ListTypeSelections then
				// runs; in search mode it only recolours the bar, so those results are kept. The
				// query is also saved as a suggestion.
				inputSearchString = inputsearchedit.getText().toString();
				if (inputSearchString.length() > 0) {
					indexArray = db.getsearchindexinfo(inputSearchString);
					if (indexArray.size() > 0) {
						indexlist.setVisibility(View.VISIBLE);
						alphalist.setVisibility(View.VISIBLE);
					}
					ListTypeSelections();
					db.addSuggestionstoTable(inputSearchString);
				} else {
					// Empty input is not stored as a suggestion; a fixed literal is queried
					// instead, so indexArray is still replaced before the adapter is built.
					indexArray = db.getsearchindexinfo("hhhhhhhh");
				}
				adapter = new TopicAdapter(CounterActivity.this, indexArray);
				indexlist.setAdapter(adapter);
				// The toast reports an empty result after the list has already been set to that
				// empty result.
				if (indexArray.size() == 0) {
					Toast.makeText(CounterActivity.this, getResources().getString(R.string.no_result_found), Toast.LENGTH_LONG).show();
				}
				// toggleSoftInput flips the keyboard's current visibility rather than only hiding
				// it.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				// The autocomplete adapter is refilled from the database so the query just saved
				// appears as a suggestion.
				suggestionAdapter.clear();
				suggestionAdapter.addAll(db.getSuggestionsArray());
				suggestionAdapter.notifyDataSetChanged();
				adapter.notifyDataSetChanged();

			}
		});
		Dropbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showHideMenu toggles the menu; the icon then follows whichever state results.
				menuContainer.showHideMenu();
				if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
					morebutton.setBackgroundResource(R.drawable.topbar_icon_unpress);
				} else {
					morebutton.setBackgroundResource(R.drawable.topbar_icon_press);
				}
			}
		});
	}

	/**
	 * Runs only on API 23 and above, and only when any one of the four checked permissions is
	 * missing. The request array also lists WRITE_SETTINGS and uses request code 45.
	 */
	public void checkRunTimePermissions() {
		if (Build.VERSION.SDK_INT >= 23
				&& (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
						|| ActivityCompat.checkSelfPermission(this,
								android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
						|| ActivityCompat.checkSelfPermission(this,
								android.Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
						|| ActivityCompat.checkSelfPermission(this,
								android.Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)) {

			ActivityCompat.requestPermissions(this,
					new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
							android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET,
							android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.WRITE_SETTINGS },
					45);

		}

	}

	/**
	 * Builds a tracker from the XML config and sends one screen view plus two fixed UX events each
	 * time the activity is created.
	 */
	private void analyzer() {
		Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(R.xml.tracker_config);
		// Set screen name.
		t.setScreenName("CountryActivty");

		// Send a screen view.
		t.enableAdvertisingIdCollection(true);
		t.send(new HitBuilders.AppViewBuilder().build());
		t.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("someButtonName").build());
		t.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("somePopupAction").build());
	}

	/**
	 * The autocomplete box is backed by the suggestion list stored in the database; the submit
	 * handler clears and refills this same adapter after each search.
	 */
	private void SEARCHWORKING() {
		inputsearchedit = (AutoCompleteTextView) findViewById(R.id.inputsearchedit);
		submitt = findViewById(R.id.submitt);
		suggestions = db.getSuggestionsArray();
		suggestionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, suggestions);
		inputsearchedit.setAdapter(suggestionAdapter);
	}

	/**
	 * Stores the numeric id of the tapped row as the bookmark for boys, girls or favorites mode;
	 * popular and search modes store nothing. Integer.parseInt throws NumberFormatException if the
	 * id is not numeric.
	 */
	private void setBookmark(int position) {
		if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {
			datamanager.setboyzBookmark(Integer.parseInt(indexArray.get(position).getId_index()));
		} else if (appsetting.getSetListfor().equalsIgnoreCase("girlsname")) {
			datamanager.setgirlzBookmark(Integer.parseInt(indexArray.get(position).getId_index()));
		} else if (appsetting.getSetListfor().equalsIgnoreCase("favname")) {
			datamanager.setfavBookmark(Integer.parseInt(indexArray.get(position).getId_index()));
		}
	}

	/**
	 * Requests a banner ad for the adview in the layout.
	 */
	private void addswork() {
		adview = (AdView) findViewById(R.id.adview);
		AdRequest requst = new AdRequest.Builder().build();
		adview.loadAd(requst);
	}

	/**
	 * appsetting is read once here; this in-memory object is then changed and written back by
	 * every handler. image_url is only a base here and gets the promoted image path appended
	 * later.
	 */
	private void OBjectsCreations() {
		serviceHandler = new ServiceHandler(this);
		mHandler = new Handler();
		datamanager = new SettingDataManger(this);
		appsetting = datamanager.getAppSetting();
		db = new SqliteHelper(this);
		promoted_apps_list = db.getPromotedAppsData();
		image_url = "http://apps-host.example/admin/our_other_apps/";
		indexlist = (ListView) findViewById(R.id.indexlist);
	}

	/**
	 * ListTypeSelections must fill indexArray before TopicAdapter is built from it; alphalist gets
	 * the 26-letter index.
	 */
	private void AcessViews() {
		topbartitle = (TextView) findViewById(R.id.topbartitle);
		Dropbutton = findViewById(R.id.morebuttonlayout);
		morebutton = (ImageView) findViewById(R.id.morebutton);
		titlebar = findViewById(R.id.titlebar);
		barline = findViewById(R.id.barline);
		topbaricon = findViewById(R.id.topbaricon);
		alphalist = (ListView) findViewById(R.id.alphalist);
		alphaAdapter = new AlphaAdapter(this, letters);
		alphalist.setAdapter(alphaAdapter);
		ListTypeSelections();
		adapter = new TopicAdapter(this, indexArray);
		indexlist.setAdapter(adapter);
	}

	/**
	 * A promoted app is picked only when the database has at least one, since Random.nextInt(0)
	 * would throw IllegalArgumentException.
	 */
	private void settingsWorks() {
		if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
			morebutton.setBackgroundResource(R.drawable.topbar_icon_unpress);
		} else {
			morebutton.setBackgroundResource(R.drawable.topbar_icon_press);
		}
		if (promoted_apps_list.size() > 0) {
			Getting_Promoted_App_Data();
		}
	}

	/**
	 * Every mode or letter change comes back here. Both adapters are recreated from the current
	 * mode, letter and indexArray rather than updated in place.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		ListTypeSelections();
		adapter = new TopicAdapter(this, indexArray);
		indexlist.setAdapter(adapter);
		alphaAdapter = new AlphaAdapter(this, letters);
		alphalist.setAdapter(alphaAdapter);
		adapter.notifyDataSetChanged();
		alphaAdapter.notifyDataSetChanged();
	}

	/**
	 * Acts only when the menu is open, so menu callbacks can call it without reopening a closed
	 * menu.
	 */
	private void openclosedropdown() {
		if (menuContainer.getOpenClose().equalsIgnoreCase("open")) {
			menuContainer.hideMenu();
			if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
				morebutton.setBackgroundResource(R.drawable.topbar_icon_unpress);
			} else {
				morebutton.setBackgroundResource(R.drawable.topbar_icon_press);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The open menu takes priority over leaving.
		if (menuContainer.getOpenClose().equalsIgnoreCase("open")) {
			menuContainer.hideMenu();
			if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
				morebutton.setBackgroundResource(R.drawable.topbar_icon_unpress);
			} else {
				morebutton.setBackgroundResource(R.drawable.topbar_icon_press);
			}
		} else if (!notshowDilogString.equalsIgnoreCase(appsetting.getShowdialog())
				&& !showexitdialogstring.equalsIgnoreCase("show")) { // if
																		// not
																		// dont
																		// show
			customrateDialog();

		} else {
			// The cached promo image has a fixed file name and LoadImage reuses any existing file.
			// Deleting it here lets the next launch download the image of the newly picked app,
			// while the bitmap already in memory still shows in the dialog. If no image load has
			// run, cachedir is null and File resolves the bare name.
			File f = new File(cachedir, "image.jpg");
			if (f.exists()) {
				f.delete();
			}
			showExitDialog();
		}
	}

	/**
	 * Each menu callback first closes the menu through openclosedropdown. List-changing callbacks
	 * then store the new mode and call onResume to redraw.
	 */
	private void managemydropdown() {
		DropDowncontain = findViewById(R.id.dropdowncontainer);
		menuContainer = new DropDown(this, DropDowncontain);
		menuContainer.setOnbuttonListener(new DropDown.OndropDownButtonListener() {
			@Override
			public void onRateUsClick() {
				openclosedropdown();
				Intent rateintent = new Intent(android.content.Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id=" + getPackageName()));
				startActivity(rateintent);
			}

			@Override
			public void onMoreAppClick() {
				openclosedropdown();
				String MARKET = "market://search?q=\\ExampleStudio\\";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(MARKET));
				startActivity(i);
			}

			@Override
			public void onFblikeClick() {
				openclosedropdown();
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://www.facebook.com/examplestudio"));
				startActivity(browserIntent);
			}

			@Override
			public void onInviteFriendsClick() {
				openclosedropdown();
				String sharing = "https://play.google.com/store/apps/details?id=" + getPackageName();
				shareMsg(sharing);
			}

			@Override
			public void boyznameselection() {
				openclosedropdown();
				hidekeyboards();
				// The boys and girls lists split the row 90/10 between the names and the letter
				// index.
				indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .9f));
				alphalist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .1f));
				appsetting.setSetListfor("boysname");
				datamanager.storeAppSetting(appsetting);
				searchlayout.setVisibility(View.GONE);
				indexlist.setVisibility(View.VISIBLE);
				alphalist.setVisibility(View.VISIBLE);

				onResume();
			}

			@Override
			public void girlznameselection() {
				openclosedropdown();
				hidekeyboards();
				indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .9f));
				alphalist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .1f));
				appsetting.setSetListfor("girlsname");
				datamanager.storeAppSetting(appsetting);
				searchlayout.setVisibility(View.GONE);
				indexlist.setVisibility(View.VISIBLE);
				alphalist.setVisibility(View.VISIBLE);
				onResume();

			}

			@Override
			public void favname() {
				openclosedropdown();
				hidekeyboards();
				// Favorites use the full width. alphalist is made visible here, but the onResume
				// call then hides it again through ListTypeSelections.
				indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
				appsetting.setSetListfor("favname");
				datamanager.storeAppSetting(appsetting);
				searchlayout.setVisibility(View.GONE);
				indexlist.setVisibility(View.VISIBLE);
				alphalist.setVisibility(View.VISIBLE);
				onResume();
			}

			@Override
			public void popularname() {
				openclosedropdown();
				hidekeyboards();
				// Popular names need a connection. After a 100 ms delay, the mode is stored first
				// so the task's onResume reloads the new data from the database under the popular
				// mode.
				if (serviceHandler.isOnline()) {
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
							appsetting.setSetListfor("popular");
							datamanager.storeAppSetting(appsetting);
							searchlayout.setVisibility(View.GONE);
							indexlist.setVisibility(View.VISIBLE);
							new getDataFromInternet().execute();
						}
					}, 100);

				} else {
					Toast.makeText(CounterActivity.this, "Plx connect to internet for Popular Names", Toast.LENGTH_LONG).show();
				}

			}

			@Override
			public void SearchNames() {
				// Search mode hides both lists and shows the input box. The onResume call keeps
				// the previous indexArray, because searchedarray does not load anything.
				openclosedropdown();
				indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
				inputsearchedit.setText("");
				appsetting.setSetListfor("searchname");
				datamanager.storeAppSetting(appsetting);

				indexlist.setVisibility(View.GONE);
				alphalist.setVisibility(View.GONE);
				searchlayout.setVisibility(View.VISIBLE);
				onResume();
			}

			@Override
			public void NameCat1() {
				openclosedropdown();
				// Opens a sibling app by package name, falling back to its store page.
				otherApplicationLink("com.Garbemex.IslamicNamesEng");
			}

			@Override
			public void NameCat2() {
				openclosedropdown();
				otherApplicationLink("com.Garbemex.IslamicNamesUrdu");
			}
		});
	}

	/**
	 * Maps the stored mode to a loader, title and type. Any value other than the four named modes
	 * falls to the search branch. Only boys and girls show the letter index, with the same 90/10
	 * weights used by the menu callbacks.
	 */
	private void ListTypeSelections() {
		if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {
			searchlayout.setVisibility(View.GONE);
			alphalist.setVisibility(View.VISIBLE);
			boysName();
			topbartitle.setText("Boys Names");
			type = "Boy";
			indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .9f));
			alphalist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .1f));
		} else if (appsetting.getSetListfor().equalsIgnoreCase("girlsname")) {
			searchlayout.setVisibility(View.GONE);
			alphalist.setVisibility(View.VISIBLE);
			girlsName();
			topbartitle.setText("Girls Names");
			type = "Girl";
			indexlist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .9f));
			alphalist.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .1f));
		} else if (appsetting.getSetListfor().equalsIgnoreCase("favname")) {
			favname();
			alphalist.setVisibility(View.GONE);
			topbartitle.setText("Favorite Names");
			type = "fav";
		} else if (appsetting.getSetListfor().equalsIgnoreCase("popular")) {
			popularname();
			alphalist.setVisibility(View.GONE);
			topbartitle.setText("Popular Names");
			type = "popular";
		} else {
			searchedarray();
			alphalist.setVisibility(View.GONE);
			topbartitle.setText("Search Results");
			type = "search";
		}
	}

	/**
	 * Loads the boys for the stored letter and applies the blue scheme with a pink bar line.
	 */
	private void boysName() {
		indexArray = db.getbookindexinfo("Boy", appsetting.getBoysLetter());
		titlebar.setBackgroundColor(Color.parseColor("#0084FF"));
		alphalist.setBackgroundColor(Color.parseColor("#80BEF7"));
		barline.setBackgroundColor(Color.parseColor("#FE0096"));
		topbaricon.setBackgroundResource(R.drawable.boy_small_icon);
	}

	/**
	 * Loads the girls for the stored letter and applies the pink scheme, swapping the bar-line
	 * colour to blue.
	 */
	private void girlsName() {
		indexArray = db.getbookindexinfo("Girl", appsetting.getGirlsLetter());
		titlebar.setBackgroundColor(Color.parseColor("#FE0096"));
		alphalist.setBackgroundColor(Color.parseColor("#FFA2D7"));
		barline.setBackgroundColor(Color.parseColor("#0084FF"));
		topbaricon.setBackgroundResource(R.drawable.girl_small_icon);
	}

	/**
	 * Loads every favorite through the query keyed by "fav", using the blue scheme with the header
	 * icon.
	 */
	private void favname() {
		indexArray = db.getcompleteFavList("fav");
		titlebar.setBackgroundColor(Color.parseColor("#0084FF"));
		alphalist.setBackgroundColor(Color.parseColor("#80BEF7"));
		barline.setBackgroundColor(Color.parseColor("#FE0096"));
		topbaricon.setBackgroundResource(R.drawable.header_icon);
	}

	/**
	 * Reads popular names from the database, where getDataFromInternet stored them; nothing is
	 * fetched here.
	 */
	private void popularname() {
		indexArray = db.GETPOPULARNAMES();
		titlebar.setBackgroundColor(Color.parseColor("#0084FF"));
		alphalist.setBackgroundColor(Color.parseColor("#80BEF7"));
		barline.setBackgroundColor(Color.parseColor("#FE0096"));
		topbaricon.setBackgroundResource(R.drawable.header_icon);
	}

	/**
	 * Only restyles the bar; indexArray is left as the submit handler set it.
	 */
	private void searchedarray() {
		titlebar.setBackgroundColor(Color.parseColor("#0084FF"));
		alphalist.setBackgroundColor(Color.parseColor("#80BEF7"));
		barline.setBackgroundColor(Color.parseColor("#FE0096"));
		topbaricon.setBackgroundResource(R.drawable.header_icon);
	}

	/**
	 * Appends a sign-off with the app name to the text and lets the user pick the sharing app
	 * through a chooser.
	 */
	private void shareMsg(String smsBody) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				smsBody + "\nSend from:\n" + getResources().getString(R.string.app_name) + " by ExampleStudio");
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	private void customrateDialog() {
		// The dialog cannot be cancelled, so one of its three buttons must be used.
		final Dialog localDialog = new Dialog(this);
		localDialog.setCancelable(false);
		localDialog.setContentView(R.layout.custom_rate);
		localDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button later = (Button) localDialog.findViewById(R.id.later);
		Button never = (Button) localDialog.findViewById(R.id.never);
		Button rateapp = (Button) localDialog.findViewById(R.id.rateapp);
		later.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// "Later" keeps the prompt enabled for future sessions but sets
				// showexitdialogstring, so this session's next back press shows the exit dialog.
				appsetting.setShowdialog("ShowDialog");
				datamanager.storeAppSetting(appsetting);
				showexitdialogstring = "show";
				localDialog.cancel();
				localDialog.dismiss();
			}
		});
		never.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// "Never" and "Rate" both disable the prompt and mark the rate answer "faltu",
				// which the exit button later reads.
				appsetting.setShowdialog("DontShow");
				appsetting.setRateAnswered("faltu");
				datamanager.storeAppSetting(appsetting);
				showexitdialogstring = "show";
				localDialog.cancel();
				localDialog.dismiss();
			}
		});
		rateapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				appsetting.setShowdialog("DontShow");
				appsetting.setRateAnswered("faltu");
				datamanager.storeAppSetting(appsetting);
				showexitdialogstring = "show";
				Intent rateintent = new Intent(android.content.Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id=" + getPackageName()));
				startActivity(rateintent);
			}
		});
		localDialog.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Persists the in-memory settings whenever the activity leaves the foreground.
		datamanager.storeAppSetting(appsetting);
	}

	/**
	 * Shows the promo image held in bitmap, which stays null if LoadImage never ran or failed.
	 * Tapping the image opens the store page of the package chosen in Getting_Promoted_App_Data.
	 */
	private void showExitDialog() {
		final Dialog localDialog = new Dialog(this);
		localDialog.setCancelable(false);
		localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		localDialog.setContentView(R.layout.decorated_exit_dialog);

		img = (ImageView) localDialog.findViewById(R.id.img_downloaded);
		Button but_exit = (Button) localDialog.findViewById(R.id.ExitDialog_Exit_btn);
		Button but_return = (Button) localDialog.findViewById(R.id.ExitDialog_return_btn);
		Button but_more_app = (Button) localDialog.findViewById(R.id.More_apps);
		img.setImageBitmap(bitmap);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent rateintent = new Intent(android.content.Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id=" + package_name_for_Rate));
				startActivity(rateintent);
			}
		});
		but_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				localDialog.cancel();
				localDialog.dismiss();
			}
		});
		but_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				localDialog.cancel();
				localDialog.dismiss();
				// A "faltu" rate answer keeps the prompt off for good; otherwise it is re-enabled
				// for next time.
				if (appsetting.getRateAnswered().equalsIgnoreCase("faltu")) {
					appsetting.setShowdialog("DontShow");
				} else {
					appsetting.setShowdialog("showDialog");
				}
				// The next launch starts on the boys list, cached popular names are cleared, and
				// System.exit ends the whole process rather than just this activity.
				appsetting.setSetListfor("boysname");
				datamanager.storeAppSetting(appsetting);
				db.delet_all_prev_popular();
				System.exit(0);
			}
		});
		but_more_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String MARKET = "market://search?q=pub:\"Example+Studio\"";
				System.out.println("string market=" + MARKET);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(MARKET));
				startActivity(i);
			}
		});
		localDialog.show();
	}

	/**
	 * Picks a random promoted app and picks again whenever the app with id 20 comes up. For the
	 * chosen app it extends image_url in place from the base, records the package for the exit
	 * dialog and starts the image load.
	 */
	public void Getting_Promoted_App_Data() {
		Random ran = new Random();
		int x = ran.nextInt(promoted_apps_list.size());
		if (promoted_apps_list.get(x).getId() == 20) {
			Getting_Promoted_App_Data();
		} else {
			image_url = image_url + promoted_apps_list.get(x).getImage_path();
			package_name_for_Rate = promoted_apps_list.get(x).getPackage_name();
			link_more_apps = promoted_apps_list.get(x).getMore_apps_link();
			System.out.println("image url=" + image_url);
			new LoadImage().execute(image_url);
		}
	}

	/**
	 * Fetches popular names behind a non-cancelable progress dialog. pDialog is a field shared
	 * with LoadImage.
	 */
	private class getDataFromInternet extends AsyncTask<Void, Integer, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(CounterActivity.this);
			pDialog.setCancelable(false);
			pDialog.setMessage("Please wait getting popular Names");
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The URL comes from a string resource. A response containing the "!Error!" marker is
			// treated as a failure and indexArray is set to null; otherwise the parsed list is
			// saved to the database.
			String url_for_links = getResources().getString(R.string.popular_link);
			bookindex_responce = serviceHandler.makeServiceCall(url_for_links, ServiceHandler.GET);
			indexArray = new ArrayList<BookIndex>();
			if (!bookindex_responce.contains("!Error!")) {
				JsonParsingClass jsonparsingOBJ = new JsonParsingClass();
				indexArray = jsonparsingOBJ.GetBookIndexJson(bookindex_responce);
				db.addpopular(indexArray);
			} else {
				indexArray = null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pDialog.cancel();
			pDialog.dismiss();
			// Either way onResume reloads indexArray from the database through ListTypeSelections,
			// so the list shown comes from stored rows and not from the parsed array.
			// onPostExecute already runs on the main thread, so runOnUiThread runs its Runnable
			// immediately.
			if (indexArray == null) {
				Toast.makeText(CounterActivity.this, "sory connections problem plx try again", Toast.LENGTH_LONG).show();
				onResume();
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						System.out.println("INDEX ARRAY SIZE  " + indexArray.size());
						onResume();
					}
				});
			}
		}
	}

	/**
	 * Loads the promo image for the exit dialog. Its progress dialog is created hidden, and
	 * CreateDir picks cachedir on the main thread before doInBackground reads it.
	 */
	private class LoadImage extends AsyncTask<String, String, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(CounterActivity.this);
			pDialog.setMessage("Loading ...");
			pDialog.hide();
			CreateDir();
		}

		@Override
		protected Bitmap doInBackground(String... args) {
			// A previously cached file wins over the network; only when decoding it gives null is
			// the URL downloaded, decoded and written back.
			File f = new File(cachedir, "image.jpg");
			System.out.println("cachedir path=" + f.getPath());
			bitmap = BitmapFactory.decodeFile(f.getPath());
			if (bitmap != null) {
				return bitmap;
			}
			try {
				InputStream in = (InputStream) new URL(args[0]).getContent();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
				writeFile(bitmap, f);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap image) {
			if (image != null) {
				pDialog.dismiss();

			} else {
				pDialog.dismiss();

			}
		}
	}

	/**
	 * Compresses the bitmap as PNG into the given file. The stream is closed in finally, and any
	 * error while closing is ignored.
	 */
	private void writeFile(Bitmap bmp, File f) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
			bmp.compress(Bitmap.CompressFormat.PNG, 80, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Uses a "PromotedApps" folder on external storage when it is mounted, otherwise the app's
	 * private cache directory. The result of mkdirs is not checked.
	 */
	public void CreateDir() {
		System.out.println("In Create directory");
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File sdDir = Environment.getExternalStorageDirectory();
			cachedir = new File(sdDir, "PromotedApps");
		} else {
			cachedir = getCacheDir();
			System.out.println("In check of getting cache dir");
		}
		if (!cachedir.exists()) {
			cachedir.mkdirs();
			System.out.println("making directory");
		}
	}

	/**
	 * Looks the input view up again and hides the keyboard using its window token.
	 */
	private void hidekeyboards() {
		inputsearchedit = (AutoCompleteTextView) findViewById(R.id.inputsearchedit);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputsearchedit.getWindowToken(), 0);
	}

	/**
	 * Launches the installed app when a launch intent exists. A null intent is turned into
	 * NameNotFoundException so both the not-installed and the no-launcher cases share the
	 * fallback, which opens the store page only when online and shows a toast otherwise.
	 */
	private void otherApplicationLink(String packagename) {
		PackageManager manager = getPackageManager();
		try {
			Intent i = manager.getLaunchIntentForPackage(packagename);
			if (i == null) {
				throw new PackageManager.NameNotFoundException();
			}
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			startActivity(i);
		} catch (PackageManager.NameNotFoundException e) {
			if (serviceHandler.isOnline()) {
				Intent rateintent = new Intent(android.content.Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id=" + packagename));
				startActivity(rateintent);
			} else {
				Toast.makeText(this, "Plx Connect to Internet for this Feature", Toast.LENGTH_LONG).show();
			}
		}
	}

}
