/*
 * Base class for Robolectric tests that drive the app end to end against the backend started
 * before each test and stopped after it. launch opens the splash from the package's launcher
 * intent. openMainScreen follows the splash to the activity it starts, waits until its downloads
 * have stored the promoted apps, and builds that activity from the same intent. waitFor alternates
 * between the AsyncTask pool, the simulated clock and the main looper until the work a test
 * expects has landed. The remaining helpers seed the database from the backend, read names out of
 * a list and switch connectivity.
 */
package com.Garbemex.IslamicNamesMalay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;

import com.Garbemex.database.SqliteHelper;
import com.ralvivio.internet.JsonParsingClass;
import com.ralvivio.internet.ServiceHandler;
import com.ralvivio.objects.BookIndex;

import backend.AppBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

/** Runs the app as its users do: from the launcher entry, with the backend replacement from stubs/ answering. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
	protected final Context context = RuntimeEnvironment.getApplication();
	protected AppBackend backend;
	/**
	 * The real network info is saved on the first call, before it can be replaced with null, so
	 * setOnline(true) can later restore it.
	 */
	private NetworkInfo network;

	@Before
	public void startBackend() throws Exception {
		// as on a device, a file that holds no picture decodes to no bitmap
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		backend = AppBackend.start();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Lets the clock run until the condition holds, letting the app's background tasks finish first. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		boolean met = condition.getAsBoolean();
		// Each round, at most 1000, sleeps 10 ms of real time while background tasks are still
		// running. Otherwise it advances the simulated clock by 100 ms, so delayed posts fire.
		// Idle rounds alone therefore cover up to 100 s of simulated time before the assertion
		// fails.
		for (int i = 0; i < 1000 && !met; i++) {
			if (background.getActiveCount() > 0) {
				Thread.sleep(10);
			} else {
				idleFor(100);
			}
			// Results that background tasks post to the main thread, such as onPostExecute, run
			// only when the main looper is idled here.
			shadowOf(Looper.getMainLooper()).idle();
			met = condition.getAsBoolean();
		}
		assertTrue(met);
	}

	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent from the queue, so the lambda stores it in the
		// array (a captured local must be effectively final) rather than calling it twice.
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	protected SplashActivity launch() {
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
	}

	/** First launch through the splash to the main screen, once the promoted apps are stored. */
	protected ActivityController<CounterActivity> openMainScreen() throws Exception {
		Intent next = nextStarted(launch());
		waitFor(() -> !new SqliteHelper(context).getPromotedAppsData().isEmpty());
		return Robolectric.buildActivity(CounterActivity.class, next).setup();
	}

	protected SqliteHelper storedNames() {
		SqliteHelper db = new SqliteHelper(context);
		// Fetches the names reply, parses it and stores the rows. An error reply parses to an
		// empty list, so nothing is added.
		db.addBookIndex(new JsonParsingClass().GetBookIndexJson(new ServiceHandler(context)
				.makeServiceCall(context.getString(R.string.bookindex_responce), ServiceHandler.GET)));
		return db;
	}

	protected static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Every adapter item is cast to BookIndex, so a list holding anything else throws
			// ClassCastException.
			names.add(((BookIndex) list.getAdapter().getItem(i)).getName_index());
		}
		return names;
	}

	protected void setOnline(boolean online) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (network == null) {
			network = connectivity.getActiveNetworkInfo();
		}
		// Passing null as the active network is what ServiceHandler.isOnline reads as offline.
		shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
	}
}
