/*
 * Drives Camara_Activity from a tap on the home screen's Camera button through to the capture
 * result under Robolectric. One test returns a two-pixel photo and checks the saved PNG, the path
 * kept in history, ColorPickerActivity started on that path, and the screen finishing. The other
 * cancels and checks that nothing is started or kept.
 */
package com.telderio.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;

import com.telderio.colorpicker.database.Color_database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class Camara_ActivityTest {

	/** Opens the camera screen from the home screen's Camera button and returns its capture request. */
	private static Camara_Activity openCamera() {
		TakePhotoActivity home = Robolectric.setupActivity(TakePhotoActivity.class);
		home.findViewById(R.id.camera_btn).performClick();
		// The intent the home screen started is handed to the built activity, so setup() runs its
		// onCreate, which fires the capture request read below.
		return Robolectric.buildActivity(Camara_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@Test
	public void photoIsSavedKeptAndPicked() {
		Camara_Activity camera = openCamera();
		ShadowActivity shadow = shadowOf(camera);
		Intent capture = shadow.getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

		// Red then blue lets the checks below prove the saved PNG keeps pixel order, not just the
		// colours.
		Bitmap photo = Bitmap.createBitmap(new int[] {Color.RED, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888);
		shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		Intent picker = shadow.getNextStartedActivity();
		assertEquals(ColorPickerActivity.class.getName(), picker.getComponent().getClassName());
		String path = picker.getStringExtra("path");
		Bitmap saved = BitmapFactory.decodeFile(path);
		assertEquals(Color.RED, saved.getPixel(0, 0));
		assertEquals(Color.BLUE, saved.getPixel(1, 0));
		assertEquals(path, new Color_database(camera).getAll_history_path().get(0).getIMAG_PATH());
		assertTrue(camera.isFinishing());
	}

	@Test
	public void cancelStartsNothing() {
		Camara_Activity camera = openCamera();
		ShadowActivity shadow = shadowOf(camera);
		// RESULT_CANCELED with null data fails the result check, so the activity goes straight to
		// finish.
		shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
		assertTrue(new Color_database(camera).getAll_history_path().isEmpty());
		assertTrue(camera.isFinishing());
	}
}
