/*
 * Shows the saved colours read from Color_database in a list and offers per-row actions through a
 * popup menu. Every load runs on a background thread and hands its result to a Handler, so
 * arrayList is swapped and the adapter refreshed on the main thread. Tapping a row's menu button
 * stores that row's index and its RAL, RGB and HEX strings in shared fields. The popup's item
 * listener reads those fields to copy, set a wallpaper, remove, open the full view or share.
 * onResume rebuilds the popup with a new PopupAdpter and reloads the list each time the activity
 * comes to the front.
 */
package com.telderio.colorpicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telderio.colorpicker.Uttils.Comman;
import com.telderio.colorpicker.database.Color_database;

import java.io.IOException;
import java.util.ArrayList;

public class Favourite extends Activity{
	private ListView listView;
	/**
	 * Backing list for Myadpter; each load replaces the whole list rather than editing it, and
	 * only single removals change it in place.
	 */
	private ArrayList<Comman>arrayList;
	private Color_database color_database;
	private Myadpter myadpter;
	/**
	 * dialog covers list loading and is set to null once dismissed, so a later load message does
	 * not dismiss it twice; deleting_dilog covers a row deletion the same way.
	 */
	ProgressDialog dialog,deleting_dilog;
	private Handler handler;
	private PopupAdpter popupAdpter;
	/**
	 * Popup labels, whose size PopupAdpter.getCount returns; the click listener picks an action by
	 * comparing label text, so labels and popupimg_icon must stay in the same order.
	 */
	private ArrayList<String>popuparray_Item;
	/**
	 * Indexed by popup row position, parallel to popuparray_Item: Copy, Set wallpaper, Remove,
	 * Full View, Share Color.
	 */
	private int []popupimg_icon={R.drawable.copied_icon,R.drawable.setwalpaer_icon,
			R.drawable.remove,R.drawable.full_screen,R.drawable.share};
	private PopupWindow popupWindow;
	/**
	 * Codes of the row whose menu button was tapped last, set in Myadpter's click listener and
	 * read by the popup actions and both dialogs; message holds the text sent by Share Color.
	 */
	private String message, main_list_val_ral, main_list_val_hex,main_list_val_rgb;
	private Handler Remove_list_item_handler;
	/**
	 * Index in arrayList of the last row whose menu was opened; the removal handler deletes this
	 * index once the database row is gone.
	 */
	private int remove_pos ;
	private Handler reload_handler;
    	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			// The layout must be set before getview and adsview look up their views.
			setContentView(R.layout.favourite);
			getview();

