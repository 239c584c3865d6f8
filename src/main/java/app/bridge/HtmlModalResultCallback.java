package app.bridge;

import android.content.Intent;

import com.renlano.ar.android.sdk.ActivityResultMediator;

/**
 * Callback invoked when the modal HTML activity started by {@link HtmlModalLauncher} returns;
 * forwards the result code to the notification handler.
 */
public class HtmlModalResultCallback implements ActivityResultMediator.ActivityResultCallback
{
    /**
     * Launcher whose host bridge supplies the notification handler.
     */
    public final HtmlModalLauncher launcher;

    public HtmlModalResultCallback(HtmlModalLauncher launcher)
    {
        this.launcher = launcher;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data)
    {
        // Only the result code is forwarded; the returned Intent data is ignored.
        AppNavigationBridge bridge = launcher.host;
        AppNavigationBridge.getNotificationHandler(bridge).handleNotificationResult(resultCode);
    }
}
