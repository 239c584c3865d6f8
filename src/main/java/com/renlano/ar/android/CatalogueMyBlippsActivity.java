/*
 * Shows either a list of screenshot files saved on external storage or a web catalogue in an
 * embedded WebView. The "type" extra ("myblipps" or "catalogue") picks which one appears first,
 * and the bottom image buttons switch between them. Storage is scanned twice: once to count
 * matching names so both arrays can be sized, then again to fill them in the same order, so list
 * position i matches file_names[i]. The WebView client reports each page start and finish back to
 * the activity, which opens and dismisses a progress dialog. GrabURL fetches a page off the UI
 * thread and hands the body back through webContentLoaded.
 */
package com.renlano.ar.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class CatalogueMyBlippsActivity extends Activity
{
	WebView catalogueWebView;
	private ProgressDialog pd;
	Context thisContext = null;
	/**
	 * Set to 1 when the screenshot tab is chosen at start and 0 for the catalogue; the tab buttons
	 * leave it unchanged.
	 */
	int currentView = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.generic_views);

		// The item listener starts the next activity from this application context. A non-activity
		// context needs FLAG_ACTIVITY_NEW_TASK, which is added there.
		thisContext = this.getApplicationContext();
		
		Bundle extras = getIntent().getExtras();

        ImageView blipp = (ImageView)findViewById(R.id.blipp);
        ImageView myblipps = (ImageView)findViewById(R.id.myblipps);
        ImageView catalogue = (ImageView)findViewById(R.id.catalogue);
        catalogueWebView = (WebView)findViewById(R.id.catalogue_web_view);
        TextView noBlippsMessage = (TextView)findViewById(R.id.my_blipps_no_message);
        ImageView menuBar = (ImageView)findViewById(R.id.bottom_menu_my_blipps);
        ListView listView = (ListView)findViewById(R.id.list);
        
        catalogueWebView.setWebViewClient(new CatalogueWebViewClient(this));
        
        catalogueWebView.getSettings().setJavaScriptEnabled(true);
        
        final String[] names, file_names;
        // list() returns bare names rather than paths, and null if the directory cannot be read,
        // hence the null checks in both passes.
        String[] fileList = Environment.getExternalStorageDirectory().list();
        int numberOfBlippsScreenshots = 0;
        
        if( fileList != null )
        {
	        /* Find out how many screenshots are saved for this player.  */
			for( int i = 0; i < fileList.length; ++i )
	        {
	        	if( fileList[i].contains("renlano_screenshot_") )
	        	{
	        		Log.d( "My blipps", "screenshot: " + fileList[i] );
	        		++numberOfBlippsScreenshots;
	        	}
	        }
        }
        
        /* Create a String array for the screen shots and the file names of the screen shots  */
        names = new String[numberOfBlippsScreenshots];
        file_names = new String[numberOfBlippsScreenshots];
        
        // The adapter is given the array before it is filled. It reads the array's elements when
        // rows are drawn, so the names written below still appear.
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
        
        /* Save the screen shot names and file names */
        int currentFile = 0;
        
        if( fileList != null )
        {
	        for( int i = 0; i < fileList.length; ++i )
	        {
	        	if( fileList[i].contains("renlano_screenshot_") )
	        	{
	        		// Example: "renlano_screenshot_abcdefghijklmn.png" loses its prefix to become
	        		// "abcdefghijklmn.png", and its first 12 characters give "Screenshot
	        		// abcdefghijkl...". The remaining name needs at least 12 characters for
	        		// substring.
	        		names[currentFile] = "Screenshot " + fileList[i].replaceAll( "renlano_screenshot_", "" ).substring(0, 12) + "...";
	        		file_names[currentFile] = fileList[i];
	        		
	        		++currentFile;
	        	}
	        }
        }
        
        /* listener for the ListView */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long i) 
			{
				Intent in = new Intent(thisContext, ShareNewFinalActivity.class);
				// The position indexes file_names directly, which holds because both arrays were
				// filled in the same order.
				in.putExtra("fileName", file_names[position]);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				thisContext.startActivity(in);
			}		
		});
        
        /* Check to see what tab to view */
        if( extras.getString("type").equals("myblipps") )
		{
			/* Check to see if there were any screen shots */
			if( names.length == 0 )
			{
				noBlippsMessage.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
			else
			{
				noBlippsMessage.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
			
			menuBar.setImageResource( R.drawable.menu_select_my_blipps2 );
			currentView = 1;			
			catalogueWebView.setVisibility(View.GONE);
		}
		else if( extras.getString("type").equals("catalogue") )
		{
			currentView = 0;
			noBlippsMessage.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			menuBar.setImageResource( R.drawable.menu_select_find_blipps2 );
			catalogueWebView.setVisibility(View.VISIBLE);
			catalogueWebView.loadUrl( "http://arapp.example/service/ar/catalog_front.php" );
			// Colour 0 is fully transparent, so the layout behind the web view shows through.
			catalogueWebView.setBackgroundColor(0);
		}
        
        /* OnClick for blipp */
        blipp.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Passing 0, 0 to overridePendingTransition returns to the previous screen without
				// the exit animation.
				finish();
				overridePendingTransition(0, 0);
			}
		});
        
        // The screenshot tab reuses the arrays built in onCreate, so files saved after the
        // activity started are not listed until it is created again.
        myblipps.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				/* Check to see if there were any screen shots */
				if( names.length == 0 )
				{
					noBlippsMessage.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
				else
				{
					noBlippsMessage.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
								
				menuBar.setImageResource( R.drawable.menu_select_my_blipps2 );
				catalogueWebView.setVisibility(View.GONE);			
			}
		});
        
        catalogue.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{				
				noBlippsMessage.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				menuBar.setImageResource( R.drawable.menu_select_find_blipps2 );
				catalogueWebView.setVisibility(View.VISIBLE);
				catalogueWebView.loadUrl( "http://arapp.example/service/ar/catalog_front.php" );
				catalogueWebView.setBackgroundColor(0);			
			}
		});
	}
	

	
	/**
	 * Called from the client's onPageStarted. Each page start opens a new cancelable progress
	 * dialog and replaces the one held in pd.
	 */
	public void webViewDidStartLoading() 
	{
		pd = ProgressDialog.show(this, "Loading catalogue..", "Please wait...", true, true);
	}

	/**
	 * Dismisses only the dialog stored most recently, so pd must have been set by an earlier page
	 * start.
	 */
	public void webViewDidFinishLoading() 
	{
		pd.dismiss();
	}

	/**
	 * Dismisses the progress dialog, then shows an alert that cannot be cancelled with Back and
	 * has a single button that closes it.
	 */
	public void webViewDidReceiveError() 
	{
		pd.dismiss();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("There was an error loading the catalogue, please check your network connection and try again.")
		       .setCancelable(false)
		       .setNegativeButton("OK", new DialogInterface.OnClickListener() 
		       {
		           public void onClick(DialogInterface dialog, int id) 
		           {
		                dialog.cancel();
		           }
		       });
		       
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	@SuppressWarnings("deprecation")
	private class CatalogueWebViewClient extends WebViewClient 
	{				
		CatalogueMyBlippsActivity delegate;
		
		public CatalogueWebViewClient(CatalogueMyBlippsActivity delegate)
		{
			this.delegate = delegate;
		}
		
		/**
		 * Loading the url in the same view and returning true keeps link navigation inside this
		 * WebView instead of passing it to another app. The transparent background is set again
		 * for each page.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) 
		{	
	    	view.loadUrl(url);
	    	view.setBackgroundColor(0);
			return true;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) 
		{
			delegate.webViewDidStartLoading();
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
		{
		}

		@Override
		public void onPageFinished(WebView view, String url) 
		{
			delegate.webViewDidFinishLoading();
		}
	}
	
	/**
	 * A new GrabURL is made on each call because an AsyncTask instance can execute only once.
	 */
	public void grabURL(String url) 
	{
        new GrabURL(this).execute(url);
    }

    public void webContentLoaded(String content) 
    {
    	catalogueWebView.loadData(content, "text/html", "utf-8");
    }

    private class GrabURL extends AsyncTask<String, Void, Void> 
	{
		private final HttpClient Client = new DefaultHttpClient();
		private String Content;
		private String Error = null;
		private CatalogueMyBlippsActivity delegate;

		public GrabURL(CatalogueMyBlippsActivity delegate) 
		{
			this.delegate = delegate;
		}

		protected void onPreExecute() 
		{  
			
		}

		/**
		 * Only urls[0] is fetched. BasicResponseHandler returns the body as a string and throws
		 * for an error status. On failure, Error keeps the message and the task is cancelled, so
		 * AsyncTask calls onCancelled instead of onPostExecute.
		 */
		protected Void doInBackground(String... urls) 
		{
			try 
			{
				HttpGet httpget = new HttpGet(urls[0]);
				
				// Create a response handler
                ResponseHandler<String> responseHandler = new BasicResponseHandler();
                Content = Client.execute(httpget, responseHandler);
                
			} 
			catch (ClientProtocolException e) 
			{
				Error = e.getMessage();
				cancel(true);
			} 
			catch (IOException e) 
			{
				Error = e.getMessage();
				cancel(true);
			}
			return null;
		}

		protected void onPostExecute(Void unused) 
		{
			// Runs on the UI thread after the background fetch and passes the fetched body to the
			// activity.
			delegate.webContentLoaded(Content);
		}
	}
}