			adsview();
			  // getview has already built the popup list while popupAdpter was still null;
			  // onResume, which follows onCreate, replaces this adapter and builds the popup
			  // again.
			  popupAdpter=new PopupAdpter(this);
			
	}
	
	@Override
	protected void onRestart() {
		// The list is reloaded off the main thread and handed to reload_handler, which swaps it in
		// and refreshes the adapter.
		dialog=ProgressDialog.show(this, "", "Please wait...");
		new Thread()
		{
			public void run() 
			{
				// The database query runs here, off the main thread, and the fresh list travels to
				// reload_handler in msg.obj.
				reload_handler.obtainMessage(0, color_database.getAll_Pick_color_details()).sendToTarget();
			};
		}.start();
		super.onRestart();
	}

	private void adsview()
	{
		// Requests a banner for the layout's adView using a default AdRequest.
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);
	}
	
	private void getview()
	{
		listView=(ListView) findViewById(R.id.favoroite_listview);
		color_database=new Color_database(this);
		arrayList=new ArrayList<Comman>();
		// handler dismisses this dialog and attaches the adapter once the first load finishes;
		// reload_handler and the removal handler only refresh the existing adapter.
		dialog=ProgressDialog.show(Favourite.this, "", "Please wait...");
		// Runs on the main thread once the first load has filled arrayList; the adapter set here
		// reads arrayList in getCount, so the list shows the loaded rows once it is attached.
		handler=new Handler()
		{
		@Override
			public void handleMessage(Message msg) {
				
				if(dialog!=null)
				{
					dialog.dismiss();
					dialog=null;
				}
				 myadpter=new Myadpter(Favourite.this);
				listView.setAdapter(myadpter);
				
			}
		};
		
			
				// reload_handler calls notifyDataSetChanged on myadpter, so it must run only after
				// myadpter is assigned further down.
				reload_handler=new Handler()
				{
				@SuppressWarnings("unchecked")
				public void handleMessage(android.os.Message msg)
				{
					if(dialog!=null)
					{
						dialog.dismiss();
						dialog=null;
					}
					// Replaces the field instead of copying into it; the adapter reads the field
					// on every call, so notifyDataSetChanged is enough for it to see the new rows.
					arrayList=(ArrayList<Comman>) msg.obj;
					myadpter.notifyDataSetChanged();
				};
				};
				
				// Posted by the delete thread after the row leaves the database; the row leaves
				// arrayList here, on the main thread.
				Remove_list_item_handler=new Handler()
				{
					public void handleMessage(android.os.Message msg)
					{
						if(deleting_dilog!=null)
						{
							deleting_dilog.dismiss();
							deleting_dilog=null;
						}
						// Removes by index, using the position recorded when the menu button was
						// tapped, so the list must still hold that row at that index.
						arrayList.remove(remove_pos);
						myadpter.notifyDataSetChanged();
						Toast.makeText(Favourite.this, "Removed Done !", 3000).show();
					};
				};
			
			// The first load writes arrayList directly from this thread and then sends an empty
			// message, whereas reloads pass the list in msg.obj.
			new Thread()
			{
				public void run() 
				{
					arrayList=color_database.getAll_Pick_color_details();
			    handler.sendEmptyMessage(0);		
				};
			}.start();
			
			
			// Builds the popup labels and window here; onResume builds them again.
			PopupWindows();
		// Assigned right away so that reload_handler or the removal handler never finds myadpter
		// null, even before the first load finishes.
		myadpter=new Myadpter(this);

	}
	
	
	
	/**
	 * Fills the label list first, then creates the popup window whose PopupAdpter reads that list.
	 */
	public void PopupWindows()
	{
		addArrayList();
		popupWindow=popupWindow();
		
	}
	
	private void addArrayList()
	{
		popuparray_Item=new ArrayList<String>();
		popuparray_Item.add("Copy");
		popuparray_Item.add("Set wallpaper");
		popuparray_Item.add("Remove");
		popuparray_Item.add("Full View");
		popuparray_Item.add("Share Color");
		popupWindow().dismiss();
		 
	}
	
	/**
	 * Each call creates a new PopupWindow holding a ListView bound to the current popupAdpter. Its
	 * width is the display width divided by 2.2 and truncated, so a 1080-pixel display gives 490
	 * pixels.
	 */
	public PopupWindow popupWindow()
	{
		PopupWindow popupWindow=new PopupWindow(this);
		ListView mylistView=new ListView(this);
		mylistView.setAdapter(popupAdpter);
		popupWindow.setFocusable(true);
		popupWindow.setWidth((int) (getWindowManager().getDefaultDisplay().getWidth()/2.2));
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(mylistView);
		
		return popupWindow;
		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("==============resume=====");
		
		// A new adapter and label list are built on every resume and the stored popupWindow is
		// replaced, so the popup shown afterwards uses this adapter.
		popupAdpter=new PopupAdpter(this);
		// Cleared before PopupWindows, which assigns a fresh list before anything reads it.
		popuparray_Item=null;
		 PopupWindows();
		 popupAdpter.notifyDataSetChanged();
		 
		// Reloads on each resume so that colours saved from other screens appear; reload_handler
		// swaps the list in.
		new Thread()
		{
			public void run() 
			{
				reload_handler.obtainMessage(0, color_database.getAll_Pick_color_details()).sendToTarget();
			};
		}.start();

	
	}
	
	/**
	 * Confirmation for Set wallpaper; on OK the colour in main_list_val_hex, taken from the last
	 * row whose menu was opened, is drawn into a bitmap and set as the system wallpaper.
	 */
	public void showDialog(final Context mContext) {
        final Dialog dialog = new Dialog(mContext);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_wall_dilog);
        // #8C000000 is translucent black, which dims the screen behind the dialog.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#8C000000")));
        Button ok_btn=(Button) dialog.findViewById(R.id.yesemsg);
        Button cancel_btn=(Button) dialog.findViewById(R.id.cencalmsg);
        TextView msg=(TextView) dialog.findViewById(R.id.msgtxt);
        TextView titlebar=(TextView) dialog.findViewById(R.id.titlebar);
        		titlebar.setText("Set Wallpaper");
        msg.setText("Do you wish to set this color as your wallpaper?");
        
        ok_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				 final WallpaperManager myWallpaperManager =  WallpaperManager.getInstance(getApplicationContext()); 
				 final Bitmap bitmap = getWallPaperBitmap(main_list_val_hex);
				try {
					// setBitmap can throw IOException, which is reported by the failure toast
					// below.
					myWallpaperManager.setBitmap(bitmap); 
					// Toast duration other than LENGTH_LONG (1) is treated as LENGTH_SHORT, so
					// 30000 behaves as short.
					Toast.makeText(mContext, R.string.wallpaper_massage_true,30000).show();
					} 
					catch (IOException e) {
					  e.printStackTrace(); 
					  Toast.makeText(mContext, R.string.wallpaper_massage_false,30000).show();
					  
					};
					dialog.dismiss();
			}
		});
  
        cancel_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
       
        dialog.show();

    }
	
	/**
	 * Reuses the wallpaper dialog layout with removal text; OK deletes the row keyed by
	 * main_list_val_ral on a background thread, after which the removal handler drops it from the
	 * list.
	 */
	public void remove_Dialog(final Context mContext) {
        final Dialog dialog = new Dialog(mContext);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_wall_dilog);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#8C000000")));
        Button ok_btn=(Button) dialog.findViewById(R.id.yesemsg);
        Button cancel_btn=(Button) dialog.findViewById(R.id.cencalmsg);
        TextView msg=(TextView) dialog.findViewById(R.id.msgtxt);
        TextView titlebar=(TextView) dialog.findViewById(R.id.titlebar);
        		titlebar.setText("Remove");
        msg.setText("Do you want to remove this color?");
        
        ok_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				deleting_dilog=ProgressDialog.show(Favourite.this, "", "Deleting...");
				new Thread()
				{
					public void run() 
					{
						// The database delete uses the RAL code as its key while the list removal
						// uses remove_pos; both come from the same menu tap.
						color_database.delete_row(main_list_val_ral);
					Remove_list_item_handler.sendEmptyMessage(0);	
					}
				}.start();
				
				// Dismissed right away; deleting_dilog stays up until the removal handler runs.
				dialog.dismiss();
			}
		});
  
        cancel_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
       
        dialog.show();

    }
	
	
	
	   /**
	    * Fills a 100 by 100 ARGB bitmap with a single colour; Color.parseColor throws on text it
	    * cannot parse.
	    */
	   public static Bitmap getWallPaperBitmap(String ColorStr) {
	        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
	        Canvas canvas = new Canvas(bitmap);
	        canvas.drawColor(Color.parseColor(ColorStr));
	        return bitmap;
	    }
	
	   @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("==========activity result===========");
	}
	
	
	
	
	/**
	 * Reads the arrayList field on every call, so replacing the field and calling
	 * notifyDataSetChanged updates the list; getItem and getItemId return placeholders because
	 * rows are read from arrayList by position.
	 */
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

		class Holder
		{
			TextView RAL_TXT,RGB_TXT,HEX_TXT;
			View view;
			LinearLayout layout;
			ImageView imageView,popup_btn;
			ImageView img;
		};
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			 final Holder holder;
			 View view=null;
			// rows are always inflated fresh; convertView is not reused
			if(view==null)
			{
				holder=new Holder();
				view=inflater.inflate(R.layout.main_list_row,null);
				holder.RAL_TXT=(TextView) view.findViewById(R.id.main_list_RAL_txt);
				holder.RGB_TXT=(TextView) view.findViewById(R.id.main_list_RGB_txt);
				holder.HEX_TXT=(TextView) view.findViewById(R.id.main_list_HEX_txt);
				holder.imageView=(ImageView) view.findViewById(R.id.main_list_img);
				holder.layout=(LinearLayout) view.findViewById(R.id.fva_row_ll);
				holder.popup_btn=(ImageView) view.findViewById(R.id.mainList_dotline_btn);
				holder.img=(ImageView) view.findViewById(R.id.img);
				view.setTag(holder);
			}
			
			else{
				holder=(Holder) view.getTag();
			}
			
			holder.RAL_TXT.setText(arrayList.get(position).getRAL_CODE());
			holder.RGB_TXT.setText(arrayList.get(position).getRGB_CODE());
			holder.HEX_TXT.setText(arrayList.get(position).getHEX_CODE());
			System.out.println("======hexcode="+arrayList.get(position).getHEX_CODE());
			// A HEX string that parseColor rejects throws here while the row is being drawn.
			holder.imageView.setBackgroundColor(Color.parseColor(arrayList.get(position).getHEX_CODE()));
			// The listener captures this row's position and records the row for the popup actions
			// before any of them run.
			holder.popup_btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
					remove_pos=position;
					// The offsets of -5 and -8 pixels shift the popup left and up from its spot
					// just below the button.
					popupWindow.showAsDropDown(holder.popup_btn, -5, -8);
					main_list_val_hex=arrayList.get(position).getHEX_CODE();
					main_list_val_ral=arrayList.get(position).getRAL_CODE();
					main_list_val_rgb=arrayList.get(position).getRGB_CODE();
				}
			});
			return view;
		}
		
	}
	
	
	/**
	 * Binds popuparray_Item labels and popupimg_icon images by position; the popup's size comes
	 * from popuparray_Item, so that list must not be null when the popup is drawn.
	 */
	@SuppressLint("NewApi")
	public class PopupAdpter extends BaseAdapter
    {
    	private Context context;
		LayoutInflater mInflater;
		    	
    	public PopupAdpter(Context _context)
    	{
    		this.context=_context;
    		mInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	}
    	
		@Override
		public int getCount()
		{
			return popuparray_Item.size();
		}

		@Override
		public Object getItem(int arg0) 
		{
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		class MyHolder
		{
			TextView item;
			LinearLayout layout;
			ImageView imageView;
			
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			MyHolder holder=null;
			View view=null;
			// rows are always inflated fresh; convertView is not reused
			if(view==null)
			{
				holder=new MyHolder();
				view=mInflater.inflate(R.layout.popuprow, null);
			}
			
			holder.item= (TextView) view.findViewById(R.id.item_txt);
			holder.layout=(LinearLayout)view.findViewById(R.id.popup_layout2);
			holder.imageView=(ImageView) view.findViewById(R.id.popupimg);
			holder.item.setText(popuparray_Item.get(position));
			// The position indexes popupimg_icon, so the label list must not grow past the icon
			// array's five entries.
			holder.imageView.setImageResource(popupimg_icon[position]);
			
			holder.layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v)
				{
					 // Actions are matched by label text, ignoring case; a label renamed in
					 // addArrayList but not here runs no action and only closes the popup.
					 if(popuparray_Item.get(position).equalsIgnoreCase("Copy"))
					{
						 System.out.println("==========="+main_list_val_hex);
						 
						 android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
							        getSystemService(Context.CLIPBOARD_SERVICE);
						 android.content.ClipData clip = android.content.ClipData
							        .newPlainText("label",main_list_val_hex);
						 clipboard.setPrimaryClip(clip);
						 Toast.makeText(Favourite.this, "[ "+main_list_val_hex+" ] -> Clipbord",30000).show();
					}
					 
					 else if(popuparray_Item.get(position).equalsIgnoreCase("Set wallpaper"))
					{
						
						 showDialog(Favourite.this);
					
					}
						else if(popuparray_Item.get(position).equalsIgnoreCase("Remove"))
					{
							
						remove_Dialog(Favourite.this);
						
					}
						
						else if(popuparray_Item.get(position).equalsIgnoreCase("Full View"))
						{
							Intent  intent =new Intent(Favourite.this, Full_View_screen.class);
							intent.putExtra("color_code", main_list_val_hex);
							intent.putExtra("FRAL_val", main_list_val_ral);
							intent.putExtra("FRGB_Val", main_list_val_rgb);
							startActivity(intent);
							
						}
						
						else if(popuparray_Item.get(position).equalsIgnoreCase("Share Color"))
						{
							
							// When no row has been chosen yet, message keeps its previous value,
							// which is null before the first share.
							if (main_list_val_ral!= null)
								message = "RAL : " + main_list_val_ral + "\nRGB : "
										+ main_list_val_rgb + "\nHEX : "
										+ main_list_val_hex;
							Intent i = new Intent(Intent.ACTION_SEND);
							i.setType("text/*");
							i.putExtra(Intent.EXTRA_TEXT, message);
							startActivity(Intent.createChooser(i, "Share Using"));
						}
						
					// Every item closes the popup after its action, including items that open a
					// dialog or start another activity.
					if(popupWindow!=null)
						
					{
						popupWindow.dismiss();
					
					}

				}
			});

			view.setTag(holder);
			return view;
		}
    	
    }
	
	
	
	
}
