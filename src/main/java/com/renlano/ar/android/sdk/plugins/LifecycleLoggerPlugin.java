/*
 * Logs each lifecycle callback of its host activity or fragment, tagged with the host's class
 * simple name plus "-Lifecycle". It implements both plugin interfaces, so one instance can join
 * either kind of host. The tag is fixed at construction, and each callback logs its own method
 * name. onSaveInstanceState is left empty and logs nothing.
 */
package com.renlano.ar.android.sdk.plugins;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.core.patterns.plugins.ActivityPlugin;
import com.renlano.ar.android.sdk.core.patterns.plugins.FragmentPlugin;

public class LifecycleLoggerPlugin implements ActivityPlugin, FragmentPlugin {
    public final String mTag;

    public LifecycleLoggerPlugin(Activity owner) {
        mTag = extractTag(owner);
    }

    public LifecycleLoggerPlugin(Fragment fragment) {
        mTag = extractTag(fragment);
    }

    @NonNull
    private String extractTag(Object object) {
        // A host class named MainActivity gives the tag "MainActivity-Lifecycle".
        return object.getClass().getSimpleName() + "-Lifecycle";
    }

    private void log(String content) {
        // Every line goes to the remote logger at info level under the host's tag.
        BLog.remote().tag(mTag).i(content);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        log("onActivityCreated()");
    }

    @Override
    public void onCreateView() {
        log("onCreateView()");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        log("onCreate()");
    }

    @Override
    public void onStart() {
        log("onStart()");
    }

    @Override
    public void onResume() {
        log("onResume()");
    }

    @Override
    public void onPause() {
        log("onPause()");
    }

    @Override
    public void onStop() {
        log("onStop()");
    }

    @Override
    public void onDestroyView() {
        log("onDestroyView()");
    }


    @Override
    public void onDestroy() {
        log("onDestroy()");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult()");
    }
}
