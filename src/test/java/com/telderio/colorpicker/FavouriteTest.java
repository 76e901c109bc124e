/*
 * Saves two colours before building Favourite, then waits until its list shows both rows. Each
 * popup test taps the second row's dot button, finds a menu entry by its label, checks its icon
 * and clicks it. The result is then read from the clipboard, the wallpaper shadow, the database, a
 * started activity or a share chooser. Wallpaper and removal need the dialog's yes button, and
 * cancel must change nothing.
 */
package com.telderio.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telderio.colorpicker.Uttils.Comman;
import com.telderio.colorpicker.database.Color_database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Each popup action on the second of two saved colours: RAL 5015, #2271B3. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private Color_database database;
	private ActivityController<Favourite> controller;
	private ListView list;

	@Before
	public void openWithTwoSavedColors() throws Exception {
		database = new Color_database(app);
		database.addcolor_details("3020", "204, 6, 5", "#CC0605");
		database.addcolor_details("5015", "34, 113, 179", "#2271B3");
		controller = Robolectric.buildActivity(Favourite.class).setup();
		list = controller.get().findViewById(R.id.favoroite_listview);
		// Wait.until idles the main looper between polls and gives up quietly after about 500
		// tries. A list that never fills therefore shows up as a later failed check, not here.
		Wait.until(() -> list.getChildCount() == 2);
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the second row's dot button, then the popup row with this label, which shows this icon. */
	private void tapOnSecondRow(String label, int icon) {
		list.getChildAt(1).findViewById(R.id.mainList_dotline_btn).performClick();
		// The latest PopupWindow is the one the dot button just opened. Its content is expected to
		// be a ListView whose adapter builds the menu rows.
		ListView popup = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
		for (int i = 0; i < popup.getAdapter().getCount(); i++) {
			// Rows are built straight from the adapter, not taken from the laid-out popup, so
			// every entry can be checked and clicked.
			View row = popup.getAdapter().getView(i, null, popup);
			if (text(row, R.id.item_txt).equals(label)) {
				assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.popupimg)).getDrawable()).getCreatedFromResId());
				row.performClick();
			}
		}
	}

	/** Touches the screen, which lays the list out, before a worker's message to it runs; a list changed off the main thread throws. */
	private void touchBeforeHandOff() throws InterruptedException {
		Wait.forWorkers();
		list.onTouchModeChanged(true);
	}

	private void answer(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	@Test
	public void listShowsSavedColorsAndReloadsOnResume() throws Exception {
		View row = list.getChildAt(1);
		assertEquals("5015", text(row, R.id.main_list_RAL_txt));
		assertEquals("34, 113, 179", text(row, R.id.main_list_RGB_txt));
		assertEquals("#2271B3", text(row, R.id.main_list_HEX_txt));
		// 0xFF2271B3 is the saved HEX with full alpha, so the swatch must be opaque.
		assertEquals(0xFF2271B3, ((ColorDrawable) row.findViewById(R.id.main_list_img).getBackground()).getColor());

		database.addcolor_details("6018", "87, 166, 57", "#57A639");
		// A pause and resume is the only way the row added after setup can appear here.
		controller.pause().resume();
		touchBeforeHandOff();
		Wait.until(() -> list.getChildCount() == 3);
		assertEquals("6018", text(list.getChildAt(2), R.id.main_list_RAL_txt));
	}

	@Test
	public void copyPutsHexOnClipboard() {
		tapOnSecondRow("Copy", R.drawable.copied_icon);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("#2271B3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void setWallpaperOnlyOnceConfirmed() {
		WallpaperManager wallpaper = WallpaperManager.getInstance(app);
		tapOnSecondRow("Set wallpaper", R.drawable.setwalpaer_icon);
		answer(R.id.cencalmsg);
		assertNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));

		tapOnSecondRow("Set wallpaper", R.drawable.setwalpaer_icon);
		answer(R.id.yesemsg);
		// Any pixel inside the bitmap would do, but (50, 50) needs it to be at least 51 pixels
		// each way.
		assertEquals(0xFF2271B3, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(50, 50));
	}

	@Test
	public void removeOnlyOnceConfirmed() throws Exception {
		tapOnSecondRow("Remove", R.drawable.remove);
		answer(R.id.cencalmsg);
		assertEquals(2, database.getAll_Pick_color_details().size());

		tapOnSecondRow("Remove", R.drawable.remove);
		answer(R.id.yesemsg);
		touchBeforeHandOff();
		// The list must drop to one row holding the first colour, which proves the second colour
		// was the one removed.
		Wait.until(() -> list.getChildCount() == 1);
		assertEquals("3020", text(list.getChildAt(0), R.id.main_list_RAL_txt));
		ArrayList<Comman> kept = database.getAll_Pick_color_details();
		assertEquals(1, kept.size());
		assertEquals("3020", kept.get(0).getRAL_CODE());
	}

	@Test
	public void fullViewShowsTheColorAndOkCloses() {
		tapOnSecondRow("Full View", R.drawable.full_screen);
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		Full_View_screen full = Robolectric.buildActivity(Full_View_screen.class, intent).setup().get();
		assertEquals(0xFF2271B3, ((ColorDrawable) full.findViewById(R.id.linew_layout).getBackground()).getColor());
		// The expected texts follow the layout ids as they stand: FHEX_txt holds the RAL line,
		// FRAL_txt the RGB line and FRGB_txt the HEX line.
		assertEquals("RAL -> 5015", text(full.getWindow().getDecorView(), R.id.FHEX_txt));
		assertEquals("RGB -> 34, 113, 179", text(full.getWindow().getDecorView(), R.id.FRAL_txt));
		assertEquals("HEX -> #2271B3", text(full.getWindow().getDecorView(), R.id.FRGB_txt));
		full.findViewById(R.id.okbtn).performClick();
		assertTrue(full.isFinishing());
	}

	@Test
	public void shareOffersTheCodes() {
		tapOnSecondRow("Share Color", R.drawable.share);
		Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
		// The started intent is a chooser, and the ACTION_SEND intent it wraps sits under
		// EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("RAL : 5015\nRGB : 34, 113, 179\nHEX : #2271B3", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
