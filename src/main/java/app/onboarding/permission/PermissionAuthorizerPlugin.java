/*
 * Fragment plugin that runs runtime permission requests for the onboarding screen and hands each
 * outcome to an authorization callback built by the presenter. requestPermission stores a fresh
 * request code, type and callback in AuthorizationState and asks the host to request the
 * permission. onRequestPermissionsResult then matches the code and runs PermissionResultRunnable.
 * While the plugin is stopped, ResumeGate holds that runnable until onStart. onSaveInstanceState
 * and onActivityCreated carry the code and type across recreation and rebuild the callback from
 * the host fragment. The host must be an OnboardingFragment, since several methods cast it to one.
 */
package app.onboarding.permission;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.renlano.ar.android.R;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;
import com.renlano.ar.android.sdk.core.PermissionsAdapter;
import com.renlano.ar.android.sdk.core.patterns.plugins.FragmentPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.fragment.plugin.NoOpFragmentPlugin;
import app.parcel.ObjectHelper;

public class PermissionAuthorizerPlugin extends NoOpFragmentPlugin implements FragmentPlugin, PermissionAuthorizer {

    public static final String TAG = "PermissionAuthorizerPlugin";

    /**
     * Key of the nested bundle inside the saved state; the two keys below name the request code
     * and type within that nested bundle.
     */
    private static final String EXTRA_REQUESTS = "Presenter:PermissionAuthorizerPlugin";
    private static final String EXTRA_REQUESTS_CODE = "reqCode";
    private static final String EXTRA_REQUESTS_TYPE = "reqType";
    /**
     * Static and so shared by all plugin instances. Each request pre-increments it, so the first
     * request gets code 340 and the next gets 341.
     */
    public static int requestCounter = 339;
    /**
     * Maps permission names to string resource ids. It is filled once when the class loads.
     */
    public static final Map<String, Integer> permissionMessages = new HashMap<>();

