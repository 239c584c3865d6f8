/*
 * Shows the about layout and makes its image open the web site in a browser when tapped. If
 * building the view throws, it asks the runtime to collect garbage and run finalizers, then builds
 * the same view once more and drops any second exception.
 */
package com.renlano.ar.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class AboutActivity extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.about_view);
			
			ImageView aboutImageView = (ImageView)findViewById(R.id.about_image_view);
			aboutImageView.setClickable(true);
			aboutImageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://arapp.example" ) );
					startActivity( browse );
				}				
			});
		}
		catch (Exception e)
		{
			// Collecting twice around runFinalization lets objects released by finalizers be
			// reclaimed as well before the layout is inflated again.
			System.gc();
			System.runFinalization();
			System.gc();		
			
			try
			{
				setContentView(R.layout.about_view);
				
				ImageView aboutImageView = (ImageView)findViewById(R.id.about_image_view);
				aboutImageView.setClickable(true);
				aboutImageView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://arapp.example" ) );
						startActivity( browse );
					}				
				});
			}
			catch (Exception se)
			{

			}
		}
	}
}
