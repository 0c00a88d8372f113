/*
 * Robolectric tests of the editor, SecondActivity, which reads the static photo and dress in
 * AppState. They cover the photo and its border with the border's nine-second timer, drag and
 * pinch on the photo matrix, the dress grid, replacing the photo from the gallery or the camera,
 * and saving. The editor reads static state on create, so the @Before method resets it. The
 * helpers build a fully set-up editor, read the bitmap an ImageView shows and synthesize
 * multi-pointer touch events.
 */
package com.simple.best.app.games.women.half.saree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * Native graphics mode gives real pixel data, which getPixel and the JPEG encoding and decoding in
 * these tests rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest
{
	@Before
	public void photoTaken()
	{
		// The photo is 120 x 160, so the border width of 120 can be told apart from the 60 x 60
		// picture used later.
		AppState.photoBitmap=Bitmap.createBitmap(120,160,Bitmap.Config.ARGB_8888);
		AppState.photoBitmap.eraseColor(Color.CYAN);
		AppState.dressIndex=0;
	}

	private static SecondActivity editor()
	{
		return Robolectric.buildActivity(SecondActivity.class).setup().get();
	}

	private static Bitmap shown(SecondActivity editor,int id)
	{
		return ((BitmapDrawable) ((ImageView) editor.findViewById(id)).getDrawable()).getBitmap();
	}

	/**
	 * Takes x,y pairs, one per pointer with ids 0, 1, ...; e.g. touch(ACTION_MOVE,50,100,250,100)
	 * moves two fingers.
	 */
	private static MotionEvent touch(int action,float... xy)
	{
		MotionEvent.PointerProperties[] properties=new MotionEvent.PointerProperties[xy.length/2];
		MotionEvent.PointerCoords[] coords=new MotionEvent.PointerCoords[xy.length/2];
		for(int i=0;i<properties.length;i++)
		{
			properties[i]=new MotionEvent.PointerProperties();
			properties[i].id=i;
			coords[i]=new MotionEvent.PointerCoords();
			coords[i].x=xy[2*i];
			coords[i].y=xy[2*i+1];
		}
		long now=SystemClock.uptimeMillis();
		return MotionEvent.obtain(now,now,action,properties.length,properties,coords,0,0,1,1,0,0,0,0);
	}

	@Test
	public void photoShowsWithBorderUntilNineSecondsPass()
	{
		SecondActivity editor=editor();
		assertSame(AppState.photoBitmap,shown(editor,R.id.photo));
		assertEquals(120,shown(editor,R.id.photoborder).getWidth());
		assertEquals(View.VISIBLE,SecondActivity.borderView.getVisibility());
		// Advances the main looper's clock, so the border's delayed hide runs.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertEquals(View.GONE,SecondActivity.borderView.getVisibility());

		AppState.photoBitmap=null;
		assertTrue(editor().isFinishing());
	}

	@Test
	public void dragMovesAndPinchZoomsThePhoto()
	{
		View photo=editor().findViewById(R.id.photo);
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN,10,10));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE,30,50));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP,30,50));
		float[] values=new float[9];
		((ImageView) photo).getImageMatrix().getValues(values);
		// A drag from (10,10) to (30,50) shifts the photo by 20 and 40.
		assertEquals(20,values[Matrix.MTRANS_X],0.01);
		assertEquals(40,values[Matrix.MTRANS_Y],0.01);

		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN,100,100));
		// Pointer index 1 shifted into the action marks the second finger going down.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN|1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT,100,100,200,100));
		// The fingers start at 100 and 200 with midpoint 150 and a saved shift of 20 from the
		// drag. Spreading them to 50 and 250 doubles the distance, giving scale 2 and a shift of
		// 2*20-150 = -110.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE,50,100,250,100));
		((ImageView) photo).getImageMatrix().getValues(values);
		assertEquals(2,values[Matrix.MSCALE_X],0.01);
		assertEquals(-110,values[Matrix.MTRANS_X],0.01);
	}

	@Test
	public void chosenDressIsShownAndKeptForTheNextEditor()
	{
		SecondActivity editor=editor();
		editor.findViewById(R.id.dresses).performClick();
		// Idling lets the dialog lay out its grid, so child views exist to click.
		shadowOf(getMainLooper()).idle();
		GridView grid=(GridView) editor.masksDialog.findViewById(R.id.gridview);
		assertEquals(AppState.dresses.length,grid.getAdapter().getCount());
		grid.getChildAt(1).performClick();
		assertFalse(editor.masksDialog.isShowing());
		// The choice is stored in AppState, so the next editor built below starts with dress 1.
		assertEquals(1,AppState.dressIndex);
		Bitmap dress=((BitmapDrawable) editor().dress.getBackground()).getBitmap();
		// Checks the bottom-centre pixel of the shown dress against the colour expected for that
		// drawable.
		assertEquals(Color.rgb(46,125,50),dress.getPixel(dress.getWidth()/2,dress.getHeight()-1));
	}

	@Test
	public void newPhotoFromGalleryOrCameraReplacesTheOldOne()
	{
		SecondActivity editor=editor();
		editor.findViewById(R.id.photos).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
		assertFalse(editor.photoDialog.isShowing());
		Intent pick=shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK,pick.getAction());
		Bitmap picked=Bitmap.createBitmap(60,60,Bitmap.Config.ARGB_8888);
		// A bitmap in the data extra replaces the photo directly, and the border follows its 60 px
		// width.
		shadowOf(editor).receiveResult(pick,Activity.RESULT_OK,new Intent().putExtra("data",picked));
		assertSame(picked,shown(editor,R.id.photo));
		assertEquals(60,shown(editor,R.id.photoborder).getWidth());

		editor.findViewById(R.id.photos).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
		Intent capture=shadowOf(editor).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,capture.getAction());
		// An empty OK result from the camera leads to the crop step rather than to a new photo.
		shadowOf(editor).receiveResult(capture,Activity.RESULT_OK,new Intent());
		assertEquals("com.android.camera.action.CROP",shadowOf(editor).getNextStartedActivity().getAction());
	}

	@Test
	public void saveWritesTheFrameAsJpegAndOpensGallery()
	{
		SecondActivity editor=editor();
		editor.findViewById(R.id.save).performClick();
		// The name filter skips anything else the folder may hold.
		File[] saved=editor.saveFolder.listFiles((folder,name) -> name.matches("WomenHalfSaree\\d+\\.jpg"));
		assertEquals(1,saved.length);
		assertEquals("WomenHalfSaree",editor.saveFolder.getName());
		assertNotNull(android.graphics.BitmapFactory.decodeFile(saved[0].getPath()));
		assertEquals(GalleryActivity.class.getName(),shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}
}
