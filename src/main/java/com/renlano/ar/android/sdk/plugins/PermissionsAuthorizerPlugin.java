/*
 * Asks the user for one runtime permission at a time and reports the outcome to a callback as
 * granted or rejected. requestPermission first shows an explanatory dialog when the adapter says a
 * rationale is due and a message exists for the permission. Otherwise it goes to
 * requestPermissionWithoutRationale, which reports a grant at once if the permission is held, or
 * else stores the name, callback and request code and asks the adapter. onRequestPermissionsResult
 * accepts only the stored code, takes the stored callback and decides by checking the permission
 * again. Only one pending callback is kept, and a new request replaces it.
 */
package com.renlano.ar.android.sdk.plugins;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import app.bridge.StringIds;
import app.fragment.plugin.NoOpFragmentPlugin;
import app.permissions.ActivityPermissionsAdapter;
import app.permissions.FragmentPermissionsAdapter;
import app.permissions.PermissionRationaleClickListener;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.PermissionsAuthorizer;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;
import com.renlano.ar.android.sdk.core.PermissionsAdapter;
import com.renlano.ar.android.sdk.core.patterns.plugins.ActivityPlugin;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeActivity;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;

import java.util.HashMap;
import java.util.Map;

public class PermissionsAuthorizerPlugin extends NoOpFragmentPlugin implements ActivityPlugin, PermissionsAuthorizer {

    public static final String TAG = PermissionsAuthorizerPlugin.class.getSimpleName();

    /**
     * removeCallback returns without change for this code.
     */
    public static final int REQUEST_CODE_NOVALUE = -1;
    /**
     * Request code used when no instance code is asked for, and the value returned when the
     * permission is already held.
     */
    public static final int REQUEST_CODE_BROADCAST = 338;

    /**
     * Static, so shared by every plugin instance; it is pre-incremented, so the first generated
     * code is REQUEST_CODE_BROADCAST + 2.
     */
    public static int REQUEST_CODE_GENERATOR = REQUEST_CODE_BROADCAST + 1;

    /**
     * Maps permission names to string resource ids for the rationale message; a permission missing
     * from this map never gets a dialog.
     */
    public static final Map<String, Integer> sPermissionToRationaleMessageId;

    public final PermissionsAdapterDecorator mPermissionsAdapterDecorator;

    /**
     * The name checked again when the result arrives.
     */
    public String mPermissionRequested;
    public PermissionsAuthorizerBase.PermissionAuthorization mPermissionAuthorization;
    /**
     * Code of the latest request; results carrying any other code are rejected.
     */
    public int mCurrentReqCode = REQUEST_CODE_BROADCAST;

    public PermissionsAuthorizerPlugin(PermissionsAdapter permissionsAdapter, final Context uiContext) {
        mPermissionsAdapterDecorator = new PermissionsAdapterDecorator(permissionsAdapter, uiContext);
    }

    public PermissionsAuthorizerPlugin(final PermissionsAdapterDecorator permissionsAdapterDecorator) {
        mPermissionsAdapterDecorator = permissionsAdapterDecorator;
    }

