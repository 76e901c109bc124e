package com.telderio.colorpicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.telderio.colorpicker.database.Color_database;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Asks the camera app for a photo, saves it in the app's own storage, keeps its path in history and
 * opens ColorPickerActivity on it.
 */
public class Camara_Activity extends Activity{
	/**
	 * Only matched against the result's request code below; any value other than the home screen's
	 * gallery code would do.
	 */
	private static final int CAMERA_REQUEST = 1888;
	private Color_database color_database;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		color_database=new Color_database(this);
		// Only on first start: a recreated screen is still waiting for the same photo.
		if(savedInstanceState==null)
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==CAMERA_REQUEST && resultCode==RESULT_OK && data!=null)
		{
			// With no output Uri in the request, the camera app returns just a small preview
			// bitmap in the "data" extra, and that is what gets saved.
			Bitmap photo=(Bitmap) data.getExtras().get("data");
			File file=new File(getFilesDir(), "IMG_"+System.currentTimeMillis()+".png");
			try {
				FileOutputStream out=new FileOutputStream(file);
				photo.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				// The path enters history only after the PNG is fully written; an IOException
				// skips both history and the picker.
				color_database.addPath(file.getAbsolutePath());
				Intent colorPickerIntent=new Intent(this, ColorPickerActivity.class);
				colorPickerIntent.putExtra("path", file.getAbsolutePath());
				startActivity(colorPickerIntent);
			}
			catch (IOException e) {
				Log.e("Camera Error", e.toString());
			}
		}
		// Runs on every result, cancel and failure included, so Back from the picker skips this
		// empty screen.
		finish();
	}
}
