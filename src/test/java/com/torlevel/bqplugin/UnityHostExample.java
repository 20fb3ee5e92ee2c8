/*
 * Drives every plug-in call in turn on a full-screen Activity and prints what each one leaves
 * behind, as the Unity side would see it. Results are read from the decor view by id, the
 * clipboard, and the first "UnityPlayer" log entry that UnitySendMessage writes.
 */
package com.torlevel.bqplugin;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Not a test but the start (see README): does Unity's part, calls each job and prints its result.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	/**
	 * Returns "nothing shown" when the id is absent, which is what appears after destroy or Send
	 * removes a view.
	 */
	private static String shown(View root, int id) {
		TextView tv = root.findViewById(id);
		return tv == null ? "nothing shown" : "[" + tv.getText() + "]";
	}

	@Test
	public void run() {
		// Unity's player Activity: full screen, no title bar.
		ActivityController<Activity> host = Robolectric.buildActivity(Activity.class);
		// The theme is set on the unstarted Activity because setup creates it and builds its
		// window.
		host.get().setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		Activity act = host.setup().get();
		View root = act.getWindow().getDecorView();

		bqmain.createProgressBar(act, "Connecting...");
		System.out.println("createProgressBar: " + shown(root, R.id.textView1));
		bqmain.createProgressBar(act, "Loading table...");
		System.out.println("again: " + shown(root, R.id.textView1));
		bqmain.destroyProgressBar();
		System.out.println("destroyProgressBar: " + shown(root, R.id.textView1));

		bqmain.copyToClipboard(act, "Room 1234");
		ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
		System.out.println("copyToClipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());

		bqmain.showEditText(act, "Hello", "Send", "Cancel");
		System.out.println("showEditText: " + shown(root, R.id.customEditText1) + shown(root, R.id.buttonSend) + shown(root, R.id.buttonCancel));
		((EditText) root.findViewById(R.id.customEditText1)).append(", table!");
		root.findViewById(R.id.buttonSend).performClick();
		// The first log entry is the text sent on Send; the field reads "nothing shown" afterwards
		// since Send removes the view.
		System.out.println("Send: " + ShadowLog.getLogsForTag("UnityPlayer").get(0).msg + ", then " + shown(root, R.id.customEditText1));

		System.out.println("getDeviceID: " + bqmain.getDeviceID(act));

		// WaitingView is never attached to the window, so lookups search inside it rather than the
		// decor view.
		WaitingView waiting = new WaitingView(act);
		waiting.initialize("Waiting for players");
		System.out.println("WaitingView: " + shown(waiting, R.id.textViewWaiting));
		waiting.SetMessage("3 of 4 seated");
		System.out.println("SetMessage: " + shown(waiting, R.id.textViewWaiting));
	}
}
