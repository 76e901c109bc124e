/*
 * Checks that RalColor maps an RGB colour to the nearest RAL code and that setColor fully replaces
 * an earlier result.
 */
package com.telderio.colorpicker;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.telderio.colorpicker.Ral.RalColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RalColorTest {

	@Test
	public void tableEntryGivesItsOwnCode() {
		assertEquals(1000, new RalColor(Color.rgb(190, 189, 127)).getCode());
		assertEquals(3020, new RalColor(Color.rgb(204, 6, 5)).getCode());
	}

	@Test
	public void colorBetweenEntriesGivesTheNearer() {
		// RAL 9010 is 255,255,255 and RAL 9016 is 246,246,246.
		assertEquals(9010, new RalColor(Color.rgb(252, 252, 252)).getCode());
		// Per channel, 252 is 3 from 255 and 6 from 246, so it gives 9010. 249 is 6 from 255 and 3
		// from 246, so it gives 9016.
		assertEquals(9016, new RalColor(Color.rgb(249, 249, 249)).getCode());
	}

	@Test
	public void secondColorKeepsNoTraceOfTheFirst() {
		RalColor ral = new RalColor(Color.rgb(204, 6, 5));
		ral.setColor(Color.rgb(40, 40, 40));
		assertEquals(9004, ral.getCode());
		// A zero difference shows that the grey matches 9004's entry exactly.
		assertEquals(0.0, ral.getDifference(), 0.0);
	}
}
