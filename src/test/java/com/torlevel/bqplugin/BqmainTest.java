/*
 * Exercises the bqmain plug-in calls and WaitingView on a Robolectric Activity, checking each by
 * what lands in the window's decor view, the clipboard, the keyboard state and the "UnityPlayer"
 * log tag where UnitySendMessage writes. JUnit builds a fresh instance per test, so each test gets
 * a new Activity, while tearDown clears the progress bar that bqmain keeps between calls.
 */
package com.torlevel.bqplugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BqmainTest {
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	private final ViewGroup root = (ViewGroup) act.getWindow().getDecorView();
	/**
	 * Child count before the plug-in adds anything; every view-count assertion is measured against
	 * it.
	 */
	private final int bare = root.getChildCount();

	/**
	 * destroyProgressBar takes no Activity, so the bar lives inside bqmain itself and would leak
	 * into the next test without this.
	 */
	@After
	public void tearDown() {
		bqmain.destroyProgressBar();
	}

	/**
	 * The plug-in's views are appended to the decor view, so the newest one is its last child.
	 */
	private View top() {
		return root.getChildAt(root.getChildCount() - 1);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void secondCreateOnlyChangesTextAndDestroyLetsTheNextCreateBuildAFreshBar() {
		// Destroying with no bar present must leave the view tree untouched.
		bqmain.destroyProgressBar();
		assertEquals(bare, root.getChildCount());
		bqmain.createProgressBar(act, "Loading");
		View first = top();
		bqmain.createProgressBar(act, "Almost done");
		// The second create adds no view, only relabels the existing bar.
		assertEquals(bare + 1, root.getChildCount());
		assertEquals("Almost done", text(first, R.id.textView1));

		bqmain.destroyProgressBar();
		assertEquals(bare, root.getChildCount());
		bqmain.createProgressBar(act, "Again");
		// After destroy, a create builds a new bar rather than reviving the old one.
		assertNotSame(first, top());
	}

	@Test
	public void copyToClipboardSetsPlainText() {
		bqmain.copyToClipboard(act, "room 42");
		ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void sendPassesTypedTextToUnityAndCancelSendsNothing() {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		bqmain.showEditText(act, "hi", "Send", "Cancel");
		View view = top();
		EditText field = view.findViewById(R.id.customEditText1);
		// The cursor sits at the end of the preset "hi", position 2.
		assertEquals(2, field.getSelectionStart());
		assertEquals("Send", text(view, R.id.buttonSend));
		assertEquals("Cancel", text(view, R.id.buttonCancel));
		// The keyboard only shows once queued main-looper work runs, so it is checked after
		// idling.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		assertTrue(shadowOf(imm).isSoftInputVisible());

		bqmain.showEditText(act, "", "Go", "Back");
		top().findViewById(R.id.buttonCancel).performClick();
		// A second showEditText while one is open adds no view, and Cancel leaves that view as the
		// top child.
		assertSame(view, top());
		assertTrue(ShadowLog.getLogsForTag("UnityPlayer").isEmpty());
		assertFalse(shadowOf(imm).isSoftInputVisible());

		// The field still holds "hi": neither the second call's empty text nor Cancel cleared it.
		field.append(" there");
		view.findViewById(R.id.buttonSend).performClick();
		assertEquals("ChatInputPan.OnNativeSendBtn: hi there", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
		// Send removes the input view entirely.
		assertEquals(bare, root.getChildCount());
	}

	@Test
	public void getDeviceIdCombinesTheThreeHashesWithNullAsText() {
		TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
		Settings.Secure.putString(act.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setSimSerialNumber("8991101200003204510");
		// Only the SIM serial changes across the three calls, so each expected value pins how that
		// input, including null, feeds the result.
		assertEquals("ffffffff-a865-e830-9ae7-f9747a7b3a18", bqmain.getDeviceID(act));

		shadowOf(tm).setSimSerialNumber("89014103211118510720");
		assertEquals("ffffffff-a865-e830-9ae7-f97499d603a9", bqmain.getDeviceID(act));

		shadowOf(tm).setSimSerialNumber(null);
		assertEquals("ffffffff-a865-e830-9ae7-f9740033c587", bqmain.getDeviceID(act));
	}

	@Test
	public void waitingViewShowsAndChangesMessage() {
		WaitingView view = new WaitingView(act);
		view.initialize("Waiting for players");
		assertEquals("Waiting for players", text(view, R.id.textViewWaiting));
		view.SetMessage("Starting");
		assertEquals("Starting", text(view, R.id.textViewWaiting));
	}
}
