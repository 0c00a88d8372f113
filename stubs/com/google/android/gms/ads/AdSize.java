// Stand-in for the ads library's banner size; the app names its size g.
package com.google.android.gms.ads;

public final class AdSize
{
	public static final AdSize g=new AdSize();
}
