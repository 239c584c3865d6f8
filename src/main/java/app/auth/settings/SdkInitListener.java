package app.auth.settings;

import com.renlano.ar.android.sdk.RenlanoSDK;
import com.renlano.ar.android.sdk.InitialisationError;

/**
 * Applies stored settings to the SDK once it has initialised.
 */
public class SdkInitListener implements RenlanoSDK.RenlanoSDKListener {
  /**
   * Pushes the stored sound setting into the SDK as soon as initialisation succeeds; errors and
   * shutdown need no action.
   */
  public final AppSettings settings;

  public SdkInitListener(AppSettings settings) {
    this.settings = settings;
  }

  @Override
  public void onInitialiseSuccess() {
    settings.syncSoundWithSdk();
  }

  @Override
  public void onInitialiseError(InitialisationError error) {
    // Nothing to do here.
  }

  @Override
  public void onShutdown() {
    // Nothing to do here.
  }
}
