/*
 * Stores two paths in Color_database, opens History and waits for its background load to list both
 * rows. It then checks that a row tap opens the picker on that row's path and that remove drops a
 * row.
 */
package com.telderio.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telderio.colorpicker.Uttils.Comman;
import com.telderio.colorpicker.database.Color_database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	@Test
	public void listsOpensAndRemovesKeptPhotos() throws Exception {
		Color_database database = new Color_database(RuntimeEnvironment.getApplication());
		// These files need not exist; the checks read only path texts and intents, never the
		// thumbnails.
		database.addPath("/photos/a.png");
		database.addPath("/photos/b.png");
		History history = Robolectric.buildActivity(History.class).setup().get();
		final ListView list = history.findViewById(R.id.history_listview);
		Wait.until(() -> list.getChildCount() == 2);
		assertEquals(2, list.getChildCount());

		// Row 1 must carry the second path added, so rows follow the order getAll_history_path
		// returns.
		shadowOf(list).performItemClick(1);
		Intent picker = shadowOf(history).getNextStartedActivity();
		assertEquals(ColorPickerActivity.class.getName(), picker.getComponent().getClassName());
		assertEquals("/photos/b.png", picker.getStringExtra("path"));

		// Removing row 0 must leave b.png as the only list row and the only path kept in the
		// database.
		list.getChildAt(0).findViewById(R.id.history_remove_btn).performClick();
		Wait.until(() -> list.getChildCount() == 1);
		assertEquals("/photos/b.png", ((TextView) list.getChildAt(0).findViewById(R.id.history_path_txt)).getText().toString());
		ArrayList<Comman> kept = database.getAll_history_path();
		assertEquals(1, kept.size());
		assertEquals("/photos/b.png", kept.get(0).getIMAG_PATH());
	}
}