    static {
        permissionMessages.put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.blipparsdk_external_storage_read_permission_text);
        permissionMessages.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.blipparsdk_external_storage_write_permission_text);
        permissionMessages.put(Manifest.permission.RECORD_AUDIO, R.string.blipparsdk_microphone_required_permission_prompt_text);
        permissionMessages.put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.blipparsdk_location_permission_text);
    }

    public final HostPermissionsAdapter adapter;

    /**
     * Tracks the single outstanding request; a new request overwrites the previous code and,
     * unless already granted, its type and callback.
     */
    public AuthorizationState authorizationState = new AuthorizationState();

    /**
     * Shared between the result callback and onStart/onStop; every access to it takes its lock.
     */
    public ResumeGate resumeGate = new ResumeGate();

    public PermissionAuthorizerPlugin(PermissionHost host, final Context context) {
        this.adapter = new HostPermissionsAdapter(host, context);
    }

    public static AuthorizationState getAuthorizationState(PermissionAuthorizerPlugin permissionPlugin) {
        return permissionPlugin.authorizationState;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Checks against the context the plugin was built with, not the host activity.
        return ContextCompat.checkSelfPermission(adapter.context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A fresh start has nothing to restore, so the state keeps its defaults.
        if (savedInstanceState == null) {
            return;
        }

        final Bundle savedRequestsBundle = savedInstanceState.getBundle(EXTRA_REQUESTS);

        if (savedRequestsBundle != null) {
            // The code falls back to 338 if the saved bundle lacks the key.
            authorizationState.requestCode = savedRequestsBundle.getInt(EXTRA_REQUESTS_CODE, 338);
            authorizationState.requestType = (PermissionHost.RequestType) savedRequestsBundle.getSerializable(EXTRA_REQUESTS_TYPE);

            // The callback itself is not saved in the bundle, so it is rebuilt from the host for
            // the saved type; a result arriving after recreation then still reaches a live
            // callback.
            switch (authorizationState.requestType) {
                case REQ_TYPE_CAMERA:
                    authorizationState.callback = ((OnboardingFragment) adapter.host).authorizationFor(PermissionHost.RequestType.REQ_TYPE_CAMERA);
                    break;
                case REQ_TYPE_LOCATION:
                    authorizationState.callback = ((OnboardingFragment) adapter.host).authorizationFor(PermissionHost.RequestType.REQ_TYPE_LOCATION);
                    break;
                case REQ_TYPE_NONE:
                    authorizationState.callback = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BLog.tag(TAG).d("onRequestPermissionsResult received requestCode: " + requestCode);

        // Only the code of the latest request is accepted; results for any other code are logged
        // remotely and dropped.
        if (requestCode != authorizationState.requestCode) {
            BLog.remote().tag(TAG).e("onRequestPermissionsResult unsupported requestCode");
            return;
        }
        Runnable resultAction = new PermissionResultRunnable(this);
        // Runs the result now if the plugin is started, otherwise parks it for onStart. A later
        // result replaces one still parked.
        resumeGate.lock.lock();
        try {
            if (resumeGate.resumed) {
                resultAction.run();
            } else {
                resumeGate.pendingAction = resultAction;
                resumeGate.pending = true;
            }
        } finally {
            resumeGate.lock.unlock();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        final Bundle requestsBundle = new Bundle();

        // Only the code and type are stored; onActivityCreated rebuilds the callback from them.
        requestsBundle.putInt(EXTRA_REQUESTS_CODE, authorizationState.requestCode);
        requestsBundle.putSerializable(EXTRA_REQUESTS_TYPE, authorizationState.requestType);

        outState.putBundle(EXTRA_REQUESTS, requestsBundle);
    }

    @Override
    public void onStart() {
        final Fragment host = (OnboardingFragment) adapter.host;
        // Asks the system for as many running tasks as it will report.
        final List<ActivityManager.RunningTaskInfo> taskList = ((ActivityManager) host.getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(Integer.MAX_VALUE);
        // Builds a string in the ComponentName text form, "ComponentInfo{package/class}", from the
        // package name and the activity's local class name, to compare with each task's top
        // activity.
        final String fragmentPath = ObjectHelper.newBuilder("ComponentInfo{").append(host.getActivity().getPackageName()).append("/").append(host.getActivity().getLocalClassName()).append("}").toString();

        boolean again = false;
        for (int i = 0; i < taskList.size(); i++) {
            // The comparison ignores case; the first match ends the search.
            if (taskList.get(i).topActivity.toString().equalsIgnoreCase(fragmentPath)) {
                again = true;
                break;
            }
        }

        // When the host activity is found as a task's top activity and a request is recorded, the
        // request state is reset: waiting false, code -1, type NONE and no callback. Here -1 marks
        // no outstanding request.
        if (again) {
            if (authorizationState.requestCode != -1) {
                if (authorizationState.requestCode == authorizationState.requestCode) {
                    authorizationState.waiting = false;
                    authorizationState.requestCode = -1;
                    authorizationState.requestType = PermissionHost.RequestType.REQ_TYPE_NONE;
                    authorizationState.callback = null;
                }
            }
        }
        // Runs after the reset above, so a result held while stopped sees the callback as the
        // reset left it. The pending flag and action are cleared only after the action returns.
        resumeGate.lock.lock();
        try {
            resumeGate.resumed = true;
            if (resumeGate.pending) {
                resumeGate.pendingAction.run();
                resumeGate.pending = false;
                resumeGate.pendingAction = null;
            }
        } finally {
            resumeGate.lock.unlock();
        }
    }

    @Override
    public void onStop() {
        resumeGate.lock.lock();
        try {
            // From now on results are parked in the gate instead of being run.
            resumeGate.resumed = false;
        } finally {
            resumeGate.lock.unlock();
        }
    }

    public void requestPermission(PermissionHost.RequestType requestType) {
        // Set before anything else, so OnboardingFragment.onResume skips RESTORE_STATE until the
        // result or the grant clears it.
        authorizationState.waiting = true;
        switch (requestType) {
            case REQ_TYPE_CAMERA:
            case REQ_TYPE_LOCATION:
                String permission = authorizationState.permissionFor(requestType);
                PermissionsAuthorizerBase.PermissionAuthorization authorization = ((OnboardingFragment) adapter.host).authorizationFor(requestType);
                // The code is taken even when the permission is already granted, so the counter
                // advances on every camera or location call.
                authorizationState.requestCode = ++requestCounter;
                // An already granted permission is reported as granted at once, without a system
                // request.
                if (hasPermission(permission)) {
                    authorizationState.waiting = false;
                    authorization.onGranted();
                    break;
                }
                // Maps the permission back to its request type, giving CAMERA for the camera
                // permission and LOCATION for fine location, so the saved type matches the
                // request.
                authorizationState.requestType = authorizationState.requestTypeFor(permission);
                authorizationState.callback = authorization;
                // Asks for one permission per request; the result comes back through
                // onRequestPermissionsResult with this code.
                adapter.host.requestPermissions(new String[]{permission}, authorizationState.requestCode);
                break;
        }
    }

    /**
     * State of the single outstanding request: whether it is waiting, its code, its type and the
     * callback for its result.
     */
    class AuthorizationState {

        public boolean waiting = false;

        public int requestCode = 338;

        public PermissionHost.RequestType requestType = PermissionHost.RequestType.REQ_TYPE_NONE;
        public PermissionsAuthorizerBase.PermissionAuthorization callback;

        /**
         * CAMERA maps to the camera permission and LOCATION to fine location; NONE and any other
         * value give an empty string.
         */
        public String permissionFor(PermissionHost.RequestType requestType) {
            switch (requestType) {
                case REQ_TYPE_CAMERA:
                    return Manifest.permission.CAMERA;
                case REQ_TYPE_LOCATION:
                    return Manifest.permission.ACCESS_FINE_LOCATION;
                case REQ_TYPE_NONE:
                default:
                    return "";
            }
        }

        /**
         * Inverse of permissionFor; any other permission name gives NONE.
         */
        public PermissionHost.RequestType requestTypeFor(String permission) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                return PermissionHost.RequestType.REQ_TYPE_CAMERA;
            } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return PermissionHost.RequestType.REQ_TYPE_LOCATION;
            } else {
                return PermissionHost.RequestType.REQ_TYPE_NONE;
            }
        }
    }

    /**
     * Forwards permission calls to the host and keeps the context that hasPermission checks
     * against.
     */
    class HostPermissionsAdapter implements PermissionsAdapter {

        public final PermissionHost host;
        public final Context context;

        public HostPermissionsAdapter(final PermissionHost host, final Context context) {
            this.host = host;
            this.context = context;
        }

        @Override
        public void requestPermissions(@NonNull String[] permissions, int requestCode) {
            host.requestPermissions(permissions, requestCode);
        }

        @Override
        public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
            return host.shouldShowRequestPermissionRationale(permission);
        }
    }
}
