/*
 * Checks the home screen's action bar colour, its two tabs and its two buttons. It also tests the
 * gallery path: a tap must start a chooser around ACTION_GET_CONTENT. A result Uri served by the
 * registered provider must then end with its file path kept in history and ColorPickerActivity
 * opened on it.
 */
package com.telderio.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.telderio.colorpicker.database.Color_database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

	@Test
	public void startShowsActionBarTabsAndButtons() {
		TakePhotoActivity home = Robolectric.setupActivity(TakePhotoActivity.class);
		// The action bar's background sits in private fields of its container view, so it is read
		// by reflection and depends on those field names.
		Object container = ReflectionHelpers.getField(home.getActionBar(), "mContainerView");
		ColorDrawable bar = ReflectionHelpers.getField(container, "mBackground");
		assertEquals(0xFF5887C0, bar.getColor());

		ShadowTabHost tabs = shadowOf(home.getTabHost());
		// Favorite is the tab shown first.
		assertEquals("Favorite", tabs.getCurrentTabSpec().getTag());
		assertEquals(Favourite.class.getName(),
				shadowOf(tabs.getSpecByTag("Favorite")).getContentAsIntent().getComponent().getClassName());
		assertEquals(History.class.getName(),
				shadowOf(tabs.getSpecByTag("History")).getContentAsIntent().getComponent().getClassName());
		assertNotNull(home.findViewById(R.id.galary_btn));
		assertNotNull(home.findViewById(R.id.camera_btn));
	}

	/** Stands in for the gallery's provider: every image Uri resolves to one file through DATA. */
	public static class Images extends ContentProvider {
		static String path;

		@Override public boolean onCreate() { return true; }
		/**
		 * The row has one value, so a projection of more than one column would make addRow throw.
		 * Selection and order are ignored.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {path});
			return cursor;
		}
		@Override public String getType(Uri uri) { return "image/png"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void galleryPhotoIsKeptAndPicked() {
		Images.path = "/sdcard/DCIM/photo.png";
		Robolectric.setupContentProvider(Images.class, "gallery");
		TakePhotoActivity home = Robolectric.setupActivity(TakePhotoActivity.class);
		home.findViewById(R.id.galary_btn).performClick();
		IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
		// The result must be sent back on this same chooser intent for receiveResult to match it
		// to the request code.
		assertEquals(404, chooser.requestCode);
		Intent get = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());

		shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery/images/7")));
		// History keeps the file path from the provider, not the content Uri.
		assertEquals(Images.path, new Color_database(home).getAll_history_path().get(0).getIMAG_PATH());
		Intent picker = shadowOf(home).getNextStartedActivity();
		assertEquals(ColorPickerActivity.class.getName(), picker.getComponent().getClassName());
		assertEquals(Images.path, picker.getStringExtra("path"));
	}
}
