/*
 * Loads the kept photo paths from Color_database on a new worker thread at each resume. A Handler
 * passes the list to the main thread, which swaps it into the field the adapter reads and
 * refreshes the ListView. Each row is inflated fresh with a downsampled thumbnail. Tapping a row
 * opens ColorPickerActivity on its path, and a row's remove control deletes the path from the
 * database and from the in-memory list together.
 */
package com.telderio.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telderio.colorpicker.Uttils.Comman;
import com.telderio.colorpicker.database.Color_database;

import java.util.ArrayList;

/**
 * Tab content listing the photos picked before; a tap opens one in ColorPickerActivity and the
 * remove control drops it from history.
 */
public class History extends Activity{
	private ListView listView;
	/**
	 * Starts empty so the adapter reports zero rows until the first load arrives. Each load
	 * replaces the list instead of filling it.
	 */
	private ArrayList<Comman>arrayList;
	private Color_database color_database;
	private Myadpter myadpter;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);
		listView=(ListView) findViewById(R.id.history_listview);
		color_database=new Color_database(this);
		arrayList=new ArrayList<Comman>();
		myadpter=new Myadpter(this);
		listView.setAdapter(myadpter);

		// The loaded list is handed over here, so the adapter's list changes only on the main thread.
		handler=new Handler()
		{
			@SuppressWarnings("unchecked")
			public void handleMessage(Message msg)
			{
				arrayList=(ArrayList<Comman>) msg.obj;
				myadpter.notifyDataSetChanged();
			};
		};

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent colorPickerIntent=new Intent(History.this, ColorPickerActivity.class);
				colorPickerIntent.putExtra("path", arrayList.get(position).getIMAG_PATH());
				startActivity(colorPickerIntent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only on create, so paths added while this screen was paused
		// show up when it returns.
		new Thread()
		{
			public void run()
			{
				handler.obtainMessage(0, color_database.getAll_history_path()).sendToTarget();
			};
		}.start();
	}

	class Myadpter extends BaseAdapter
	{
		LayoutInflater inflater;
		public Myadpter(Context mContext)
		{
			inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			return arrayList.size();
		}

		@Override
		public Object getItem(int arg0)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View view=inflater.inflate(R.layout.history_row,null);
			ImageView imageView=(ImageView) view.findViewById(R.id.history_img);
			TextView path_txt=(TextView) view.findViewById(R.id.history_path_txt);
			ImageView remove_btn=(ImageView) view.findViewById(R.id.history_remove_btn);
			final String path=arrayList.get(position).getIMAG_PATH();
			path_txt.setText(path);
			// Decoded at about 100 pixels wide, enough for the thumbnail.
			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inJustDecodeBounds=true;
			BitmapFactory.decodeFile(path, options);
			// A 450-wide photo gives 4, a quarter-size decode. A photo under 100 wide gives 0,
			// which the max raises to 1 so it decodes at full size. The decoder rounds other
			// values down to a power of two, so 7 acts as 4.
			options.inSampleSize=Math.max(1, options.outWidth/100);
			options.inJustDecodeBounds=false;
			imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));

			remove_btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v)
				{
					// The database entry is deleted by path but the list entry by position. The
					// redraw then drops the row without a reload.
					color_database.delete_path(path);
					arrayList.remove(position);
					notifyDataSetChanged();
				}
			});
			return view;
		}
	}
}
