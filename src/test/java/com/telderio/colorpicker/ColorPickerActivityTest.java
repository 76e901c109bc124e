/*
 * Opens ColorPickerActivity on a small PNG written to the app's files directory and sends
 * touch-down events at fractions of the image view's laid-out width. The checks read back the
 * three labels, the swatch colour and, after Save, the favourites rows in Color_database. A second
 * test covers a null path and a Save before any touch.
 */
package com.telderio.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telderio.colorpicker.Uttils.Comman;
import com.telderio.colorpicker.database.Color_database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerActivityTest {

	private static ColorPickerActivity open(String path) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorPickerActivity.class);
		return Robolectric.buildActivity(ColorPickerActivity.class, intent.putExtra("path", path)).setup().get();
	}

	/** A photo of RAL 3020 on its left half and RAL 5015 on its right. */
	private static String photo() throws Exception {
		// Four pixels in one row: fractions of the view below 0.5 land on pixel 0 or 1 and those
		// above on 2 or 3, so touches need not hit exact positions.
		int[] pixels = {Color.rgb(204, 6, 5), Color.rgb(204, 6, 5), Color.rgb(34, 113, 179), Color.rgb(34, 113, 179)};
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(pixels, 4, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	private static void assertShown(ColorPickerActivity picker, String ral, String rgb, String hex) {
		assertEquals("RAL -> " + ral, ((TextView) picker.findViewById(R.id.RAL_txt)).getText().toString());
		assertEquals("RGB -> " + rgb, ((TextView) picker.findViewById(R.id.RGB_txt)).getText().toString());
		assertEquals("HEX -> " + hex, ((TextView) picker.findViewById(R.id.HEX_txt)).getText().toString());
		assertEquals(Color.parseColor(hex), ((ColorDrawable) picker.findViewById(R.id.color_view).getBackground()).getColor());
	}

	private static void touch(View view, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
	}

	@Test
	public void touchShowsThePixelAndSaveKeepsIt() throws Exception {
		ColorPickerActivity picker = open(photo());
		View image = picker.findViewById(R.id.picker_img);
		// The touch positions below are fractions of this width, so layout must already have given
		// the view a size.
		assertTrue(image.getWidth() > 0);
		// At 0.8 of the width, 0.8 × 4 = 3.2 gives pixel 3, the RAL 5015 half. The touch at 0.2
		// gives 0.8, so pixel 0, the RAL 3020 half.
		touch(image, image.getWidth() * 0.8f);
		assertShown(picker, "5015", "34, 113, 179", "#2271B3");
		touch(image, image.getWidth() * 0.2f);
		assertShown(picker, "3020", "204, 6, 5", "#CC0605");

		// Only the last touch is saved, so the single row must hold 3020, not 5015.
		picker.findViewById(R.id.save_btn).performClick();
		ArrayList<Comman> saved = new Color_database(picker).getAll_Pick_color_details();
		assertEquals(1, saved.size());
		assertEquals("3020", saved.get(0).getRAL_CODE());
		assertEquals("204, 6, 5", saved.get(0).getRGB_CODE());
		assertEquals("#CC0605", saved.get(0).getHEX_CODE());
	}

	@Test
	public void nullPathClosesAndSaveBeforeTouchKeepsNothing() throws Exception {
		// A null path leaves bitmap null, so onCreate finishes before attaching any listener.
		assertTrue(open(null).isFinishing());

		ColorPickerActivity picker = open(photo());
		picker.findViewById(R.id.save_btn).performClick();
		assertTrue(new Color_database(picker).getAll_Pick_color_details().isEmpty());
	}
}
