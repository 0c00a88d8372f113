/*
 * Home screen. It optionally loads an interstitial behind a blocking progress dialog, creates the
 * WomenHalfSaree folder and a temp file path for captures, and shows three promoted apps with
 * pulsing icons. It also wires the buttons for camera, gallery, saved files, rating and telling a
 * friend. Picked or captured photos come back through onActivityResult, which puts the bitmap in
 * AppState.photoBitmap and opens SecondActivity, the editor. Back opens an exit dialog instead of
 * closing the screen, and analytics activity start and stop are reported from onStart and onStop.
 */
package com.simple.best.app.games.women.half.saree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity
{
		private LinearLayout app1Layout,app2Layout,app3Layout;
		private ImageView app1Icon,app2Icon,app3Icon;
		private Button cameraButton,galleryButton,viewFilesButton,rateButton,tellFriendButton;
		Dialog exitDialog,progressDialog;
		/**
		 * Display size in pixels, written in onCreate. Here the width sizes the promo icons at a
		 * third of the screen.
		 */
		public static int screenWidth,screenHeight;
		/**
		 * GalleryActivity and SecondActivity read this id when they build their banners.
		 */
		public static String bannerAdUnitId="YOUR_BANNER_AD_UNIT_ID";
		public static String interstitialAdUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID";
		/**
		 * Raw list of AppInfo entries. The promo slots are filled only when it holds at least
		 * three.
		 */
		public static List apps;
		/**
		 * Checked only for being non-empty before the exit dialog's grid gets an adapter.
		 */
		public static List photos;
		/**
		 * Created in onCreate only when the network is available and AppState.interstitialFlag is
		 * 1; it is set to null on back press.
		 */
		InterstitialAd interstitial;
		private TextView app1Name,app2Name,app3Name;
		Animation pulseAnimation;
		private LinearLayout.LayoutParams iconParams;
		/**
		 * Raw map from TrackerName to Tracker, filled lazily by getTracker.
		 */
		HashMap trackers=new HashMap();
		/**
		 * Points to temp/temp.jpg under the save folder. After a camera result it is the crop
		 * input or, when no crop activity exists, it is decoded directly. It is deleted once a
		 * crop result arrives.
		 */
		File tempFile;
		/**
		 * Request codes are camera 0, gallery 1 and crop 2, and onActivityResult dispatches on
		 * them.
		 */
		public static int CAMERA_REQUEST=0;
		public static int GALLERY_REQUEST=1;
		public static int CROP_REQUEST=2;
		

		/**
		 * Creates one Tracker per TrackerName from the app_tracker XML config on first request and
		 * returns the cached one afterwards. The method is synchronized so that two threads cannot
		 * both create a tracker for the same key.
		 */
		synchronized public Tracker getTracker(TrackerName trackerId) 
		{
		    if (!trackers.containsKey(trackerId)) 
		    {
		        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		        Tracker t = analytics.newTracker(R.xml.app_tracker);
		        trackers.put(trackerId, t);
		    }
		    return (Tracker) trackers.get(trackerId);
		}
		
		/**
		 * Only RESULT_OK results are handled; anything else, such as a cancelled pick, just
		 * reaches super. Camera results go through a crop step first, and the crop and gallery
		 * branches both end by opening SecondActivity.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) 
		{
		if (resultCode == RESULT_OK) 
		{
			try
			{
				if (requestCode == CAMERA_REQUEST) 
				{
					Uri imageUri=Uri.fromFile(tempFile);
					// Asks a crop activity to hand the cropped bitmap back in the result's extras
					// ("return-data") rather than as a file.
					Intent cropIntent = new Intent("com.android.camera.action.CROP");
					cropIntent.setDataAndType(imageUri, "image/*");     
				    cropIntent.putExtra("crop", "true");
				    cropIntent.putExtra("return-data", true);
				    try
				    {
				    	startActivityForResult(cropIntent, CROP_REQUEST);
				    }
				    catch(Exception e)
				    {
				    	// Without a crop activity the capture is used uncropped.
				    	AppState.photoBitmap=BitmapFactory.decodeFile(tempFile.getPath());
				    	// Re-enters with an empty Intent so that the crop branch runs. Its extras
				    	// are null, so the bitmap decoded above is kept, the temp file is deleted
				    	// and the editor opens.
				    	onActivityResult(CROP_REQUEST, RESULT_OK, new Intent());
				    }
				} 
				else if (requestCode == GALLERY_REQUEST)
				{  
					try
					{
						Bundle extras = data.getExtras();
						// When the picker returns a bitmap in the "data" extra, that bitmap is
						// used as it is.
						if (extras != null && extras.get("data") != null)
						{
						    AppState.photoBitmap=extras.getParcelable("data");
						}
						else
						{
							// Otherwise the content URI is resolved to a file path through the
							// media store's DATA column, and the file is decoded with no
							// downsampling options.
							Uri imageUri=data.getData();   
							String[] projection = { MediaStore.Images.Media.DATA };
							Cursor cursor = getContentResolver().query(imageUri,projection, null, null, null);
							cursor.moveToFirst();
						    String imagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
						    cursor.close();
						    AppState.photoBitmap=BitmapFactory.decodeFile(imagePath);  
						}
					}
					catch(Exception e)
					{
						// Any failure here, such as a null cursor or a missing column, leaves no
						// photo. SecondActivity finishes itself when it finds photoBitmap null.
						AppState.photoBitmap=null;
					}
					// The editor is opened even after a failed load.
					Intent photoIntent=new Intent(this,SecondActivity.class);
					startActivity(photoIntent);
				}
				else if (requestCode == CROP_REQUEST)
				{
					Bundle extras = data.getExtras();
					// With no extras the earlier photoBitmap stays, and the no-crop fallback above
					// relies on this.
					if (extras != null) 
					{
					    AppState.photoBitmap=extras.getParcelable("data");
					}
					try
					{
						// The capture is deleted after every crop result, whether or not the crop
						// returned a bitmap.
						tempFile.delete();
					}
					catch(Exception e)
					{
						
					}
					Intent photoIntent=new Intent(this,SecondActivity.class);
					startActivity(photoIntent);
				    
				} 
				
			}
			catch(Exception e)
			{
				
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
		}
	
		/**
		 * Replaces the default back action; super is never called, so pressing back alone does not
		 * close this activity and the dialog's buttons take over.
		 */
		@Override
		public void onBackPressed() 
		{
			try
			{
				interstitial=null;
				exitDialog=new Dialog(this);
				exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				exitDialog.setContentView(R.layout.exit_layout);
				// The dialog is not cancelable, so back and outside taps do not dismiss it; one of
				// its two buttons has to be used.
				exitDialog.setCancelable(false);
				exitDialog.show();
				GridView gridview=(GridView) exitDialog.findViewById(R.id.gridview);
				Button exitButton=(Button) exitDialog.findViewById(R.id.exitdialog_exit);
				Button cancelButton=(Button) exitDialog.findViewById(R.id.exitdialog_cancel);
				// The grid of other apps gets an adapter only when photos holds entries; otherwise
				// the grid stays empty.
				if(photos!=null&&photos.size()>0)
				{
					gridview.setAdapter(new ExitAppsAdapter(this,this));	
				}
				exitButton.setOnClickListener(new ExitClickListener(this));
				cancelButton.setOnClickListener(new CancelClickListener(this));
				
			}
			catch(Exception e)
			{
				
			}
		}
	   
	   @Override
	   protected void onCreate(Bundle savedInstanceState)
	   {
		   // Here super.onCreate runs before setContentView, while the other activities call it at
		   // the end.
		   super.onCreate(savedInstanceState);
		   try
		   {
			   setContentView(R.layout.activity_main);

				   // The interstitial is requested only when the network is available and
				   // AppState.interstitialFlag equals 1. A non-cancelable progress dialog covers
				   // the screen while it loads.
				   if(AppState.isNetworkAvailable(this)&&AppState.interstitialFlag==1)
				   {
					   	progressDialog=new Dialog(this);
						progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						progressDialog.setContentView(R.layout.progressdialoglayout);
						progressDialog.setCancelable(false);
						progressDialog.show();
						interstitial=new InterstitialAd(getApplicationContext());
						interstitial.setAdUnitId(interstitialAdUnitId);
						interstitial.setAdListener(new InterstitialAdListener(this));
						AdRequest adRequest=new AdRequest.Builder().build();
						interstitial.loadAd(adRequest);
				   
						// InterstitialTimeoutTask is posted to run 9000 ms later in every case,
						// whether or not the ad has loaded by then. Both the task and the ad
						// listener get this activity, whose progressDialog and interstitial fields
						// are package-visible.
						new Handler().postDelayed(new InterstitialTimeoutTask(this),9000);
				   }
			   
			   DisplayMetrics displaymetrics = new DisplayMetrics();
			   this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			   screenWidth=displaymetrics.widthPixels;
			   screenHeight=displaymetrics.heightPixels;
			   // This is the same folder that GalleryActivity lists and SecondActivity saves into;
			   // mkdirs also creates any missing parent folders.
			   File folder=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/WomenHalfSaree");
			   if(!folder.exists())
				   folder.mkdirs();
			   File temp=new File(folder,"temp");
			   if(!temp.exists())
				   temp.mkdirs();
			   // Only the File object is created here; nothing is written to disk.
			   tempFile=new File(temp,"temp.jpg");
			   // Scales between 100% and 90% around the centre, 300 ms each way, reversing without
			   // end. One full shrink-and-grow cycle therefore takes 600 ms.
			   pulseAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
					   Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

               pulseAnimation.setDuration(300); 
               pulseAnimation.setInterpolator(new LinearInterpolator());
               pulseAnimation.setRepeatCount(Animation.INFINITE);
               pulseAnimation.setRepeatMode(Animation.REVERSE);
               // Square icons a third of the screen width, for example 360 px on a 1080 px wide
               // screen; one params object is shared by all three icons.
               iconParams=new LinearLayout.LayoutParams(screenWidth/3,screenWidth/3);
			   app1Layout=(LinearLayout) findViewById(R.id.app1);
			   app2Layout=(LinearLayout) findViewById(R.id.app2);
			   app3Layout=(LinearLayout) findViewById(R.id.app3);   
			   app1Icon=(ImageView) findViewById(R.id.app1icon);
			   app2Icon=(ImageView) findViewById(R.id.app2icon);
			   app3Icon=(ImageView) findViewById(R.id.app3icon);
			   // All three icons share one Animation instance, so they pulse in step.
			   app1Icon.setAnimation(pulseAnimation);
			   app2Icon.setAnimation(pulseAnimation);
			   app3Icon.setAnimation(pulseAnimation);
			   app1Icon.setLayoutParams(iconParams);
			   app2Icon.setLayoutParams(iconParams);
			   app3Icon.setLayoutParams(iconParams);
			   app1Name=(TextView) findViewById(R.id.app1name);
			   app2Name=(TextView) findViewById(R.id.app2name);
			   app3Name=(TextView) findViewById(R.id.app3name);
			   // Slots 0 to 2 are read by index, so at least three entries are needed. With fewer
			   // entries the views keep whatever the layout set.
			   if(apps!=null&&apps.size()>=3)
			   {
				   app1Icon.setImageBitmap(((AppInfo) apps.get(0)).getImage());
				   app2Icon.setImageBitmap(((AppInfo) apps.get(1)).getImage());
				   app3Icon.setImageBitmap(((AppInfo) apps.get(2)).getImage());
				   app1Name.setText(((AppInfo) apps.get(0)).getAppName());
				   app2Name.setText(((AppInfo) apps.get(1)).getAppName());
				   app3Name.setText(((AppInfo) apps.get(2)).getAppName());
			   }
			   		// The promo click listeners are set even when no app data is shown.
			   		app1Layout.setOnClickListener(new  App1ClickListener(this));
			   		app2Layout.setOnClickListener(new  App2ClickListener(this));
			   		app3Layout.setOnClickListener(new  App3ClickListener(this));
			   
				   cameraButton=(Button) findViewById(R.id.camera);
				   galleryButton=(Button) findViewById(R.id.gallery);
				   viewFilesButton=(Button) findViewById(R.id.viewfiles);
				   rateButton=(Button) findViewById(R.id.rateit);
				   tellFriendButton=(Button) findViewById(R.id.tellafriend);
				   cameraButton.setOnClickListener(new  CameraClickListener(this));
				   galleryButton.setOnClickListener(new  GalleryClickListener(this));
				   viewFilesButton.setOnClickListener(new  ViewFilesClickListener(this));
				   rateButton.setOnClickListener(new  RateClickListener(this));
				   tellFriendButton.setOnClickListener(new  TellFriendClickListener(this));
					// AppLoader is started only when the network is available. onResume repeats
					// the slot filling, so entries present in apps by then appear on a later
					// resume.
					if(AppState.isNetworkAvailable(this))
					{
						new AppLoader().loadApps(this);
					}
					// Called only for its side effect of creating and caching the app tracker.
					getTracker(TrackerName.APP_TRACKER);
			   
		   }
		   catch(Exception e)
		   {
			   
		   }
		    
	   }
	   
	   @Override
	protected void onResume() 
	{
		try
		{
			
			// A new banner is built on every resume and replaces whatever the banner layout held.
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.g);
			mAdView.setAdUnitId(bannerAdUnitId);
			LinearLayout layout=(LinearLayout) findViewById(R.id.banner);
			layout.removeAllViews();
			layout.addView(mAdView);
			AdRequest adRequest =new AdRequest.Builder().build();	
			mAdView.loadAd(adRequest);
			// Refreshes the promo slots, so apps that became available after onCreate appear when
			// the screen resumes.
			if(apps!=null&&apps.size()>=3)
			   {
				   app1Icon.setImageBitmap(((AppInfo) apps.get(0)).getImage());
				   app2Icon.setImageBitmap(((AppInfo) apps.get(1)).getImage());
				   app3Icon.setImageBitmap(((AppInfo) apps.get(2)).getImage());
				   app1Name.setText(((AppInfo) apps.get(0)).getAppName());
				   app2Name.setText(((AppInfo) apps.get(1)).getAppName());
				   app3Name.setText(((AppInfo) apps.get(2)).getAppName());
			   }
		}
		catch(Exception e)
		{
			
		}
		
		super.onResume();
	}
	   
	   @Override
	protected void onStart() 
	{
		// Paired with reportActivityStop in onStop so that analytics sees this screen's visible
		// span.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		super.onStart();
	}
	
		@Override
		protected void onStop() 
		{
			GoogleAnalytics.getInstance(this).reportActivityStop(this);
			super.onStop();
		}
	   
}
