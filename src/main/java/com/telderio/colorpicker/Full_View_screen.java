/*
 * Shows one colour full screen together with its RGB, HEX and RAL strings, read from the extras
 * color_code, FRGB_Val and FRAL_val that Favourite puts on the intent, and finishes when OK is
 * tapped. Both background views are painted with the same HEX colour, so a missing or unparseable
 * color_code makes parseColor throw during onCreate.
 */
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

public class Full_View_screen extends Activity{
	private Button ok;
	private TextView rgb_txt,hex_txt,ral_txt;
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
	hex_str=getIntent().getStringExtra("color_code");
	ral_str=getIntent().getStringExtra("FRAL_val");
	rgb_str=getIntent().getStringExtra("FRGB_Val");
		layout.setBackgroundColor(Color.parseColor(hex_str));
		ll.setBackgroundColor(Color.parseColor(hex_str));
			// The text view ids do not match their labels: FRAL_txt shows RGB, FRGB_txt shows HEX,
			// and FHEX_txt shows RAL.
			rgb_txt.setText("RGB -> "+rgb_str);
			hex_txt.setText("HEX -> "+hex_str);
			ral_txt.setText("RAL -> "+ral_str);

		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				Full_View_screen.this.finish();
			}
		});
	}
	
	/**
	 * Must run after setContentView, because findViewById searches the layout that was set.
	 */
	private void getall_id()
	{
			ok=(Button) findViewById(R.id.okbtn);
			rgb_txt=(TextView) findViewById(R.id.FRAL_txt);
			hex_txt=(TextView) findViewById(R.id.FRGB_txt);
			ral_txt=(TextView) findViewById(R.id.FHEX_txt);

	}
	
	private void adsview()
	{
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);
	}

}
