/*
 * Names the SDK's PermissionsAuthorizerBase contract within this package and adds no members.
 */
package app.onboarding.permission;

import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;

public interface PermissionAuthorizer extends PermissionsAuthorizerBase {
}
