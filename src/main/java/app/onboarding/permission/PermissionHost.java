/*
 * Contract for the object that issues permission requests, with RequestType naming which
 * permission a request is for.
 */
package app.onboarding.permission;

import com.renlano.ar.android.sdk.core.PermissionsAdapter;

public interface PermissionHost extends PermissionsAdapter {

    enum RequestType {
        REQ_TYPE_NONE, REQ_TYPE_CAMERA, REQ_TYPE_LOCATION
    }
}
