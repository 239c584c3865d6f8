/*
 * A list screen whose mode comes from the "type" string in the launching intent's extras. For
 * "catalogue" it installs an adapter that builds each row from the Dict at the same position in
 * the static listArray, loading row icons through DrawableManager. For "myblipps" it only sets
 * currentView. Both static lists are shared by every instance, and the adapter takes its row count
 * from list. getView indexes listArray by that position, so listArray must hold an entry for every
 * entry of list. The image cache is cleared whenever the activity pauses.
 */
package com.renlano.ar.android;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Dict;

import java.util.ArrayList;
import java.util.HashMap;

public class GenericViewsActivity extends ListActivity{
	/**
	 * Static and shared across instances; its size is the adapter's row count, and its maps are
	 * what getItem returns.
	 */
	static final ArrayList<HashMap<String,Object>> list = new ArrayList<HashMap<String,Object>>();
	/**
	 * Holds the source Dicts that getView reads by row position.
	 */
	static final ArrayList<Dict> listArray = new ArrayList<Dict>();
	protected PListXMLParser plistParser;
	int currentView = 0;
	/*
	 * 0: catalogue
	 * 1: my blipps
	 */
	DrawableManager imageManager = new DrawableManager();
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.catalogue_view);
		
		Bundle extras = getIntent().getExtras();
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The intent must carry extras with a "type" string. Any other value leaves currentView at
		// 0 and sets no adapter.
		if (extras.getString("type").equals("myblipps")){
			currentView = 1;
		}
		else if( extras.getString("type").equals("catalogue") ){
			currentView = 0;
			// getView is overridden to build every row itself, so this key-to-id mapping is not
			// applied to the rows.
			SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.downloads_row_view,
					new String[] {"name", "time", "owner","icon" }, //these are the string that will identify the items from hashmap
					new int[] {R.id.text1, R.id.text2, R.id.text3, R.id.download_image}) //these are the resources id
			{
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					Dict detailsDict = listArray.get(position);
				    View row;
				    // A fresh row is inflated on every call, and convertView is not reused.
				    row = inflater.inflate(R.layout.downloads_row_view, null);
				    TextView title = (TextView) row.findViewById(R.id.text1);
				    TextView time = (TextView) row.findViewById(R.id.text2);
				    TextView owner = (TextView) row.findViewById(R.id.text3);
				    ImageView stars = (ImageView) row.findViewById(R.id.stars);
				    ImageView icon = (ImageView) row.findViewById(R.id.download_image);
						// Only entries whose type is "product" get text, icon and stars; other
						// rows return the bare inflated layout.
						if (detailsDict.getConfiguration("type").getValue().equals("product"))
						{
						    title.setText( detailsDict.getConfiguration("name").getValue());
						    time.setText(  detailsDict.getConfiguration("date").getValue());
						    String comments = "comments";
						    // Loads the "image" value into the icon off the calling thread.
						    imageManager.fetchDrawableOnThread(detailsDict.getConfiguration("image").getValue(), icon );
							
							// This gives singular and plural labels, for example "1 comment" and
							// "3 comments".
							if (detailsDict.getConfiguration("comments").getValue().equals("1"))
								comments = "comment";
							owner.setText(detailsDict.getConfiguration("comments").getValue() +" "+ comments );
							// Ratings "0" to "5" pick the matching star drawable; any other value
							// leaves the layout's default image.
							if (detailsDict.getConfiguration("rating").getValue().equals("0"))
				        	{
								stars.setImageResource(R.drawable.stars_0);
				        	}
				        	else if (detailsDict.getConfiguration("rating").getValue().equals("1"))
				        	{
				        		stars.setImageResource(R.drawable.stars_1);
				        	}
				        	else if (detailsDict.getConfiguration("rating").getValue().equals("2"))
				        	{
				        		stars.setImageResource(R.drawable.stars_2);
				        	}
				        	else if (detailsDict.getConfiguration("rating").getValue().equals("3"))
				        	{
				        		stars.setImageResource(R.drawable.stars_3);
				        	}
				        	else if (detailsDict.getConfiguration("rating").getValue().equals("4"))
				        	{
				        		stars.setImageResource(R.drawable.stars_4);
				        	}
				        	else if (detailsDict.getConfiguration("rating").getValue().equals("5"))
				        	{
				        		stars.setImageResource(R.drawable.stars_5);        	
				        	}
							
						}
		
				  return row;
				}
			};
			setListAdapter(adapter);
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
		imageManager.clearCache();
		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)  
	{  
	  super.onListItemClick(l, v, position, id);  
	  Object o = this.getListAdapter().getItem(position);  
	  // getItem returns the map from list at this position, so the toast shows that map's
	  // toString, for example "{}" for an empty map.
	  String pen = o.toString();  
	  Toast.makeText(this, "You have chosen the download item:  " + pen, Toast.LENGTH_LONG).show();  
	  
	}  
	
	private void loadCachedFile (String type){
	}
	private void populateList(){
		// Runs only when list is empty, adding one empty map per listArray entry so both lists
		// have the same size. Repeated calls therefore add no duplicates.
		if (list.isEmpty()){
			for (int i = 0; i < listArray.size(); i++) {
				HashMap<String, Object> temp = new HashMap<String, Object>();
				list.add(temp);
			}
		}
	}
}
