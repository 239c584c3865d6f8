/*
 * Callback pair for developer sign-in: ids and email on success, a message on failure.
 */
package com.renlano.ar.android.app.core;

public interface DeveloperAuthListener {

	void onDeveloperAuthSuccess(String userId, String projectId, String userEmail);

	void onDeveloperAuthError(String message);
}
