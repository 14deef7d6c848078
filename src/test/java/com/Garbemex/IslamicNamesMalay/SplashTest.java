/*
 * Tests the launch splash in four cases. A first launch downloads the names and promoted apps. A
 * later launch goes to the main screen after a delay without downloading. A launch offline or with
 * the backend down shows the network dialog, whose buttons either exit or open Wi-Fi settings and
 * retry. Tapping the splash opens a web page.
 */
package com.Garbemex.IslamicNamesMalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.Garbemex.database.SqliteHelper;
import com.ralvivio.internet.JsonParsingClass;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SplashTest extends AppHarness {

	@Test
	public void firstLaunchDownloadsNamesAndOpensBoysStartingWithA() throws Exception {
		CounterActivity main = openMainScreen().get();
		SqliteHelper db = new SqliteHelper(context);
		// 22 names and 3 promoted apps are stored, and the boys' "A" list opens first.
		assertEquals(22, db.getbookindexinfo().size());
		assertEquals(3, db.getPromotedAppsData().size());
		assertEquals("Boys Names", ((TextView) main.findViewById(R.id.topbartitle)).getText());
		assertEquals(Arrays.asList("Adam", "Ahmad", "Aiman", "Amir"), names(main.findViewById(R.id.indexlist)));
	}

	@Test
	public void laterLaunchOpensMainScreenAfterTheSplashWithoutDownload() throws Exception {
		new SqliteHelper(context).addBookIndex(new JsonParsingClass().GetBookIndexJson(
				"[{bookindexid:1,arabic:Boy,translation:Adam,translitration:x,refrrence:Arab,favcount:0}]"));
		SplashActivity splash = launch();
		// With a name already stored, nothing starts at 3900 ms, but the main screen has started
		// by 4100 ms, so the delay falls between these two times. The single stored row shows that
		// no download ran.
		idleFor(3900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idleFor(200);
		assertEquals(CounterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, new SqliteHelper(context).getbookindexinfo().size());
	}

	@Test
	public void launchOfflineShowsTheNetworkDialogThatExitsOrRetries() throws Exception {
		setOnline(false);
		SplashActivity splash = launch();
		// The negative button finishes the splash.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idleFor(0);
		assertTrue(splash.isFinishing());

		splash = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(context.getString(R.string.network_connection_check), shadowOf(dialog).getTitle());
		// While still offline, the positive button brings the dialog back after the wait. Once
		// online, another press continues to the main screen and downloads all 22 names.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleFor(4000);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		setOnline(true);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleFor(0);
		// Each of the two positive presses queued one Wi-Fi settings intent ahead of the main
		// screen.
		for (int tries = 0; tries < 2; tries++) {
			assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
		}
		assertEquals(CounterActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
		assertEquals(22, new SqliteHelper(context).getbookindexinfo().size());
	}

	@Test
	public void launchWithTheBackendDownShowsTheNetworkDialog() throws Exception {
		backend.stop();
		launch();
		// The backend is down while the device is online, so the same network dialog shows and
		// nothing is stored.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& context.getString(R.string.network_connection_check).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		assertTrue(new SqliteHelper(context).getbookindexinfo().isEmpty());
	}

	@Test
	public void splashTapOpensTheFacebookPage() {
		SplashActivity splash = launch();
		splash.findViewById(R.id.touchtoplay).performClick();
		Intent facebook = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertTrue(facebook.getDataString().startsWith("https://www.facebook.com/"));
	}
}
