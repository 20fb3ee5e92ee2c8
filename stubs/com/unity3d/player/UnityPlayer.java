// Stand-in for the Unity engine's UnityPlayer, which no registry serves: it only logs each
// message that the plug-in sends to a game object, under the tag "UnityPlayer".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
	}
}
