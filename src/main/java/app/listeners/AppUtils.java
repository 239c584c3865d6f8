/*
 * Static helpers shared by app screens: cached handles to the native SDK core and client, small
 * Android dialogs and intents, a camera lookup and a name table for integer app states. getSdkCore
 * and getSdkClient fetch a native pointer on first use and cache the wrapper in a static field.
 * The unset methods clear that cache, so the next getter asks the native factory again. The has
 * methods call those getters, so they can trigger the fetch themselves.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import app.bridge.PhoneCallClickListener;
import app.bridge.StringIds;
import app.ui.menu.code.CodeConfirmListener;
import app.ui.menu.code.CodeEditorActionListener;
import app.ui.menu.code.CodeFocusListener;
import app.ui.menu.code.CodeRemoveListener;
import app.ui.menu.code.CodeTextWatcher;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.SDKFactoryNativeJNI;
import com.renlano.ar.android.sdk.internal.BitmapWrapper;
import com.renlano.ar.android.sdk.internal.BitmapWrapperModuleJNI;
import com.renlano.ar.android.sdk.internal.SDKClient;
import com.renlano.ar.android.sdk.internal.SDKCore;
import com.renlano.ar.android.sdk.internal.ShareAsset;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import java.util.Locale;

public class AppUtils {

  public static Context appContext;
  public static SDKClient sdkClient;
  public static SDKCore sdkCore;

  /**
   * Scans cameras in index order and stops at the first one whose facing matches. With no match,
   * the returned info describes the last camera scanned; with no cameras, it is a freshly
   * constructed CameraInfo.
   */
  public static Camera.CameraInfo findCameraInfo(int cameraFacing) {
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    for (int j = 0; j < Camera.getNumberOfCameras(); j++) {
      Camera.getCameraInfo(j, cameraInfo);
      if (cameraFacing == cameraInfo.facing) {
        break;
      }
    }
    return cameraInfo;
  }

  /**
   * Sends an SMS message to the specified {@code phoneNumber}
   * @param context the context which the SMS application should start from
   * @param phoneNumber the phone number for which destination the message will be sent to
   * @param subject Text with pre-filled message
   */
  public static void sendSms(Context context, String phoneNumber, String subject) {
    Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
    // Uri.encode escapes the number, so "+1 555" becomes "%2B1%20555" in the smsto URI. The
    // prefilled text goes in the sms_body extra.
    smsIntent.setData(Uri.parse("smsto:" + Uri.encode(phoneNumber)));
    smsIntent.putExtra("sms_body", subject);
    context.startActivity(smsIntent);
  }

  public static boolean hasSdkClient() {
    return getSdkClient() != null;
  }

  public static boolean hasSdkCore() {
    return getSdkCore() != null;
  }

  public static boolean isInternalDistribution() {
    final String BUILD_CONFIG_DISTRIBUTION =
        "distribution".toLowerCase(Locale.US);
    return BUILD_CONFIG_DISTRIBUTION.contains("internaldistribution");
  }

  public static BitmapWrapper extractBitmap(ShareAsset shareAsset) {
    // A null asset is passed as a zero pointer. A zero result pointer means no bitmap was
    // extracted and yields null.
    long extractedWrapperPointer =
        BitmapWrapperModuleJNI.BitmapExtractor_GetBitmapWrapper(
            shareAsset == null ? 0 : shareAsset.swigCPtr, shareAsset);

    return extractedWrapperPointer == 0 ? null : new BitmapWrapper(extractedWrapperPointer, true);
  }

  /**
   * Maps app state codes to names; 0 and any code not listed return "unknown".
   */
  public static String stateName(int state) {
    switch (state) {
      case -1:
        return "uninitialised";
      case 1:
        return "scanning";
      case 2:
        return "menuitem";
      case 3:
        return "menuitem_back";
      case 4:
        return "onboarding";
      case 5:
        return "lens_selection_or_google_services";
      case 6:
        return "history_or_favourites";
      case 7:
        return "profile";
      case 8:
        return "inblipp";
      default:
        return "unknown";
    }
  }

  public static SDKCore getSdkCore() {
    // A zero native pointer leaves the cache null, so the next call asks the factory again instead
    // of caching the failure.
    if (sdkCore == null) {
      long corePointer = SDKFactoryNativeJNI.SDKFactory_getNativeSDKCore();
      sdkCore = corePointer == 0 ? null : new SDKCore(corePointer, true);
    }
    return sdkCore;
  }

  public static SDKClient getSdkClient() {
    if (sdkClient == null) {
      long sdkClientPointer = SDKFactoryNativeJNI.SDKFactory_getNativeSDKClient();
      sdkClient = sdkClientPointer == 0 ? null : new SDKClient(sdkClientPointer, true);
    }
    return sdkClient;
  }

  /**
   * Clearing the cache makes the next getSdkCore fetch a fresh pointer from the native factory.
   */
  public static void unsetSDKCore() {
    sdkCore = null;
  }

  public static void unsetSDKClient() {
    sdkClient = null;
  }

  public static void showCallDialog(final Context context,
                                    final String number,
                                    final String name) {

    AlertDialog.Builder builder =
        new AlertDialog.Builder(context);

    builder.setTitle(StringIds.blipparsdk_phone_call_title);
    // Shows the name on the first line and the number on the second.
    builder.setMessage(name + "\n" + number);

    builder.setPositiveButton(StringIds.blipparsdk_ok_button,
        new PhoneCallClickListener(number, context));
    // With a null listener, Cancel only dismisses the dialog.
    builder.setNegativeButton(StringIds.blipparsdk_cancel_button,
        null);
    builder.show();
  }

  public static void showEnterCodeDialog(final Context context, PreferencesManager preferencesManager) {
    android.support.v7.app.AlertDialog.Builder alertDialogBuilder =
        new android.support.v7.app.AlertDialog.Builder(context);

    alertDialogBuilder.setMessage(R.string.CDVC_instructions);

    // build the contents of the dialog
    final EditText codeField = new EditText(context);
    codeField.setInputType(InputType.TYPE_CLASS_TEXT);

    // When a code is active, the field is prefilled with the SDK's current detection code in dark
    // green, with the cursor placed after its last character.
    if (preferencesManager.isInACode()) {
      codeField.setText(Renlano.getSDK().getDetectionCode());
      codeField.setTextColor(context.getResources().getColor(R.color.code_darkgreen));
      codeField.setSelection(codeField.getText().length());
    }

    alertDialogBuilder.setView(codeField);

    alertDialogBuilder.setPositiveButton(R.string.CDVC_confirm,
        new CodeConfirmListener(codeField));

    // The Remove button is added only when a code is active, the same condition that drives the
    // prefill above.
    if (preferencesManager.isInACode()) {
      alertDialogBuilder.setNegativeButton(R.string.CDVC_remove,
          new CodeRemoveListener());
    }
    // The analytics event is sent every time this dialog is opened, before it is shown.
    AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appOpenEnterCode_get());

    // getButton and findViewById below need the shown dialog, because AlertDialog creates its
    // buttons and views when it is shown.
    final android.support.v7.app.AlertDialog dialog = alertDialogBuilder.show();

    // Center text in the dialog
    ((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
    // The confirm button is only enabled if the text field already holds one or more characters
    boolean enableConfirmButton = codeField.getText().length() > 0;
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setEnabled(enableConfirmButton);

    // Listeners are attached after the prefill, so setting the initial text does not reach
    // CodeTextWatcher.
    codeField.addTextChangedListener(new CodeTextWatcher(codeField, dialog));
    codeField.setOnEditorActionListener(new CodeEditorActionListener(dialog));
    codeField.setOnFocusChangeListener(new CodeFocusListener(codeField, dialog));
    codeField.requestFocus();
  }
}
