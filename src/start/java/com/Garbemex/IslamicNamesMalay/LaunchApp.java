/*
 * Launches the app's launcher activity under Robolectric, waits until the splash starts another
 * activity or shows a real alert dialog, and prints what the result shows. The backend is started
 * before the launch and stopped at the end. launch drives a polling loop and uses activityClass to
 * turn intents into classes. It then prints either the next screen's text (through print, which
 * uses texts for list rows), the dialog's title, message and buttons, or a note that nothing
 * opened.
 */
package com.Garbemex.IslamicNamesMalay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.AppBackend;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: with Robolectric as the Android host and the backend replacement from stubs/ answering, launches the
 * app from its launcher entry, lets the splash run its course, follows it to the screen it opens and prints what
 * that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		AppBackend backend = AppBackend.start();
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup() takes the activity through create, start and resume, so the splash's startup
		// work is already scheduled.
		Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
		Intent next = null;
		AlertDialog dialog = null;
		// The active thread count of AsyncTask's shared pool is how the loop tells whether
		// background work is still running.
		ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// The loop is capped at 1000 ticks. With no background work, each tick advances simulated
		// time by 100 ms, so the splash gets at most 100 simulated seconds.
		for (int tick = 0; tick < 1000 && next == null && dialog == null; tick++) {
			// the clock moves on once the app's background tasks are done
			if (background.getActiveCount() > 0) {
				// While any worker is active, the loop waits in real time and leaves the main
				// looper alone, so the simulated clock does not run ahead of the task.
				Thread.sleep(10);
			} else {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			}
			next = shadowOf(splash).getNextStartedActivity();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The latest dialog is returned even after it is dismissed, so hidden dialogs and
			// progress spinners are ignored and polling continues.
			if (dialog instanceof ProgressDialog || (dialog != null && !dialog.isShowing())) {
				dialog = null;
			}
		}
		if (next != null) {
			Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
			// Runs work the new screen posted during setup so its views and adapters are filled
			// before printing.
			shadowOf(Looper.getMainLooper()).idle();
			StringBuilder shown = new StringBuilder("=== " + screen.getClass().getSimpleName() + " ===\n");
			print(screen.getWindow().getDecorView(), shown);
			System.out.print(shown);
		} else if (dialog != null) {
			System.out.println("=== dialog: " + shadowOf(dialog).getTitle() + " ===");
			System.out.println(shadowOf(dialog).getMessage());
			System.out.println("[" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
					+ dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
		} else {
			System.out.println("=== the splash opened nothing ===");
		}
		backend.stop();
	}

	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		// The intent must name an explicit component; an unknown class name throws
		// ClassNotFoundException.
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}

	/**
	 * An invisible view is skipped along with its whole subtree. An adapter view becomes one line
	 * of rows joined by " | ", so rows "A" and "B" print "A | B". A missing or empty adapter
	 * prints an empty line.
	 */
	private static void print(View view, StringBuilder shown) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			StringBuilder items = new StringBuilder();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				items.append(i > 0 ? " | " : "").append(texts(adapter.getView(i, null, (ViewGroup) view)));
			}
			shown.append(items).append('\n');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), shown);
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			shown.append(((TextView) view).getText()).append('\n');
		}
	}

	/**
	 * Text is collected depth-first with no separator, so a row holding "X" and "Y" yields "XY". A
	 * leaf that is not a TextView contributes nothing.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}
}
