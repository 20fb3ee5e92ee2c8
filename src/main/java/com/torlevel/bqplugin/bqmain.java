/*
 * Static entry points that attach native overlays to an Activity's view hierarchy and handle small
 * device tasks. The progress bar is one shared instance. The first create call adds it, and later
 * calls only change its message. Destroy removes it and clears the field, so the next create
 * builds a new one. Each showEditText call adds a fresh edit overlay, which removes itself when
 * closed. Other helpers copy text to the clipboard and build a device identifier string.
 */
package com.torlevel.bqplugin;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import java.util.UUID;

public class bqmain {
	private static ProgressBarView mProgressBarView = null;
	
	public static void createProgressBar(Activity act, String strMsg) {
		if(mProgressBarView == null) {
    	    ViewGroup layout = (ViewGroup)act.findViewById(android.R.id.content).getRootView();
    	    mProgressBarView = new ProgressBarView(act);
    	    mProgressBarView.initialize(strMsg);
    	    layout.addView(mProgressBarView);
		}
		else {
			mProgressBarView.SetMessage(strMsg);
		}
	}
	
	public static void destroyProgressBar() {
		if(mProgressBarView != null) {
			// Removes the bar from its current parent, which is the root view it was added to in
			// createProgressBar.
			ViewGroup layout = (ViewGroup)mProgressBarView.getParent();
			layout.removeView(mProgressBarView);
			mProgressBarView = null;
		}
	}
	
	public static void copyToClipboard(Activity act, String str) {
		ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
     	ClipData clip = ClipData.newPlainText("label", str);
     	clipboard.setPrimaryClip(clip);
	}
	
	public static void showEditText(Activity act, String strInit, String strSendBtn, String strCancelBtn) {
    	ViewGroup layout = (ViewGroup)act.findViewById(android.R.id.content).getRootView();
 	    
 	    EditTextView etv = new EditTextView(act);
 	    etv.initialize(strInit, strSendBtn, strCancelBtn);
 	    layout.addView(etv);
    }
	
	// Builds a device id from the device id, SIM serial and Android ID.
	public static String getDeviceID(Activity act) {
		final TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice, tmSerial, androidId;
		// String concatenation turns a null result into the word null, so the hashCode calls below
		// never receive null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + Settings.Secure.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID);

		// The high 64 bits come from the Android ID hash. The low 64 bits shift the device hash
		// left 32 and OR in the SIM hash as an unsigned 32-bit value.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
		return deviceUuid.toString();
	}
}
