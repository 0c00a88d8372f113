/*
 * Shows the JPEG files saved in the app's external-storage folder in a Gallery widget, with
 * buttons to delete, share or set the selected file as wallpaper. onCreate lists the folder, keeps
 * names containing ".jpg" in jpgFiles, sorts them with FileComparator and attaches the adapter.
 * The selection listener and the three button listeners each get this activity, whose
 * package-visible fields folder, jpgFiles, selectedIndex and adapter they can reach. onResume
 * swaps in a fresh banner ad on every resume.
 */
package com.simple.best.app.games.women.half.saree;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GalleryActivity extends Activity 
{
	private Gallery gallery;
	private Button setWallButton, shareButton,deleteButton;
	File folder;
	ArrayList jpgFiles;
	/**
	 * Starts at 0, the first file in sorted order.
	 */
	int selectedIndex=0;
	GalleryAdapter adapter;
	
	// Downsampling factor for decoding a bitmap close to the requested size
	static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// An image is only downsampled when it is larger than the request in either dimension;
		// otherwise the factor stays 1.
		if (height > reqHeight || width > reqWidth)
		{
			inSampleSize = Math.round((float) height / reqHeight);
			int widthRatio = Math.round((float) width / reqWidth);
			// The smaller of the two rounded ratios is kept. For example, a 1000 wide by 2000 high
			// image requested at 500x500 gives a height ratio of 4 and a width ratio of 2, so the
			// result is 2.
			if (inSampleSize >= widthRatio)
				inSampleSize = widthRatio;
		}
		return inSampleSize;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			setContentView(R.layout.gallerylayout);
			gallery = (Gallery) findViewById(R.id.gallery1);
			folder=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/WomenHalfSaree");	
			// File.list returns null when the folder is missing or cannot be read, and the null
			// check below covers that case.
			String files[]=folder.list();
			jpgFiles=new ArrayList();
			adapter=new GalleryAdapter(this,this); 
			if(files!=null&&files.length>0)
			{
				for(int i=0;i<files.length;i++)
				{
					// This is a substring match, so any name containing ".jpg" anywhere is kept,
					// not only names that end in it.
					if(files[i].contains(".jpg"))
					jpgFiles.add(files[i]);
				}
				Collections.sort(jpgFiles,new FileComparator(this));
				// The adapter is attached only when the folder had entries. With no entries a
				// toast is shown and the gallery gets no adapter. A folder holding only non-JPEG
				// files still gets an adapter over an empty list.
				gallery.setAdapter(adapter);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Present there is no files." ,Toast.LENGTH_LONG).show();
			}
	        // The listeners are wired even when no files were found.
	        gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
	        shareButton=(Button) findViewById(R.id.share);
	        setWallButton=(Button) findViewById(R.id.setwall);
	        deleteButton=(Button) findViewById(R.id.delete);
	        deleteButton.setOnClickListener(new DeleteClickListener(this));
	        shareButton.setOnClickListener(new ShareClickListener(this));
	        setWallButton.setOnClickListener(new SetWallpaperClickListener(this));
		}
		catch(Exception e)
		{
			
		}
		// super.onCreate runs after the setup, and it also runs when the setup threw and the catch
		// above ignored the exception.
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() 
	{
		try
		{
			// Every resume puts a new banner in place of the old one.
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.g);
			mAdView.setAdUnitId(MainActivity.bannerAdUnitId);
			LinearLayout layout=(LinearLayout) findViewById(R.id.banner);
			layout.removeAllViews();
			layout.addView(mAdView);
			AdRequest adRequest =new AdRequest.Builder().build();	
			mAdView.loadAd(adRequest);
		}
		catch(Exception e)
		{
		}
		super.onResume();
	}
}
