/*
 * Holds one promoted app's name, link and icon bitmap as a mutable value object. MainActivity
 * reads the image and name of the first three entries in its static apps list to fill its promo
 * slots.
 */
package com.simple.best.app.games.women.half.saree;

import android.graphics.Bitmap;

public final class AppInfo 
{
	private int id;
	private String appName;
	private String appUrl;
	private Bitmap image;
	
	
	
	public final String getAppName()
	{
		return appName;
	}
	
	public final String getAppUrl()
	{
		return appUrl;
	}
	
	public final Bitmap getImage()
	{
		return image;
	}
	
	public final void  setAppName(String appName)
	{
		this.appName=appName;
	}
	
	public final void setAppUrl(String appUrl)
	{
		this.appUrl=appUrl;	
	}
	
	public final void setId(int id)
	{
		this.id=id;
	}
	
	public final void setImage(Bitmap image)
	{
		this.image=image;
	}
	
}
