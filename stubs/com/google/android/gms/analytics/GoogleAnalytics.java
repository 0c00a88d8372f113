// Stand-in for the analytics library: one instance, trackers that send nothing, no reports.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics
{
	private static final GoogleAnalytics instance=new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context)
	{
		return instance;
	}

	/**
	 * Ignores the config resource that the real library reads.
	 */
	public Tracker newTracker(int configResId)
	{
		return new Tracker();
	}

	public void reportActivityStart(Activity activity)
	{
	}

	public void reportActivityStop(Activity activity)
	{
	}
}
