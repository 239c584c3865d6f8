/*
 * Runnable that hides the soft keyboard from the photo share screen's window when it is run.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renlano.ar.android.sdk.ui.PhotoShareFragmentActivity;

public class PhotoShareHideKeyboardTask implements Runnable
{
    public final PhotoShareFragmentActivity activity;

    public PhotoShareHideKeyboardTask(PhotoShareFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The content root view supplies the window token, which tells the input method manager
        // which window's keyboard to hide.
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        IBinder windowToken = rootView.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }
}
