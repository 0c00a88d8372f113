/*
 * Editor screen that layers the chosen photo, a temporary border and a dress overlay inside one
 * frame, and saves that frame as a JPEG. onCreate takes AppState.photoBitmap, scales the border to
 * the photo's size, shows the border and posts a task that hides it after 9 seconds; without a
 * photo the activity finishes. The dresses button opens a grid dialog whose items set
 * AppState.dressIndex and the dress background, and the photo button opens a camera-or-gallery
 * chooser. onActivityResult repeats MainActivity's camera, crop and gallery handling but updates
 * this screen's views in place.
 */
package com.simple.best.app.games.women.half.saree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SecondActivity extends Activity
{
	private ImageView photo;
	/**
	 * Package-visible so that MaskItemClickListener can change its background.
	 */
	ImageView dress;
	private Button saveButton,photoButton,dressesButton;
	private Bitmap borderBitmap;
	/**
	 * Static and shared, so each of the three hide tasks sets it to GONE. It refers to the view of
	 * the most recently created SecondActivity.
	 */
	public static ImageView borderView;
	/**
	 * saveImage writes out this frame's drawing cache, so everything drawn inside it ends up in
	 * the file.
	 */
	FrameLayout drawingArea;
	File saveFolder,tempFile;
	/**
	 * masksDialog is dismissed by MaskItemClickListener after a dress is picked.
	 */
	Dialog photoDialog,masksDialog;
	/**
	 * Display size, filled in onCreate; MaskAdapter sizes its thumbnails from screenWidth.
	 */
	public static int screenWidth,screenHeight;
	/**
	 * The request codes match MainActivity's: camera 0, gallery 1 and crop 2.
	 */
	public static int CAMERA_REQUEST=0;
	public static int GALLERY_REQUEST=1;
	public static int CROP_REQUEST=2;
	
	   // Writes the composed frame as a JPEG into the save folder
	   static void saveImage(SecondActivity activity)
	   {
			try
			{
				// The cache has to be enabled before getDrawingCache can return the frame's
				// bitmap; it is disabled again after compression.
				activity.drawingArea.setDrawingCacheEnabled(true);
				Bitmap b = activity.drawingArea.getDrawingCache();
	        	// The millisecond timestamp keeps names distinct between saves, and the ".jpg" in
	        	// the name lets GalleryActivity pick the file up.
	        	File f1=new File(activity.saveFolder.getAbsolutePath(),"WomenHalfSaree"+System.currentTimeMillis()+".jpg");
		        if(!f1.exists())
		        {
		            try 
		            {
		                f1.createNewFile();
		            } 
		            catch (IOException e1)
		            {
		                e1.printStackTrace();
		            }
		        }
		        try 
		        {
		               FileOutputStream fos = new FileOutputStream(f1);
		               // 100 is the highest JPEG quality setting.
		               b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		               activity.drawingArea.setDrawingCacheEnabled(false);
		               fos.close();
		        } 
		        catch (FileNotFoundException e) 
		        {
		               e.printStackTrace();
		        }
				
			}
			catch(Exception e)
			{
				
			}
	   }

	   @Override
	   protected void onCreate(Bundle savedInstanceState) 
	   {
		   try
		   {
			   setContentView(R.layout.second);
			   // This is the same folder MainActivity creates; it is created here too in case it
			   // is missing.
			   saveFolder=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/WomenHalfSaree");	
				if (!saveFolder.exists())
					saveFolder.mkdirs();
				   File temp=new File(saveFolder,"temp");
				   if(!temp.exists())
					   temp.mkdirs();
			   tempFile=new File(temp,"temp.jpg");
			   DisplayMetrics displaymetrics = new DisplayMetrics();
			   this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			   screenWidth=displaymetrics.widthPixels;
			   screenHeight=displaymetrics.heightPixels;
			   // The border is decoded at its resource size first and rescaled only when a photo
			   // exists.
			   borderBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.photo_border);
			   drawingArea=(FrameLayout) findViewById(R.id.totalframe);
			   photo=(ImageView) findViewById(R.id.photo);
			   borderView=(ImageView) findViewById(R.id.photoborder); 
			   dress=(ImageView) findViewById(R.id.dress);
			   if(AppState.photoBitmap!=null)
			   {
				   // Gives the border bitmap the same pixel size as the photo, for example 600x800
				   // for a 600x800 photo.
				   borderBitmap=Bitmap.createScaledBitmap(borderBitmap, AppState.photoBitmap.getWidth(), AppState.photoBitmap.getHeight(), true);
				   borderView.setImageBitmap(borderBitmap);
				   photo.setImageBitmap(AppState.photoBitmap);   
			   }
			   else
			   {
				   // finish() does not stop the rest of onCreate, so the setup below still runs.
				   this.finish();
			   }
			   borderView.setVisibility(View.VISIBLE);
			   // The border stays visible for 9000 ms, then InitHideBorderTask hides it.
			   new Handler().postDelayed(new  InitHideBorderTask(this),9000);
			   // AppState.dressIndex keeps the last chosen dress across editor sessions.
			   dress.setBackgroundResource(AppState.dresses[AppState.dressIndex]);
			   photo.setOnTouchListener(new PhotoTouchListener());
				saveButton=(Button) findViewById(R.id.save);
				saveButton.setOnClickListener(new  SaveClickListener(this));
				dressesButton=(Button) findViewById(R.id.dresses);
			   dressesButton.setOnClickListener(new  MasksClickListener(this));
			   photoButton=(Button) findViewById(R.id.photos);
			   photoButton.setOnClickListener(new  PhotoClickListener(this));
			   
		   }
		   catch(Exception e)
		   {
			   Log.i("error",e.getMessage());
		   }
		 
		   // super.onCreate runs last, after the layout and views are set up.
		   super.onCreate(savedInstanceState);
	   }
	   
	   @Override
		protected void onResume() 
		{
			try
			{
				// A new banner is built on every resume and replaces the previous one in the
				// banner layout.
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
	   
	   /**
	    * Creates a fresh dialog on every call and stores it in masksDialog, so the item listener
	    * dismisses the latest one.
	    */
	   protected void showMasksDialog()
	   {
		   try
		   {
			   		masksDialog=new Dialog(this);
			   		masksDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					masksDialog.setContentView(R.layout.grid_layout);
					masksDialog.show();
					GridView gridview=(GridView) masksDialog.findViewById(R.id.gridview);
					// MaskAdapter gets this activity twice: once as the editor its listeners
					// update and once as the Context used for inflation.
					gridview.setAdapter(new MaskAdapter(this,this));
		   }
		   catch(Exception e)
		   {
			   
		   }
		   
	   }
	   
	   /**
	    * Shows camera and gallery buttons, and each button's listener is given this activity.
	    */
	   protected void showPhotoDialog()
	   {
		   try
		   {
			   photoDialog=new Dialog(SecondActivity.this);
			   photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			   photoDialog.setContentView(R.layout.photodialog);
			   photoDialog.show();
			   Button cameraButton=(Button) photoDialog.findViewById(R.id.camera);
			   Button galleryButton=(Button) photoDialog.findViewById(R.id.gallery);
			   cameraButton.setOnClickListener(new PhotoCameraClickListener(this));
			   galleryButton.setOnClickListener(new PhotoGalleryClickListener(this));
		   }
		   catch(Exception e)
		   {
			   
		   } 
	   }
	   
	   @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) 
		{
		// Follows MainActivity's handler, except that results update this screen's views in place
		// instead of opening a new editor.
		if (resultCode == RESULT_OK) 
		{
			try
			{
				if (requestCode == CAMERA_REQUEST) 
				{
					Uri imageUri=Uri.fromFile(tempFile);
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
				    	// Re-entering with an empty Intent reaches the crop branch with null
				    	// extras, so the decoded capture is kept and shown.
				    	onActivityResult(CROP_REQUEST, RESULT_OK, new Intent());
				    }
				} 
				else if (requestCode == GALLERY_REQUEST)
				{  
					try
					{
						Bundle extras = data.getExtras();
						// When the picker returns a bitmap in the "data" extra, that bitmap is
						// used directly; otherwise the path is resolved through the media store.
						if (extras != null && extras.get("data") != null)
						{
						    AppState.photoBitmap=extras.getParcelable("data");
						}
						else
						{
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
						
					}
					// If loading threw, photoBitmap still holds the previous photo, which is shown
					// again with a fresh border. If it is null, nothing on screen changes.
					if(AppState.photoBitmap!=null)
					{
						// Scales the original border resource, not the previously scaled copy.
						borderBitmap=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.photo_border), AppState.photoBitmap.getWidth(), AppState.photoBitmap.getHeight(), true);
						borderView.setImageBitmap(borderBitmap);
						photo.setImageBitmap(AppState.photoBitmap);
						borderView.setVisibility(View.VISIBLE);
						// Each newly applied photo shows the border again and posts another 9000
						// ms hide task.
						new Handler().postDelayed(new GalleryHideBorderTask(this),9000);
					}
				}
				else if (requestCode == CROP_REQUEST)
				{
					Bundle extras = data.getExtras();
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
					// Without a returned or fallback bitmap the current photo and border are left
					// as they are.
					if(AppState.photoBitmap!=null)
					{
						borderBitmap=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.photo_border), AppState.photoBitmap.getWidth(), AppState.photoBitmap.getHeight(), true);
						borderView.setImageBitmap(borderBitmap);
						photo.setImageBitmap(AppState.photoBitmap);
						borderView.setVisibility(View.VISIBLE);
						new Handler().postDelayed(new CropHideBorderTask(this),9000);
					}
					
				    
				} 
				
			}
			catch(Exception e)
			{
				
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
		}
}
