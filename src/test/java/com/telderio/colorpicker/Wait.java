package com.telderio.colorpicker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets the app's worker threads finish and runs what they hand to the main thread. */
class Wait {
	static void until(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, about 5 s, then returns without failing; the caller's
		// asserts report a timeout.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits, running nothing on the main thread, until the app's worker threads have ended. */
	static void forWorkers() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getName().startsWith("com.telderio.colorpicker."))
				thread.join(5000);
	}
}
