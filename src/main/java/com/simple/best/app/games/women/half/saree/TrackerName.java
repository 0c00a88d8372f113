/*
 * Keys the tracker cache, so a second request for APP_TRACKER returns the same instance.
 */
package com.simple.best.app.games.women.half.saree;

/**
 * The analytics trackers that MainActivity.getTracker caches, one each.
 */
public enum TrackerName
{
	APP_TRACKER
}
