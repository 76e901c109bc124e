/*
 * Decodes the photo file named by the "path" extra once, then maps each touch on the image view to
 * a bitmap pixel and shows that pixel's RAL, RGB and HEX codes and a swatch. The three code
 * strings wait in fields between a touch and a tap on Save, which writes them to the favourites
 * table of Color_database. Before any touch they are null, and Save only shows a hint.
 */
package com.telderio.colorpicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telderio.colorpicker.Ral.RalColor;
import com.telderio.colorpicker.database.Color_database;

/**
 * Shows the photo at the "path" extra; a touch picks the pixel under the finger and shows its RAL,
 * RGB and HEX codes, and Save keeps them as a favourite.
 */
public class ColorPickerActivity extends Activity{
	private ImageView imageView;
	private View color_view;
	private TextView ral,Rgb,Hex;
	private Button save;
	private Bitmap bitmap;
	private String ral_str,rgb_str,hex_str;
	private Color_database color_database;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_picker);
		getid();
		color_database=new Color_database(this);
		String path=getIntent().getStringExtra("path");
		if(path!=null)
			bitmap=BitmapFactory.decodeFile(path);
		// Null here covers both a missing extra and a file BitmapFactory cannot decode. The return
		// matters because finish() does not stop onCreate, and the listeners below read bitmap.
		if(bitmap==null)
		{
			Toast.makeText(this, "Unable to open this photo", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		imageView.setImageBitmap(bitmap);

		imageView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// The photo is stretched over the whole view (fitXY), so view coordinates scale
				// straight to the bitmap's.
				int x=(int) (event.getX()*bitmap.getWidth()/v.getWidth());
				int y=(int) (event.getY()*bitmap.getHeight()/v.getHeight());
				// The clamp is needed because a touch on the far edge scales to the full width.
				// With a 400-wide view over a 4-pixel bitmap, x=400 gives 4, which getPixel would
				// reject, so it becomes 3.
				x=Math.max(0, Math.min(x, bitmap.getWidth()-1));
				y=Math.max(0, Math.min(y, bitmap.getHeight()-1));
				pick_color(bitmap.getPixel(x, y));
				// Returning true takes the whole gesture, so later move events arrive too and
				// dragging keeps repicking.
				return true;
			}
		});

		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				if(hex_str==null)
				{
					Toast.makeText(ColorPickerActivity.this, "Tap the photo to pick a color", Toast.LENGTH_SHORT).show();
					return;
				}
				color_database.addcolor_details(ral_str, rgb_str, hex_str);
				Toast.makeText(ColorPickerActivity.this, "Saved to Favorite", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void pick_color(int pixel)
	{
		ral_str=String.valueOf(new RalColor(pixel).getCode());
		rgb_str=Color.red(pixel)+", "+Color.green(pixel)+", "+Color.blue(pixel);
		// Masking drops the alpha byte so exactly six digits print: 0xFF2271B3 becomes #2271B3.
		// parseColor below reads it back as an opaque colour.
		hex_str=String.format("#%06X", pixel & 0xFFFFFF);
		ral.setText("RAL -> "+ral_str);
		Rgb.setText("RGB -> "+rgb_str);
		Hex.setText("HEX -> "+hex_str);
		color_view.setBackgroundColor(Color.parseColor(hex_str));
	}

	private void getid()
	{
		imageView=(ImageView) findViewById(R.id.picker_img);
		color_view=findViewById(R.id.color_view);
		ral=(TextView) findViewById(R.id.RAL_txt);
		Rgb=(TextView) findViewById(R.id.RGB_txt);
		Hex=(TextView) findViewById(R.id.HEX_txt);
		save=(Button) findViewById(R.id.save_btn);
	}
}
