/*
 * Home screen that hosts Favorite and History as tabs, each its own activity, with buttons to pick
 * an image from the gallery or open the camera screen. A gallery pick comes back through
 * onActivityResult under request code 404. The image's file path is then read from MediaStore,
 * saved with Color_database.addPath and passed to ColorPickerActivity as the path extra.
 */
package com.telderio.colorpicker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.TabActivity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.telderio.colorpicker.database.Color_database;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TakePhotoActivity extends TabActivity {

	private Button galarybtn;
	private Button Cpature_img_bt;
	private static final int SELECT_PICTURE = 1;
    private Color_database color_database;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        color_database=new Color_database(this);
        TabHost tabHost=getTabHost();
        set_action_bar_backgrount();
        getid();
        Tab_Setup(tabHost);
       
        
	        galarybtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
			    	Intent intent = new Intent();
					intent.setType("image/**");
					intent.setAction(Intent.ACTION_GET_CONTENT);
					// 404 is the request code that onActivityResult matches; the chooser lists the
					// apps able to supply an image.
					startActivityForResult(Intent.createChooser(intent,"Complete action using"), 404);
				}
			});

	        Cpature_img_bt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					Intent intent2=new Intent(TakePhotoActivity.this, Camara_Activity.class);
					startActivity(intent2);
					
				}
			});
			
    }
    
    /**
     * Each tab's content is a whole activity started from an intent; tabs appear in the order they
     * are added, with Favorite first.
     */
    private void Tab_Setup(TabHost tabHost)
    {
        TabSpec favouritespec = tabHost.newTabSpec("Favorite");
        favouritespec.setIndicator("Favorite", getResources().getDrawable(R.drawable.icon_fav_tab));
        Intent favouriteIntent = new Intent(this, Favourite.class);
        favouritespec.setContent(favouriteIntent);
   
        TabSpec historyspec = tabHost.newTabSpec("History");
        historyspec.setIndicator("History", getResources().getDrawable(R.drawable.icon_history_tab));
        Intent historyIntent = new Intent(this, History.class);
        historyspec.setContent(historyIntent);
   
    
        tabHost.addTab(favouritespec); 
        tabHost.addTab(historyspec); 
        
    }
    
    @SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void set_action_bar_backgrount()
    {
    	ActionBar bar = getActionBar();
    	// Paints the action bar a fixed blue.
    	bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#5887c0")));
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
    // Stays null if the MediaStore lookup fails, and ColorPickerActivity is still started in that
    // case, with a null path extra.
    String picturePath = null;
	    switch (requestCode) {
	    case 404:
			// A cancelled chooser usually returns null data, and then nothing happens beyond the
			// log line below.
			if(data!=null)
			{
				Uri selectedImageUri=data.getData();
					String[] projection={MediaStore.Images.Media.DATA};
					Cursor cursor=null;
					try{
						// Queries the chosen URI for the DATA column; if the query or the read
						// fails, including a null cursor, the catch logs it and picturePath stays
						// null.
						cursor=getContentResolver().query(selectedImageUri,projection,null,null,null);
						cursor.moveToFirst();
						
						int columnIndex=cursor.getColumnIndex(projection[0]);
						picturePath=cursor.getString(columnIndex);
						cursor.close();
						// The path is stored before the picker opens, and only when it was read
						// without an exception.
						color_database.addPath(picturePath);
						System.out.println("======adedimage=path===="+picturePath);
					}
					
					catch(Exception e)
					{
						Log.e("Path Error", e.toString());
						if(cursor!=null)
							cursor.close();
						System.out.println("=======erroro path="+e.toString());
					}
					
					
					Intent colorPickerIntent = new Intent(getApplicationContext(),ColorPickerActivity.class);
		            
					colorPickerIntent.putExtra("path", picturePath);
		            startActivity(colorPickerIntent);        
		        System.out.println("==image path=="+selectedImageUri);
			}
		}
	System.out.println("==========activity  take result===========");
	}
	
    /**
     * Must run after setContentView in onCreate and before the listeners are set on these buttons.
     */
    private void getid()
    {
    	galarybtn=(Button) findViewById(R.id.galary_btn);
    	Cpature_img_bt=(Button) findViewById(R.id.camera_btn);
    	
	}
}
