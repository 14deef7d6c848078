/*
 * Tests SqliteHelper queries, favourite marks, the popular table, the upgrade path,
 * SettingDataManger defaults, and how the parser and ServiceHandler handle bad replies and failed
 * calls, working directly on the stored names without opening any screen.
 */
package com.Garbemex.IslamicNamesMalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Garbemex.database.SqliteHelper;
import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.ralvivio.internet.JsonParsingClass;
import com.ralvivio.internet.ServiceHandler;
import com.ralvivio.objects.BookIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The rules and error paths of the database, settings, parser and network calls that the screens rest on. */
public class RulesTest extends AppHarness {

	/**
	 * Same as the harness's names, but for a plain list of BookIndex.
	 */
	private static List<String> names(List<BookIndex> list) {
		List<String> names = new ArrayList<String>();
		for (BookIndex index : list) {
			names.add(index.getName_index());
		}
		return names;
	}

	@Test
	public void namesAreQueriedByGenderAndLetterAndSearchedByPrefix() {
		SqliteHelper db = storedNames();
		assertEquals(Arrays.asList("Farah", "Fatimah"), names(db.getbookindexinfo("Girl", "F")));
		assertEquals(Arrays.asList("Fahmi", "Faris"), names(db.getbookindexinfo("Boy", "F")));
		// The search matches the start of the name and ignores case: "mu" finds Muhammad and Musa.
		assertEquals(Arrays.asList("Muhammad", "Musa"), names(db.getsearchindexinfo("mu")));
		assertEquals(10, db.getboyorgirldetail("Girl").size());

		db.addpopular(db.getsearchindexinfo("A"));
		// Popular names come back in the order they were added, boys before girls, as the search
		// returned them.
		assertEquals(Arrays.asList("Adam", "Ahmad", "Aiman", "Amir", "Aisyah", "Alya", "Aminah"), names(db.GETPOPULARNAMES()));
		db.delet_all_prev_popular();
		assertTrue(db.GETPOPULARNAMES().isEmpty());
	}

	@Test
	public void favouriteToggleFlipsTheStoredMark() {
		SqliteHelper db = storedNames();
		assertEquals("0", db.checkFav("5"));
		// markFavUnfav returns the mark held before the toggle: "0" before marking, "fav" before
		// unmarking, and null for an id with no row.
		assertEquals("0", db.markFavUnfav("5"));
		assertEquals("fav", db.checkFav("5"));
		assertEquals(Arrays.asList("Badrul"), names(db.getcompleteFavList("fav")));
		assertEquals("fav", db.markFavUnfav("5"));
		assertTrue(db.getcompleteFavList("fav").isEmpty());
		assertNull(db.markFavUnfav("999"));
	}

	@Test
	public void anUpgradeDropsAndRecreatesEveryTable() {
		SqliteHelper db = storedNames();
		db.addpopular(db.getsearchindexinfo("A"));
		// Version numbers 1 and 2 reach the drop-and-recreate path, which empties both the names
		// and the popular tables.
		db.onUpgrade(db.getWritableDatabase(), 1, 2);
		assertTrue(db.getbookindexinfo().isEmpty());
		assertTrue(db.GETPOPULARNAMES().isEmpty());
	}

	@Test
	public void settingsStartOnTheBoysListAtAWithNoRateDialogAndNoBookmarks() {
		SettingDataManger settings = new SettingDataManger(context);
		AppSetting setting = settings.getAppSetting();
		assertEquals("boysname", setting.getSetListfor());
		assertEquals("A", setting.getBoysLetter());
		assertEquals("A", setting.getGirlsLetter());
		assertEquals("DontShow", setting.getShowdialog());
		assertEquals("ullo", setting.getRateAnswered());
		// -1 means no bookmark in any of the three lists.
		assertEquals(-1, settings.getboyzBookMark());
		assertEquals(-1, settings.getgirlzBookMark());
		assertEquals(-1, settings.getfavBookMark());
		setting.setGirlsLetter("N");
		settings.storeAppSetting(setting);
		assertEquals("N", settings.getAppSetting().getGirlsLetter());
	}

	@Test
	public void aReplyThatIsNotTheNamesJsonGivesNoNames() {
		JsonParsingClass parser = new JsonParsingClass();
		// Neither an HTML page nor ServiceHandler's error text is a JSON array, so each gives an
		// empty list.
		assertTrue(parser.GetBookIndexJson("<html>Server error</html>").isEmpty());
		assertTrue(parser.GetBookIndexJson("!Error! java.net.ConnectException").isEmpty());
	}

	@Test
	public void aFailedCallAnswersWithAnErrorText() {
		ServiceHandler service = new ServiceHandler(context);
		String names = context.getString(R.string.bookindex_responce);
		// An unknown action and a stopped backend both come back as "!Error!" text. isOnline
		// checks only the device network, so it stays true until setOnline(false).
		assertTrue(service.makeServiceCall(names.replace("GetNamesMalay", "NoSuchAction"), ServiceHandler.GET).contains("!Error!"));
		backend.stop();
		assertTrue(service.makeServiceCall(names, ServiceHandler.GET).contains("!Error!"));
		assertTrue(service.isOnline());
		setOnline(false);
		assertFalse(service.isOnline());
	}
}
