/*
 * Static fields that the screens read and write across activities, plus a connectivity check.
 */
package com.simple.best.app.games.women.half.saree;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared by the screens: the photo being edited, the dress choice and the ad switch.
 */
public final class AppState
{
	public static Bitmap photoBitmap;
	public static int interstitialFlag=1;
	public static int[] dresses={R.drawable.dress1,R.drawable.dress2,R.drawable.dress3,R.drawable.dress4};
	// The thumbnails are the dress images themselves.
	public static int[] dressThumbs=dresses;
	/**
	 * Index into dresses; the editor's dress grid sets it, and a new editor starts from it.
	 */
	public static int dressIndex=0;

	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager manager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info!=null&&info.isConnected();
	}
}
