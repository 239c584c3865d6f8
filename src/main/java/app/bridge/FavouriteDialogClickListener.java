/*
 * Dialog button listener that, on any button, sets the blipp context's favourite state to the
 * value fixed at construction. The fragment passed to the constructor is not stored.
 */
package app.bridge;

import android.content.DialogInterface;

import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.RenlanoSDKFragment;

public class FavouriteDialogClickListener implements DialogInterface.OnClickListener
{
	public final BlippContext context;
	public final boolean favourite;

	public FavouriteDialogClickListener(RenlanoSDKFragment sdkFragment, BlippContext context, boolean favourite)
	{
		this.context = context;
		this.favourite = favourite;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		context.setFavouriteState(favourite);
	}
}
