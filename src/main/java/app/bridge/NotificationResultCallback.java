/*
 * Activity-result callback tied to an HtmlOpenTask; when the activity returns, it takes the task's
 * owner bridge and passes only the result code to that bridge's notification handler, ignoring the
 * returned intent.
 */
package app.bridge;

import android.content.Intent;

import com.renlano.ar.android.sdk.ActivityResultMediator;

/**
 * Forwards the activity result code to the notification handler.
 */
public class NotificationResultCallback implements ActivityResultMediator.ActivityResultCallback
{
   public final HtmlOpenTask holder;

    public NotificationResultCallback(HtmlOpenTask holder1)
    {
        this.holder = holder1;
    }

    public void onActivityResult(int resultCode, Intent data)
    {
        AppNavigationBridge bridge = holder.owner;
        AppNavigationBridge.getNotificationHandler(bridge).handleNotificationResult(resultCode);
    }
}
