/*
 * Contact screen with four image buttons, each opening an external link through a view intent: two
 * social profiles, a mail address and the web site. While a button holds focus it shows a
 * highlighted image, which supports navigation without touch. onCreate inflates the layout and
 * wires the buttons. If that throws, it requests garbage collection and finalization and runs the
 * wiring once more, giving up silently if that fails too.
 */
package com.renlano.ar.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class ContactActivity extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		try
		{
			setContentView(R.layout.contact_view);
			setupView();
		}
		catch (Exception e)
		{
			try
			{
				// The retry repeats only setupView, not setContentView, so it works on whatever
				// content view the first attempt managed to set.
				System.gc();
				System.runFinalization();
				System.gc();			
				setupView();			
			}
			catch (Exception se)
			{				
				
			}
		}
	}
	
	/**
	 * Requires contact_view to already be the content view, since the four image views are looked
	 * up in it. Each button gets the same three steps: made clickable with a link handler, made
	 * focusable, and given a focus listener.
	 */
	public void setupView()
	{
		final ImageView followFacebook = (ImageView) findViewById(R.id.follow_facebook);
        followFacebook.setClickable(true);
        followFacebook.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				 // The system resolves the view intent to a browser or to an app that handles this
				 // kind of link.
				 Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.facebook.com/pages/ExampleApp/100000000000000" ) );
			     startActivity( browse );	
			}           	
        });
        // Without focusability, key or trackball navigation never lands here, so onFocusChange
        // would not be called.
        followFacebook.setFocusable(true);
        
        followFacebook.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{			
				// Each focus change decodes a new bitmap from resources: gaining focus shows the
				// _focus image and losing it restores the normal one.
				if( hasFocus )
					followFacebook.setImageBitmap( BitmapFactory.decodeResource( getResources(), R.drawable.renlano_follow_facebook_focus ) ); 
				else
					followFacebook.setImageBitmap( BitmapFactory.decodeResource( getResources(), R.drawable.renlano_follow_facebook ) );		
			}
        });
        
        final ImageView followTwitter = (ImageView) findViewById(R.id.follow_twitter);
        followTwitter.setClickable(true);
        followTwitter.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				 Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://twitter.com/exampleapp" ) );
			     startActivity( browse );	
			}           	
        });
        followTwitter.setFocusable(true);
        
        followTwitter.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if( hasFocus )
					followTwitter.setImageBitmap( BitmapFactory.decodeResource( getResources(), R.drawable.renlano_follow_twitter_focus ) ); 
				else
					followTwitter.setImageBitmap( BitmapFactory.decodeResource( getResources(), R.drawable.renlano_follow_twitter ) );		
			}
        });
        
        final ImageView followEmail = (ImageView) findViewById(R.id.follow_email);
        followEmail.setClickable(true);
        followEmail.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
		    	 // A mailto URI with ACTION_VIEW lets a mail app open a new message to that
		    	 // address.
		    	 Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "mailto:info@arapp.example" ) );
			     startActivity( browse );	
			}           	
        });
        followEmail.setFocusable(true);
        
        followEmail.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if( hasFocus )
					followEmail.setImageBitmap( BitmapFactory.decodeResource( getResources(), R.drawable.renlano_follow_email_focus ) ); 
				else
					followEmail.setImageBitmap( BitmapFactory.decodeResource( getResources(), R.drawable.renlano_follow_email ) );		
			}
        });
        
        final ImageView followVisit = (ImageView) findViewById(R.id.follow_visit);
        followVisit.setClickable(true);
        followVisit.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
		      	 Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://arapp.example" ) );
			     startActivity( browse );	
			}           	
        });
        followVisit.setFocusable(true);
        
        followVisit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
			@Override
			public void onFocusChange(View v, boolean hasFocus) 
			{
				if( hasFocus )
					followVisit.setImageBitmap( BitmapFactory.decodeResource( getResources(), R.drawable.renlano_follow_visit_focus ) ); 
				else
					followVisit.setImageBitmap( BitmapFactory.decodeResource( getResources(), R.drawable.renlano_follow_visit ) );		
			}
        });
	}
}
