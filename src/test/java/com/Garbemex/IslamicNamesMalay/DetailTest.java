/*
 * Tests DetailIndex, the screen for one name, opened in two ways. openDetail taps a row of the
 * main screen's list. detailOf starts the screen directly, with the list kind stored in settings
 * and the name's id in the "currentPosition" extra. The tests cover text, colours and backgrounds
 * by gender, prev/next moves and the toasts at either end, the favourite toggle both in the
 * database and in the backend's popular counts, the share chooser, and the ads log written when
 * the screen pauses.
 */
package com.Garbemex.IslamicNamesMalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Garbemex.database.SqliteHelper;
import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.ralvivio.internet.JsonParsingClass;
import com.ralvivio.internet.ServiceHandler;
import com.ralvivio.objects.BookIndex;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class DetailTest extends AppHarness {
	/**
	 * Kept so a test can resume the main screen after working in the detail.
	 */
	private ActivityController<CounterActivity> main;

	/** Taps the name at that position of the main screen's list and opens the detail it starts. */
	private ActivityController<DetailIndex> openDetail(int position) throws Exception {
		main = openMainScreen();
		main.get().<ListView>findViewById(R.id.indexlist).performItemClick(null, position, 0);
		main.pause();
		// The detail is built from the intent that the tapped main screen queued.
		return Robolectric.buildActivity(DetailIndex.class, shadowOf(main.get()).getNextStartedActivity()).setup();
	}

	/** Opens the detail of that name in the list named, as the main screen leaves it set. */
	private DetailIndex detailOf(String list, String id) {
		SettingDataManger settings = new SettingDataManger(context);
		AppSetting setting = settings.getAppSetting();
		// The list kinds used here are "boysname", "girlsname" and "favname".
		setting.setSetListfor(list);
		settings.storeAppSetting(setting);
		return Robolectric.buildActivity(DetailIndex.class, new Intent(context, DetailIndex.class).putExtra("currentPosition", id)).setup().get();
	}

	private static String text(DetailIndex detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	private static int background(View view) {
		// Gives the drawable resource the background was inflated from, so it can be compared with
		// R.drawable ids.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private String favouritesOnTheBackend(String name) {
		// Finds the name's favourite count in the backend's popular reply. It returns null when
		// the name is absent or the call failed, because an error reply parses to no names.
		String popular = new ServiceHandler(context).makeServiceCall(context.getString(R.string.popular_link), ServiceHandler.GET);
		for (BookIndex index : new JsonParsingClass().GetBookIndexJson(popular)) {
			if (index.getName_index().equals(name)) {
				return index.getFavcounttotal();
			}
		}
		return null;
	}

	@Test
	public void detailShowsTheNameMovesThroughTheListAndBookmarksIt() throws Exception {
		// Position 1 of the boys' "A" list (Adam, Ahmad, Aiman, Amir) is Ahmad.
		DetailIndex detail = openDetail(1).get();
		assertEquals("Ahmad", text(detail, R.id.translationtext));
		assertEquals("Yang terpuji", text(detail, R.id.translitrationtext));
		assertEquals(Color.parseColor("#023F77"), ((TextView) detail.findViewById(R.id.translationtext)).getCurrentTextColor());
		assertEquals(R.drawable.boy_detail_bg, background(detail.findViewById(R.id.backgroundboygirl)));
		detail.findViewById(R.id.prev_btn).performClick();
		assertEquals("Adam", text(detail, R.id.translationtext));
		detail.findViewById(R.id.prev_btn).performClick();
		// Adam is the first boy, so a second prev shows the move_backword toast instead of moving.
		assertEquals(context.getString(R.string.move_backword), ShadowToast.getTextOfLatestToast());

		main.resume();
		ListView list = main.get().findViewById(R.id.indexlist);
		View adam = list.getAdapter().getView(0, null, list);
		View ahmad = list.getAdapter().getView(1, null, list);
		// On the main screen, the name last shown in the detail (Adam) is coloured #0083FF, while
		// the others stay black.
		assertEquals(Color.parseColor("#0083FF"), ((TextView) adam.findViewById(R.id.chapterortitlename)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) ahmad.findViewById(R.id.chapterortitlename)).getCurrentTextColor());

		// With 22 names, 10 of them girls, there are 12 boys, so 11 next taps from Adam reach the
		// last one, Musa, and one more shows the move_forward toast.
		for (int i = 0; i < 11; i++) {
			detail.findViewById(R.id.next_btn).performClick();
		}
		assertEquals("Musa", text(detail, R.id.translationtext));
		detail.findViewById(R.id.next_btn).performClick();
		assertEquals(context.getString(R.string.move_forward), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unmarkingTheShownFavouriteThenMovingOnShowsTheNextFavourite() throws Exception {
		SqliteHelper db = storedNames();
		// Ids 3 and 14 are Aiman and Alya. Unmarking Aiman while it is shown and then tapping next
		// moves to Alya, which is the last favourite.
		db.markFavUnfav("3");
		db.markFavUnfav("14");
		DetailIndex detail = detailOf("favname", "3");
		detail.findViewById(R.id.fav_btn_red).performClick();
		detail.findViewById(R.id.next_btn).performClick();
		assertEquals("Alya", text(detail, R.id.translationtext));
		assertEquals(R.drawable.girl_detail_bg, background(detail.findViewById(R.id.backgroundboygirl)));
		detail.findViewById(R.id.next_btn).performClick();
		assertEquals(context.getString(R.string.move_forward), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favouriteToggleMarksTheNameAndCountsItOnTheBackend() throws Exception {
		DetailIndex detail = openDetail(0).get();
		View fav = detail.findViewById(R.id.fav_btn_red);
		assertEquals(R.drawable.unfav_boy_btn, background(fav));
		// The toggle stores "fav" for id 1 at once. The backend count changes only after
		// background work, so it is polled with waitFor.
		fav.performClick();
		assertEquals("fav", new SqliteHelper(context).checkFav("1"));
		assertEquals(R.drawable.fav_boy_btn, background(fav));
		waitFor(() -> "4".equals(favouritesOnTheBackend("Adam")));

		fav.performClick();
		assertEquals("0", new SqliteHelper(context).checkFav("1"));
		assertEquals(R.drawable.unfav_boy_btn, background(fav));
		// Unmarking leaves the backend count at "4" even after a further simulated second.
		idleFor(1000);
		assertEquals("4", favouritesOnTheBackend("Adam"));

		// Id 13 is Aisyah, so the marked button uses the girls' drawable.
		DetailIndex girl = detailOf("girlsname", "13");
		girl.findViewById(R.id.fav_btn_red).performClick();
		assertEquals(R.drawable.fav_girl_btn, background(girl.findViewById(R.id.fav_btn_red)));
		waitFor(() -> "9".equals(favouritesOnTheBackend("Aisyah")));
	}

	@Test
	public void favouriteOfANameTheBackendDoesNotKnowToastsTheFailure() throws Exception {
		// The parser accepts unquoted keys and values, as org.json does. Id 99 exists only
		// locally, so the backend rejects the mark, a toast reports it and the backend's popular
		// list never gains the name.
		new SqliteHelper(context).addBookIndex(new JsonParsingClass().GetBookIndexJson(
				"[{bookindexid:99,arabic:Boy,translation:Zaki,translitration:Suci,refrrence:Arab,favcount:0}]"));
		DetailIndex detail = detailOf("boysname", "99");
		assertEquals("Zaki", text(detail, R.id.translationtext));
		detail.findViewById(R.id.fav_btn_red).performClick();
		waitFor(() -> "Sorry Connection Problem Plx try again".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(favouritesOnTheBackend("Zaki"));
	}

	@Test
	public void shareSendsTheNameAndItsMeaning() throws Exception {
		DetailIndex detail = openDetail(1).get();
		// The share chooser wraps a send intent whose text holds the name and its meaning.
		detail.findViewById(R.id.play_btn).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("Name : Ahmad") && text.contains("Meanings : Yang terpuji"));
	}

	@Test
	public void leavingTheDetailGoesThroughTheInterstitialStandIn() throws Exception {
		ActivityController<DetailIndex> detail = openDetail(0);
		// Pausing the detail writes an "Ads" log entry that starts with "interstitial".
		detail.pause();
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("interstitial")));
	}
}
