// Stand-in for the analytics library's tracker: sends nothing.
package com.google.android.gms.analytics;

public final class Tracker
{
}
