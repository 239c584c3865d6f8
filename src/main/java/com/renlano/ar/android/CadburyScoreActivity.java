/*
 * Shows a score passed in by the caller, in white on a portrait screen. Tapping the background
 * opens a web page whose query carries that score and the team name. The starting intent must hold
 * the string extras "score" and "team".
 */
package com.renlano.ar.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CadburyScoreActivity extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Bundle extras = getIntent().getExtras();
		
		setContentView(R.layout.cadbury_score_view);	
		
		TextView score = (TextView)findViewById(R.id.score_text);
		score.setTextColor(0xffffffff);
		score.setText( extras.getString("score") );
		
		LinearLayout cad_background = (LinearLayout)findViewById(R.id.cadbury_background_linear_layout);
		cad_background.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				// Both extras are read again at tap time and appended as they are, so a score of
				// 42 and a team of Red give a query of score=42&team=Red.
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://arapp.example/service/ar/tas/sponsor/score_android.php?score=" + extras.getString("score") + "&team=" + extras.getString("team")) );
    			startActivity( browse );
			}
			
		});
	}
}
