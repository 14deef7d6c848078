/*
 * Tests the main screen after a first launch. The tests cover the letter list and the boys, girls,
 * favourites, popular and search lists, the drop-down menu's outside links and their offline
 * toast, the back button's menu, exit and rate dialogs, and the permission request and log counts
 * at start-up. menu opens the drop-down and taps one item inside it, and names reads each row's
 * name through the harness.
 */
package com.Garbemex.IslamicNamesMalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Garbemex.database.SqliteHelper;
import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppHarness {

	private static String title(CounterActivity main) {
		return ((TextView) main.findViewById(R.id.topbartitle)).getText().toString();
	}

	private static void menu(CounterActivity main, int item) {
		// The drop-down is opened again on every call, because tapping an item closes it.
		main.findViewById(R.id.morebuttonlayout).performClick();
		main.findViewById(R.id.dropdowncontainer).findViewById(item).performClick();
	}

	private static TextView letter(ListView alphalist, int position) {
		// Each row of the letter list is itself a TextView.
		return (TextView) alphalist.getAdapter().getView(position, null, alphalist);
	}

	@Test
	public void tappingALetterListsTheBoysStartingWithIt() throws Exception {
		CounterActivity main = openMainScreen().get();
		ListView alphalist = main.findViewById(R.id.alphalist);
		// Position 7 is H when the letters run from A, which matches Hakim and Hamzah. The chosen
		// letter turns bold black, and the others stay #837373.
		alphalist.performItemClick(null, 7, 0);
		assertEquals(Arrays.asList("Hakim", "Hamzah"), names(main.findViewById(R.id.indexlist)));
		assertEquals(Typeface.BOLD, letter(alphalist, 7).getTypeface().getStyle());
		assertEquals(Color.BLACK, letter(alphalist, 7).getCurrentTextColor());
		assertEquals(Color.parseColor("#837373"), letter(alphalist, 0).getCurrentTextColor());
	}

	@Test
	public void girlsNamesListByLetterInTheGirlsColours() throws Exception {
		CounterActivity main = openMainScreen().get();
		menu(main, R.id.girlsname);
		assertEquals("Girls Names", title(main));
		assertEquals(Arrays.asList("Aisyah", "Alya", "Aminah"), names(main.findViewById(R.id.indexlist)));
		assertEquals(Color.parseColor("#FE0096"), ((ColorDrawable) main.findViewById(R.id.titlebar).getBackground()).getColor());
		// Position 5 is F, listing the girls Farah and Fatimah.
		main.<ListView>findViewById(R.id.alphalist).performItemClick(null, 5, 0);
		assertEquals(Arrays.asList("Farah", "Fatimah"), names(main.findViewById(R.id.indexlist)));
	}

	@Test
	public void favouritesListTheMarkedNames() throws Exception {
		CounterActivity main = openMainScreen().get();
		SqliteHelper db = new SqliteHelper(context);
		db.markFavUnfav("3");
		db.markFavUnfav("14");
		menu(main, R.id.favname);
		assertEquals("Favorite Names", title(main));
		assertEquals(Arrays.asList("Aiman", "Alya"), names(main.findViewById(R.id.indexlist)));
		// The favourites list hides the letter list, because it is not grouped by letter.
		assertEquals(View.GONE, main.findViewById(R.id.alphalist).getVisibility());
	}

	@Test
	public void popularNamesAreDownloadedOnlineAndRefusedOffline() throws Exception {
		CounterActivity main = openMainScreen().get();
		// Saved so the test can tell that fetching popular names shows a new progress dialog and
		// closes it when done.
		Dialog splashProgress = ShadowDialog.getLatestDialog();
		menu(main, R.id.popularlay);
		waitFor(() -> "Popular Names".equals(title(main)));
		assertNotSame(splashProgress, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		List<String> popular = names(main.findViewById(R.id.indexlist));
		assertEquals(Arrays.asList("Muhammad", "Aisyah", "Ahmad"), popular.subList(0, 3));
		// The downloaded popular names are also stored, 10 rows.
		assertEquals(10, new SqliteHelper(context).GETPOPULARNAMES().size());

		// With the backend down, the fetch fails with a toast, but the list still holds the stored
		// popular names; the first of these has id 11.
		backend.stop();
		menu(main, R.id.popularlay);
		waitFor(() -> "sory connections problem plx try again".equals(ShadowToast.getTextOfLatestToast()));
		main.<ListView>findViewById(R.id.indexlist).performItemClick(null, 0, 0);
		assertEquals("11", shadowOf(main).getNextStartedActivity().getStringExtra("currentPosition"));

		setOnline(false);
		// When offline, the fetch is refused at once with a different toast and no call is made.
		menu(main, R.id.popularlay);
		assertEquals("Plx connect to internet for Popular Names", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchListsMatchesStoresTheTextAndOpensTheTappedName() throws Exception {
		ActivityController<CounterActivity> controller = openMainScreen();
		CounterActivity main = controller.get();
		menu(main, R.id.searchlayout);
		assertEquals(View.VISIBLE, main.findViewById(R.id.searchlayout).getVisibility());
		// An empty search gives the no_result_found toast.
		main.findViewById(R.id.submitt).performClick();
		assertEquals(context.getString(R.string.no_result_found), ShadowToast.getTextOfLatestToast());

		((TextView) main.findViewById(R.id.inputsearchedit)).setText("fa");
		main.findViewById(R.id.submitt).performClick();
		ListView indexlist = main.findViewById(R.id.indexlist);
		// "fa" matches the boys Fahmi and Faris before the girls Farah and Fatimah, and the text
		// is stored as a search suggestion.
		assertEquals(Arrays.asList("Fahmi", "Faris", "Farah", "Fatimah"), names(indexlist));
		assertEquals(Arrays.asList("fa"), new SqliteHelper(context).getSuggestionsArray());

		indexlist.performItemClick(null, 2, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailIndex.class.getName(), detail.getComponent().getClassName());
		// Position 2 is Farah, id 17. After a pause and resume, the main screen shows the girls'
		// list at F, the list and letter of the tapped name.
		assertEquals("17", detail.getStringExtra("currentPosition"));
		controller.pause().resume();
		assertEquals("Girls Names", title(main));
		assertEquals(Arrays.asList("Farah", "Fatimah"), names(indexlist));
	}

	@Test
	public void dropDownMenuOpensTheStoreFacebookSharingAndOtherApps() throws Exception {
		CounterActivity main = openMainScreen().get();
		View container = main.findViewById(R.id.dropdowncontainer);
		main.findViewById(R.id.morebuttonlayout).performClick();
		assertEquals(View.VISIBLE, container.getVisibility());
		container.findViewById(R.id.rateus).performClick();
		// Tapping any item hides the drop-down again.
		assertEquals(View.GONE, container.getVisibility());
		assertEquals("market://details?id=com.Garbemex.IslamicNamesMalay", shadowOf(main).getNextStartedActivity().getDataString());
		menu(main, R.id.moreapp);
		assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search?q="));
		menu(main, R.id.facebooklike);
		assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/"));
		menu(main, R.id.invitefriends);
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.Garbemex.IslamicNamesMalay"));
		menu(main, R.id.namecat1);
		assertEquals("market://details?id=com.Garbemex.IslamicNamesEng", shadowOf(main).getNextStartedActivity().getDataString());
		setOnline(false);
		// The other-app item shows a toast when offline instead of opening anything.
		menu(main, R.id.namecat2);
		assertEquals("Plx Connect to Internet for this Feature", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesTheMenuThenShowsTheExitDialogWithAPromotedApp() throws Exception {
		CounterActivity main = openMainScreen().get();
		// Waits for the downloaded promoted-app picture that the exit dialog shows.
		waitFor(() -> new File(main.getCacheDir(), "image.jpg").exists());
		Dialog splashProgress = ShadowDialog.getLatestDialog();
		main.findViewById(R.id.morebuttonlayout).performClick();
		main.onBackPressed();
		assertEquals(View.GONE, main.findViewById(R.id.dropdowncontainer).getVisibility());
		// The first back press closes the open menu, and no new dialog appears.
		assertSame(splashProgress, ShadowDialog.getLatestDialog());

		main.onBackPressed();
		// The second back press shows the exit dialog. Tapping its picture opens the store page of
		// one of the two other apps.
		Dialog exit = ShadowDialog.getLatestDialog();
		assertNotNull(((ImageView) exit.findViewById(R.id.img_downloaded)).getDrawable());
		exit.findViewById(R.id.img_downloaded).performClick();
		assertTrue(Arrays.asList("market://details?id=com.Garbemex.IslamicNamesEng", "market://details?id=com.Garbemex.IslamicNamesUrdu")
				.contains(shadowOf(main).getNextStartedActivity().getDataString()));
		exit.findViewById(R.id.More_apps).performClick();
		assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search?q="));
		exit.findViewById(R.id.ExitDialog_return_btn).performClick();
		assertFalse(exit.isShowing());
	}

	@Test
	public void backShowsTheRateDialogWhenDue() throws Exception {
		SettingDataManger settings = new SettingDataManger(context);
		AppSetting setting = settings.getAppSetting();
		// "showDialog" makes the back press show the rate dialog. "never" closes it and stores
		// "DontShow" and "faltu", so the next back press shows the exit dialog.
		setting.setShowdialog("showDialog");
		settings.storeAppSetting(setting);
		CounterActivity main = openMainScreen().get();
		main.onBackPressed();
		Dialog rate = ShadowDialog.getLatestDialog();
		rate.findViewById(R.id.rateapp).performClick();
		assertEquals("market://details?id=com.Garbemex.IslamicNamesMalay", shadowOf(main).getNextStartedActivity().getDataString());
		rate.findViewById(R.id.never).performClick();
		assertFalse(rate.isShowing());
		assertEquals("DontShow", settings.getAppSetting().getShowdialog());
		assertEquals("faltu", settings.getAppSetting().getRateAnswered());
		main.onBackPressed();
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.img_downloaded));
	}

	@Test
	public void startUpRequestsPermissionsAndGoesThroughTheAdsAndAnalyticsStandIns() throws Exception {
		CounterActivity main = openMainScreen().get();
		// Start-up requests storage permission with request code 45 and writes 1 "Ads" log entry
		// and 3 "Analytics" log entries.
		assertEquals(45, shadowOf(main).getLastRequestedPermission().requestCode);
		assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		assertEquals(3, ShadowLog.getLogsForTag("Analytics").size());
	}
}
