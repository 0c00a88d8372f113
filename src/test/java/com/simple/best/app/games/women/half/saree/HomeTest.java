/*
 * Robolectric tests of the splash and home screens. They cover the splash delay and the
 * interstitial's progress dialog closing on load or on timeout. They also cover the tracker cache,
 * the promo list fetched from a local HTTP server that serves stub files, and the camera and
 * gallery results that lead to the editor. The menu buttons and the exit dialog are tested too.
 * Static state in AppLoader, MainActivity and AppState is shared across tests, so the @Before
 * method resets it.
 */
package com.simple.best.app.games.women.half.saree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest
{
	/**
	 * A 40 x 30 picture; a width of 40 later proves a photo came from a file written from it.
	 */
	private final Bitmap picture=Bitmap.createBitmap(40,30,Bitmap.Config.ARGB_8888);

	@Before
	public void noPromoServer()
	{
		// Points the fetch at port 1, where it is expected to fail, so tests that start no server
		// keep their preset lists.
		AppLoader.appsUrl="http://localhost:1/apps.json";
		MainActivity.apps=null;
		MainActivity.photos=null;
		AppState.photoBitmap=null;
	}

	private static MainActivity home()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String started(Activity activity)
	{
		// Throws if nothing was started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private void writePicture(String path) throws Exception
	{
		try(FileOutputStream out=new FileOutputStream(path))
		{
			picture.compress(Bitmap.CompressFormat.JPEG,90,out);
		}
	}

	/**
	 * Three apps, app0 to app2, with market links and 8 x 8 icons, for tests that preset the
	 * static lists.
	 */
	private static List promoted()
	{
		List apps=new ArrayList();
		for(int i=0;i<3;i++)
		{
			AppInfo app=new AppInfo();
			app.setAppName("app"+i);
			app.setAppUrl("market://details?id=app"+i);
			app.setImage(Bitmap.createBitmap(8,8,Bitmap.Config.ARGB_8888));
			apps.add(app);
		}
		return apps;
	}

	@Test
	public void splashOpensHomeAfterThreeSeconds()
	{
		SplashActivity splash=Robolectric.buildActivity(SplashActivity.class).setup().get();
		// At 2900 ms nothing has started; the next 100 ms reach the 3000 ms splash delay.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(),started(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void interstitialAnswerOrTimeoutClosesProgressDialog()
	{
		// The activity is only created, not resumed, so the progress dialog is still up; idling
		// the looper lets the load answer close it.
		MainActivity answered=Robolectric.buildActivity(MainActivity.class).create().get();
		assertTrue(answered.progressDialog.isShowing());
		shadowOf(getMainLooper()).idle();
		assertFalse(answered.progressDialog.isShowing());

		MainActivity silent=Robolectric.buildActivity(MainActivity.class).create().get();
		// A listener that does nothing leaves only the timeout task, which closes the dialog at
		// exactly 9000 ms.
		silent.interstitial.setAdListener(new AdListener(){});
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(8999));
		assertTrue(silent.progressDialog.isShowing());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertFalse(silent.progressDialog.isShowing());
	}

	@Test
	public void trackerIsCreatedOnceAndCached()
	{
		MainActivity home=home();
		// Getting the same object from both calls means the second was served from the cache.
		assertSame(home.getTracker(TrackerName.APP_TRACKER),home.getTracker(TrackerName.APP_TRACKER));
	}

	@Test
	public void promotedAppsLoadFillHomeAndOpenTheirLinks() throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back below for the fetch URL.
		HttpServer server=HttpServer.create(new InetSocketAddress("localhost",0),0);
		server.createContext("/",exchange -> {
			// Maps each request path onto stubs/promo, so apps.json and the icons it names
			// relative to itself are read from that folder.
			byte[] body=Files.readAllBytes(Paths.get("stubs/promo"+exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200,body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		AppLoader.appsUrl="http://localhost:"+server.getAddress().getPort()+"/apps.json";
		ActivityController<MainActivity> controller=Robolectric.buildActivity(MainActivity.class).setup();
		// Polls up to 100 times 50 ms, idling the main looper so the loader's runOnUiThread task
		// can run and set the list.
		for(int i=0;i<100&&MainActivity.apps==null;i++)
		{
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		server.stop(0);
		assertEquals(3,MainActivity.apps.size());
		assertSame(MainActivity.apps,MainActivity.photos);
		AppInfo second=(AppInfo) MainActivity.apps.get(1);
		assertEquals("Face Blender",second.getAppName());
		// The icon is decoded from the served file, 48 px wide.
		assertEquals(48,second.getImage().getWidth());

		// Pausing and resuming lets the home screen fill its banner and app slots from the list
		// that has now loaded.
		MainActivity home=controller.pause().resume().get();
		assertEquals(1,((ViewGroup) home.findViewById(R.id.banner)).getChildCount());
		assertEquals("Face Blender",((TextView) home.findViewById(R.id.app2name)).getText().toString());
		assertSame(second.getImage(),((BitmapDrawable) ((ImageView) home.findViewById(R.id.app2icon)).getDrawable()).getBitmap());
		// The second slot opens the second entry's link.
		home.findViewById(R.id.app2).performClick();
		Intent link=shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,link.getAction());
		assertEquals(second.getAppUrl(),link.getDataString());
	}

	@Test
	public void failedPromoFetchLeavesListsAsTheyWere() throws Exception
	{
		// A preset list must survive the failed fetch: the sleep gives the thread time to fail,
		// and idling would run any update it posted.
		List apps=promoted();
		MainActivity.apps=apps;
		home();
		Thread.sleep(500);
		shadowOf(getMainLooper()).idle();
		assertSame(apps,MainActivity.apps);
	}

	@Test
	public void cameraPhotoIsCroppedThenEdited() throws Exception
	{
		MainActivity home=home();
		home.findViewById(R.id.camera).performClick();
		Intent capture=shadowOf(home).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,capture.getAction());
		assertEquals(Uri.fromFile(home.tempFile),capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// A cancelled capture starts no crop.
		shadowOf(home).receiveResult(capture,Activity.RESULT_CANCELED,null);
		assertNull(shadowOf(home).getNextStartedActivity());

		home.findViewById(R.id.camera).performClick();
		// An OK capture with no data leads to a crop of tempFile; the crop's data bitmap becomes
		// the photo and the editor starts.
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(),Activity.RESULT_OK,new Intent());
		Intent crop=shadowOf(home).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP",crop.getAction());
		assertEquals(Uri.fromFile(home.tempFile),crop.getData());
		shadowOf(home).receiveResult(crop,Activity.RESULT_OK,new Intent().putExtra("data",picture));
		assertSame(picture,AppState.photoBitmap);
		assertEquals(SecondActivity.class.getName(),started(home));

		// From here an intent that no activity resolves throws, so the crop cannot start, and the
		// photo is read from tempFile, as the 40 px width shows.
		shadowOf(home.getApplication()).checkActivities(true);
		writePicture(home.tempFile.getPath());
		// Called directly because the result comes from the written file, not from a started
		// capture.
		home.onActivityResult(MainActivity.CAMERA_REQUEST,Activity.RESULT_OK,new Intent());
		assertEquals(40,AppState.photoBitmap.getWidth());
		assertEquals(SecondActivity.class.getName(),started(home));
	}

	/**
	 * Answers any query with one row whose single column holds path, so a content URI resolves to
	 * that file path.
	 */
	public static class MediaProvider extends ContentProvider
	{
		static String path;

		@Override
		public Cursor query(Uri uri,String[] projection,String selection,String[] selectionArgs,String sortOrder)
		{
			// One value per row fits a projection of exactly one column.
			MatrixCursor cursor=new MatrixCursor(projection);
			cursor.addRow(new Object[]{path});
			return cursor;
		}

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri,ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri,String selection,String[] selectionArgs)
		{
			return 0;
		}

		@Override
		public int update(Uri uri,ContentValues values,String selection,String[] selectionArgs)
		{
			return 0;
		}
	}

	@Test
	public void galleryPictureInlineOrByContentUriIsEdited() throws Exception
	{
		MainActivity home=home();
		home.findViewById(R.id.gallery).performClick();
		Intent pick=shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK,pick.getAction());
		// First case: the bitmap arrives in the result's data extra.
		shadowOf(home).receiveResult(pick,Activity.RESULT_OK,new Intent().putExtra("data",picture));
		assertSame(picture,AppState.photoBitmap);
		assertEquals(SecondActivity.class.getName(),started(home));

		MediaProvider.path=home.tempFile.getPath();
		writePicture(MediaProvider.path);
		// Registers the provider under the authority that the content URI below names.
		Robolectric.buildContentProvider(MediaProvider.class).create("media");
		home.findViewById(R.id.gallery).performClick();
		// Second case: only a content URI arrives, and the provider resolves it to the 40 px file.
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(),Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")).putExtra("from","picker"));
		assertEquals(40,AppState.photoBitmap.getWidth());
		assertEquals(SecondActivity.class.getName(),started(home));
	}

	@Test
	public void viewFilesOpensGallery()
	{
		MainActivity home=home();
		home.findViewById(R.id.viewfiles).performClick();
		assertEquals(GalleryActivity.class.getName(),started(home));
	}

	@Test
	public void rateOpensThisAppsMarketPage()
	{
		MainActivity home=home();
		home.findViewById(R.id.rateit).performClick();
		assertEquals("market://details?id="+home.getPackageName(),shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void tellAFriendSharesTheAppsLink()
	{
		MainActivity home=home();
		home.findViewById(R.id.tellafriend).performClick();
		Intent share=shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND,share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id="+home.getPackageName()));
	}

	@Test
	public void backShowsExitDialogWithPromotedApps()
	{
		// Presetting photos gives the exit grid three icons without a fetch.
		MainActivity.photos=promoted();
		MainActivity home=home();
		home.onBackPressed();
		// Idling lets the dialog's grid create its cells.
		shadowOf(getMainLooper()).idle();
		GridView grid=(GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
		assertEquals(3,grid.getAdapter().getCount());
		// Cell 2 opens the third app's link.
		grid.getChildAt(2).performClick();
		assertEquals("market://details?id=app2",shadowOf(home).getNextStartedActivity().getDataString());
		// Cancel closes the dialog and keeps the activity; exit, below, closes the dialog and
		// finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.exitdialog_cancel).performClick();
		assertFalse(home.exitDialog.isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.exitdialog_exit).performClick();
		assertFalse(home.exitDialog.isShowing());
		assertTrue(home.isFinishing());
	}
}
