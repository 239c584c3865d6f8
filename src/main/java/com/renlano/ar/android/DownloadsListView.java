/*
 * List screen that shows a fixed set of sample download entries, each with a name, age, owner and
 * icon, through a SimpleAdapter bound to a row layout. The entries live in a static list shared by
 * every instance of the activity and are added only while it is empty, so recreating the screen
 * adds no duplicates. Tapping a row shows a toast naming the item.
 */
package com.renlano.ar.android;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadsListView extends ListActivity
{
	/**
	 * Static, so the entries last as long as the process. Each map's keys must match the from-keys
	 * given to the adapter.
	 */
	static final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.downloads_list_view);
		
		// From-keys and view ids pair up by position: "name" goes to text1, "time" to text2,
		// "owner" to text3 and "icon" to download_image. Because "icon" holds an Integer resource
		// id, SimpleAdapter sets the image from that resource.
		SimpleAdapter mSchedule = new SimpleAdapter(this,
				list, R.layout.downloads_row_view, 
                new String[] {"name","time", "owner", "icon"},
                new int[] {R.id.text1, R.id.text2, R.id.text3, R.id.download_image});
		
		// The adapter holds a reference to this same list, so filling it after the adapter is
		// built and before setListAdapter is enough for the rows to appear.
		populateList();
		
		this.setListAdapter(mSchedule);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);

		// getItem returns the row's HashMap, so toString gives the map's default text form, such
		// as {name=Snapshot, time=1 day ago, ...}. The key order follows HashMap's internal order.
		Object o = this.getListAdapter().getItem(position);
		String pen = o.toString();

		Toast.makeText(this, "You have chosen the download item: " 
		+ " " + pen, Toast.LENGTH_LONG).show();
	}
	
	private void populateList()
	{
		if(list.isEmpty())
		{
			HashMap<String, Object> temp = new HashMap<String, Object>();
			temp.put("name", "Acme coupon");
			temp.put("time", "1 day ago");
			temp.put("owner", "Acme");
			temp.put("icon", R.drawable.renlano_icon_kfc);
			list.add(temp);
			
			HashMap<String, Object> temp1 = new HashMap<String, Object>();
			temp1.put("name", "Orbit interaction");
			temp1.put("time", "1 day ago");
			temp1.put("owner", "Orbit");
			temp1.put("icon", R.drawable.renlano_icon_omega);
			list.add(temp1);
			
			HashMap<String, Object> temp2 = new HashMap<String, Object>();
			temp2.put("name", "Snapshot");
			temp2.put("time", "1 day ago");
			temp2.put("owner", "You");
			temp2.put("icon", R.drawable.renlano_icon_snapshot);
			list.add(temp2);
			
			HashMap<String, Object> temp3 = new HashMap<String, Object>();
			temp3.put("name", "Snapshot");
			temp3.put("time", "2 days ago");
			temp3.put("owner", "You");
			temp3.put("icon", R.drawable.renlano_icon_snapshot);
			list.add(temp3);
			
			HashMap<String, Object> temp4 = new HashMap<String, Object>();
			temp4.put("name", "Acme coupon");
			temp4.put("time", "2 days ago");
			temp4.put("owner", "Acme");
			temp4.put("icon", R.drawable.renlano_icon_kfc);
			list.add(temp4);
			
			HashMap<String, Object> temp5 = new HashMap<String, Object>();
			temp5.put("name", "Acme coupon");
			temp5.put("time", "3 days ago");
			temp5.put("owner", "Acme");
			temp5.put("icon", R.drawable.renlano_icon_kfc);
			list.add(temp5);
			
			HashMap<String, Object> temp6 = new HashMap<String, Object>();
			temp6.put("name", "Acme coupon");
			temp6.put("time", "4 days ago");
			temp6.put("owner", "Acme");
			temp6.put("icon", R.drawable.renlano_icon_kfc);
			list.add(temp6);
			
			HashMap<String, Object> temp7 = new HashMap<String, Object>();
			temp7.put("name", "Snapshot");
			temp7.put("time", "5 days ago");
			temp7.put("owner", "You");
			temp7.put("icon", R.drawable.renlano_icon_snapshot);
			list.add(temp7);
			
			HashMap<String, Object> temp8 = new HashMap<String, Object>();
			temp8.put("name", "Snapshot");
			temp8.put("time", "5 days ago");
			temp8.put("owner", "You");
			temp8.put("icon", R.drawable.renlano_icon_snapshot);
			list.add(temp8);
		}
	}
}
