package com.telderio.colorpicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows one color full screen, using the hex, RAL and RGB codes passed from Favourite.
 */
public class Full_View_screen extends Activity{
	private Button ok;
	private TextView ral,Rgb,Hex;
	private RelativeLayout layout;
	private String hex_str,ral_str,rgb_str;
	private LinearLayout ll;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.fullview);
			getall_id();
			adsview();
			layout=(RelativeLayout) findViewById(R.id.linew_layout);
			ll=(LinearLayout) findViewById(R.id.ll);
	// The extra keys must match those Favourite puts in; a missing color_code makes parseColor
	// fail and the activity crash on start.
	hex_str=getIntent().getStringExtra("color_code");
	ral_str=getIntent().getStringExtra("FRAL_val");
	rgb_str=getIntent().getStringExtra("FRGB_Val");
		layout.setBackgroundColor(Color.parseColor(hex_str));
		ll.setBackgroundColor(Color.parseColor(hex_str));
			// The text view names do not match their labels: ral shows RGB, Rgb shows HEX, and Hex
			// shows RAL, each set to match the ids they are bound to.
			ral.setText("RGB -> "+rgb_str);
			Rgb.setText("HEX -> "+hex_str);
			Hex.setText("RAL -> "+ral_str);

		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				Full_View_screen.this.finish();
			}
		});
	}
	
	private void getall_id()
	{
			ok=(Button) findViewById(R.id.okbtn);
			ral=(TextView) findViewById(R.id.FRAL_txt);
			Rgb=(TextView) findViewById(R.id.FRGB_txt);
			Hex=(TextView) findViewById(R.id.FHEX_txt);

	}
	
	private void adsview()
	{
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);
	}

}
