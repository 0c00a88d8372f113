// Stand-in for the ads library's ad listener.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
}