    static {
        sPermissionToRationaleMessageId = new HashMap<>();
        sPermissionToRationaleMessageId.put(Manifest.permission.READ_EXTERNAL_STORAGE, StringIds.blipparsdk_external_storage_read_permission_text);
        sPermissionToRationaleMessageId.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, StringIds.blipparsdk_external_storage_write_permission_text);
        sPermissionToRationaleMessageId.put(Manifest.permission.RECORD_AUDIO, StringIds.blipparsdk_microphone_required_permission_prompt_text);
        sPermissionToRationaleMessageId.put(Manifest.permission.ACCESS_FINE_LOCATION, StringIds.blipparsdk_location_permission_text);
    }

    /**
     * Forwards permission requests and rationale queries to the wrapped adapter, checks grants
     * against the UI context, and builds the rationale dialog.
     */
    public class PermissionsAdapterDecorator implements PermissionsAdapter {
        public final PermissionsAdapter mPermissionsAdapter;
        public final Context mUiContext;
        public final PermissionsAuthorizerPlugin plugin = PermissionsAuthorizerPlugin.this;

        public PermissionsAdapterDecorator(PermissionsAdapter permissionsAdapter, Context uiContext) {
            mPermissionsAdapter = permissionsAdapter;
            mUiContext = uiContext;
        }

        public boolean hasPermission(String permissionCheckName) {
            // Checks the grant through ContextCompat against the UI context, not through the
            // wrapped adapter.
            return ContextCompat.checkSelfPermission(mUiContext, permissionCheckName) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public void requestPermissions(@NonNull String[] permissions, int requestCode) {
            mPermissionsAdapter.requestPermissions(permissions, requestCode);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
            return mPermissionsAdapter.shouldShowRequestPermissionRationale(permission);
        }

        public void showRationale(int permissionRequestMessageId, String permissionName,
                                                  PermissionsAuthorizerBase.PermissionAuthorization permissionCallback,
                                                  boolean generateReqCode) {

            // The dialog has only a positive button, whose listener receives this decorator, the
            // permission name, the callback and the flag; what follows the click is up to that
            // listener.
            AlertDialog.Builder rationaleDialogBuilder = new AlertDialog.Builder(mUiContext);
            rationaleDialogBuilder
                    .setTitle(mUiContext.getResources().getString(StringIds.blipparsdk_permission_prompt_title));
            // The message is the permission-specific text, a blank line, then a second shared
            // text.
            String message = mUiContext.getResources().getString(permissionRequestMessageId)
                    + "\n\n"
                    + mUiContext.getResources().getString(StringIds.blipparsdk_permission_permission_text2);
            rationaleDialogBuilder.setMessage(message);
            rationaleDialogBuilder
                    .setPositiveButton(
                            StringIds.blipparsdk_ok_button,
                            new PermissionRationaleClickListener(this, permissionName, permissionCallback, generateReqCode));

            rationaleDialogBuilder.show();
        }
    }

    public static PermissionsAuthorizerPlugin create(CompositeActivity activity) {
        final ActivityPermissionsAdapter permissionsAdapter = new ActivityPermissionsAdapter(activity);

        return new PermissionsAuthorizerPlugin(permissionsAdapter, activity);
    }

    public static PermissionsAuthorizerPlugin create(CompositeFragment fragment) {
        final FragmentPermissionsAdapter fragmentPermissionsAdapter = new FragmentPermissionsAdapter(fragment);

        return new PermissionsAuthorizerPlugin(fragmentPermissionsAdapter, fragment.getContext());
    }


    @Override
    public boolean hasPermission(String permissionCheckName) {
        return mPermissionsAdapterDecorator.hasPermission(permissionCheckName);
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults) {
        BLog.tag(TAG).d("onRequestPermissionsResult received requestCode: " + reqCode);
        // Results for any other request code are dropped before the lock is taken.
        if (reqCode != mCurrentReqCode) {
            BLog.remote().tag(TAG).e("onRequestPermissionsResult unsupported requestCode");
            return;
        }
        // Same lock as removeCallback, so a callback cannot be removed halfway through delivery.
        synchronized (PermissionsAuthorizerPlugin.this) {
            if (mPermissionAuthorization == null) {
                BLog.remote().tag(TAG).e("onRequestPermissionsResult no permission authorization callback");
                return;
            }
            // The callback is cleared before it is called, so it runs at most once, and a new
            // request made from inside it is not wiped afterwards.
            final PermissionsAuthorizerBase.PermissionAuthorization savedCallback = mPermissionAuthorization;
            mPermissionAuthorization = null;
            // The outcome comes from the live permission state, not from grantResults.
            if (hasPermission(mPermissionRequested)) {
                savedCallback.onGranted();
            } else {
                savedCallback.onRejected();
            }
        }
    }

    /**
     * Clears the pending callback only when instanceCode matches the latest request; codes from
     * older requests change nothing.
     */
    public void removeCallback(int instanceCode) {
        synchronized (PermissionsAuthorizerPlugin.this) {
            if (instanceCode == REQUEST_CODE_NOVALUE) {
                return;
            }
            if (mCurrentReqCode == instanceCode) {
                // Singular Callback system, so clear global variable
                mPermissionAuthorization = null;
            }
        }
    }

    @Override
    public void requestPermission(String permissionName, PermissionsAuthorizerBase.PermissionAuthorization permissionCallback) {
        // Uses the shared REQUEST_CODE_BROADCAST rather than a generated code.
        requestPermission(permissionName, permissionCallback, false);
    }

    @Override
    public void requestPermissionWithoutRationale(String permissionName, PermissionsAuthorizerBase.PermissionAuthorization permissionCallback) {
        requestPermissionWithoutRationale(permissionName, permissionCallback, false);
    }

    @SuppressWarnings("WeakerAccess")
    public int requestPermission(@NonNull String permissionName,
                                 @NonNull PermissionsAuthorizerBase.PermissionAuthorization permissionCallback,
                                 final boolean requestInstanceCode) {

        // The dialog needs both the adapter's answer and a message entry for this permission.
        if (mPermissionsAdapterDecorator.shouldShowRequestPermissionRationale(permissionName) && sPermissionToRationaleMessageId.containsKey(permissionName)) {

            BLog.tag(TAG).d("request permission " + permissionName + " with rationale");
            int permissionRequestMessageId = sPermissionToRationaleMessageId.get(permissionName);
            // This branch leaves mCurrentReqCode unchanged before returning, so the returned code
            // is whatever the last request set.
            mPermissionsAdapterDecorator.showRationale(permissionRequestMessageId,
                    permissionName,
                    permissionCallback,
                    requestInstanceCode);
        } else {
            BLog.tag(TAG).d("request permission " + permissionName + " without rationale");
            // Normally this repeats the code set inside the call; when the permission is already
            // held it becomes REQUEST_CODE_BROADCAST, even if a code was generated.
            mCurrentReqCode = requestPermissionWithoutRationale(
                    permissionName, permissionCallback, requestInstanceCode);
        }

        return mCurrentReqCode;
    }

    @SuppressWarnings("WeakerAccess")
    public int requestPermissionWithoutRationale(@NonNull String permissionName,
                                                 @NonNull PermissionsAuthorizerBase.PermissionAuthorization permissionCallback,
                                                 final boolean requestInstanceCode) {
        // The code is chosen before the grant check, so the generator advances even when the
        // permission is already held.
        if (requestInstanceCode) {
            mCurrentReqCode = ++REQUEST_CODE_GENERATOR;
        } else {
            mCurrentReqCode = REQUEST_CODE_BROADCAST;
        }
        if (hasPermission(permissionName)) {
            // Reported synchronously on the caller's thread, and no request state is stored.
            permissionCallback.onGranted();
            return REQUEST_CODE_BROADCAST;
        }
        mPermissionRequested = permissionName;
        // Replaces any earlier pending callback, which then is never called.
        mPermissionAuthorization = permissionCallback;
        mPermissionsAdapterDecorator.requestPermissions(new String[]{permissionName},
                mCurrentReqCode);
        return mCurrentReqCode;
    }

}
