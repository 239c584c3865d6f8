/*
 * Builds and shows the app's alert dialogs from the stored context: a fatal startup message whose
 * OK throws, an update prompt whose OK goes to the store, and one dialog per blipp error type.
 * Most blipp errors go through showDialog, which uses a shared button and the caller's OK
 * listener. The needs-latest case builds its own dialog, where OK goes to the store and Cancel
 * gets the caller's listener. Store navigation reaches navigationHandler through
 * getNavigationHandler.
 */
package app.ui.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.ui.handlers.AppDialogNavigationHandler;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.internal.RenlanoSDKBlippErrorType;

import app.parcel.ObjectHelper;

public class ErrorDialogs {
	/**
	 * Tag for the remote log line written when an error type has no dialog.
	 */
	public static final String logTag = "ErrorDialogs";

	public Context context;
	public AppDialogNavigationHandler navigationHandler;

	public ErrorDialogs(final Context context, final AppDialogNavigationHandler navigationHandler) {
		this.context = context;
		this.navigationHandler = navigationHandler;
	}

	// ###########################################
	// Public methods

	public void showMessageDialog(final String message) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(R.string.SPVC_photoErrorTitle));
		builder.setMessage(message);
		// OK goes to FeedbackFatalErrorClickListener's throw of a RuntimeException carrying this
		// message, so confirming this dialog crashes the app instead of returning.
		builder.setPositiveButton(context.getResources().getString(R.string.blipparsdk_ok_button), new FatalErrorClickListener(ErrorDialogs.this, message));
		builder.show();
	}

	public void showUpdateDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.IAD_UpdateAvailable);
		builder.setMessage(R.string.IAD_UpdateAvailbleMsg);
		builder.setPositiveButton(R.string.blipparsdk_ok_button, new UpdateAvailableListener(ErrorDialogs.this));
		// A null listener on No means the button only dismisses the dialog.
		builder.setNegativeButton(R.string.blipparsdk_no_button, null);
		builder.show();
	}

	public void showBlippError(final RenlanoSDKBlippErrorType type, final DialogInterface.OnClickListener okClickListener) {

		// Switches on the enum's ordinal, so reordering or inserting RenlanoSDKBlippErrorType
		// constants silently remaps these dialogs.
		switch (type.ordinal()) {
		// Ordinal 0 and any ordinal above 14 reach the default branch, which only logs.
		case 1:
			showDialog(R.string.ASHE_title, R.string.ABMR_message, okClickListener);
			break;
		case 2:
			
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.EV_BlippNeedsLatest);
			builder.setMessage(R.string.EV_DownloadFromAppStore);
			builder.setPositiveButton(R.string.blipparsdk_ok_button, new NeedsLatestListener(this));
			// Here the caller's listener is attached to Cancel, while OK opens the store through
			// NeedsLatestListener and never calls it.
			builder.setNegativeButton(R.string.TW_Cancel, okClickListener);
			builder.show();
			break;
		case 3:
			
			// The script-error text is shown only to users with the debugging privilege;
			// otherwise the ABDS message is shown.
			boolean permissionsGranted = AppFactory.getNativeAppCore().getPrivileges().hasBasicDebuggingPrivilege();
			showDialog(R.string.ASHE_title, permissionsGranted ? R.string.BLIPP_SCRIPT_ERROR : R.string.ABDS_message, okClickListener);
			break;
		case 4:
			// Ordinals 4, 5 and 12 all show the same launch-failed message.
			showDialog(R.string.ASHE_title, R.string.LAUNCH_FAILED_MESSAGE, okClickListener);
			break;
		case 5:
			showDialog(R.string.ASHE_title, R.string.LAUNCH_FAILED_MESSAGE, okClickListener);
			break;
		case 6:
			showDialog(R.string.ASHE_title, R.string.AUSN_message, okClickListener);
			break;
		case 7:
			showDialog(R.string.ASHE_title, R.string.ABEF_message, okClickListener);
			break;
		case 8:
			showDialog(R.string.ASHE_title, R.string.ENG_enginePropertiesMessage, okClickListener);
			break;
		case 9:
			showDialog(R.string.ASHE_title, R.string.ABDV_message, okClickListener);
			break;
		case 10:
			showDialog(R.string.ASHE_title, R.string.ERR_NoMinVersionSet, okClickListener);
			break;
		case 11:
			showDialog(R.string.ASHE_title, R.string.ERR_UnrecognisedMarker, okClickListener);
			break;
		case 12:
			showDialog(R.string.ASHE_title, R.string.LAUNCH_FAILED_MESSAGE, okClickListener);
			break;
		case 13:
			showDialog(R.string.ASHE_title, R.string.DOWNLOAD_FAILED_MESSAGE, okClickListener);
			break;
		case 14:
			showDialog(R.string.Marker_Needed_Title, R.string.Marker_Neded_Message, okClickListener);
			break;
		default:
			// No dialog is shown on this path, so okClickListener never runs for this error type.
			BLog.remote().telnet().tag(logTag).e(ObjectHelper.newBuilder("Missing dialog error handler for error: ").append(type.toString()).toString());
			break;
		}
	}

	/**
	 * Shared builder for the single-button error dialogs; the button text is R.string.ASHE_button,
	 * and a null okClickListener only closes the dialog.
	 */
	public final void showDialog(final @StringRes int titleResourceId, final @StringRes int messageResourceId, final DialogInterface.OnClickListener okClickListener) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleResourceId);
		builder.setMessage(messageResourceId);
		builder.setPositiveButton(R.string.ASHE_button, okClickListener);
		builder.show();
	}
	
	// ###########################################
	// Internal methods
	
	// Accessor used by the store navigation listeners
	public static AppDialogNavigationHandler getNavigationHandler(ErrorDialogs handler) {
		return handler.navigationHandler;
	}
	
}
