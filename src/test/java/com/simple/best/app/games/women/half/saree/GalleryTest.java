/*
 * Robolectric tests of GalleryActivity over a real folder of JPEGs with set modification times.
 * They cover listing order and filtering, the empty case, the sample-size rule, and the share,
 * wallpaper and delete buttons acting on the selected picture.
 */
package com.simple.best.app.games.women.half.saree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest
{
	/**
	 * The folder the gallery lists; files left here are what it shows.
	 */
	private final File folder=new File(Environment.getExternalStorageDirectory(),"WomenHalfSaree");

	// Saves pictures of the given widths, each a minute newer than the one before.
	private GalleryActivity galleryOf(int... widths) throws Exception
	{
		folder.mkdirs();
		for(int i=0;i<widths.length;i++)
		{
			File file=new File(folder,"WomenHalfSaree"+i+".jpg");
			try(FileOutputStream out=new FileOutputStream(file))
			{
				Bitmap.createBitmap(widths[i],50,Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG,90,out);
			}
			// A fixed base time plus i minutes, so a higher i is newer and lists earlier.
			file.setLastModified(1_000_000_000_000L+i*60_000L);
		}
		return Robolectric.buildActivity(GalleryActivity.class).setup().get();
	}

	private static GalleryActivity selectSecond(GalleryActivity gallery)
	{
		((Gallery) gallery.findViewById(R.id.gallery1)).setSelection(1);
		// Idling after the selection delivers onItemSelected, so selectedIndex is set.
		shadowOf(getMainLooper()).idle();
		return gallery;
	}

	@Test
	public void savedJpegsListNewestFirst() throws Exception
	{
		folder.mkdirs();
		// A non-JPEG file in the folder must not show up in the list.
		new File(folder,"notes.txt").createNewFile();
		GalleryActivity gallery=galleryOf(10,20,30);
		assertEquals(Arrays.asList("WomenHalfSaree2.jpg","WomenHalfSaree1.jpg","WomenHalfSaree0.jpg"),gallery.jpgFiles);
		assertEquals(3,((Gallery) gallery.findViewById(R.id.gallery1)).getAdapter().getCount());
	}

	@Test
	public void emptyFolderSaysSo() throws Exception
	{
		galleryOf();
		assertEquals("Present there is no files.",ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sampleSizeIsOneWhenSmallElseTheSmallerRoundedRatio()
	{
		BitmapFactory.Options options=new BitmapFactory.Options();
		options.outWidth=800;
		options.outHeight=600;
		// 800 x 600 fits within 1000 x 1000, so no sampling is needed.
		assertEquals(1,GalleryActivity.calculateInSampleSize(options,1000,1000));
		options.outWidth=4000;
		options.outHeight=3000;
		// 4000/1000 = 4 and 3000/1000 = 3; the smaller, 3, is the sample size.
		assertEquals(3,GalleryActivity.calculateInSampleSize(options,1000,1000));
	}

	@Test
	public void shareSendsTheSelectedPicture() throws Exception
	{
		// With widths 10 and 20 the list is WomenHalfSaree1 then WomenHalfSaree0, so position 1 is
		// the older file 0.
		GalleryActivity gallery=selectSecond(galleryOf(10,20));
		assertEquals(1,gallery.selectedIndex);
		gallery.findViewById(R.id.share).performClick();
		// The chooser wraps the share intent under EXTRA_INTENT.
		Intent share=shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg",share.getType());
		assertEquals(Uri.fromFile(new File(folder,"WomenHalfSaree0.jpg")),share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void selectedPictureBecomesTheWallpaper() throws Exception
	{
		GalleryActivity gallery=selectSecond(galleryOf(10,20));
		gallery.findViewById(R.id.setwall).performClick();
		// A width of 10 proves the older file, at position 1, became the wallpaper.
		assertEquals(10,shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
	}

	@Test
	public void deleteRemovesTheSelectedPictureOrNothing() throws Exception
	{
		GalleryActivity gallery=selectSecond(galleryOf(10,20));
		gallery.findViewById(R.id.delete).performClick();
		assertFalse(new File(folder,"WomenHalfSaree0.jpg").exists());
		assertEquals(Arrays.asList("WomenHalfSaree1.jpg"),gallery.jpgFiles);

		// Clears the leftover file so galleryOf() sees an empty folder; delete then finds no
		// selection and changes nothing.
		new File(folder,"WomenHalfSaree1.jpg").delete();
		GalleryActivity empty=galleryOf();
		empty.findViewById(R.id.delete).performClick();
		assertTrue(empty.jpgFiles.isEmpty());
	}
}
