/*
 * Routes overlay commands from the inherited handler to clients kept per overlay id. Clients are
 * held by weak reference, so the map does not keep them alive, and a collected client counts as
 * absent. Only loadOverlayHtml creates clients, through the factory. Show, hide, JavaScript and
 * close on an id with no live client do nothing, and visibility returns false, so a load must come
 * first. Closing removes the entry.
 */
package com.renlano.ar.android.sdk.web;

import android.support.annotation.Nullable;

import com.renlano.ar.android.sdk.internal.JNIOverlayHtmlHandler;
import com.renlano.ar.android.sdk.internal.OverlayHtmlConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WebOverlayHandler extends JNIOverlayHtmlHandler {
    /**
     * Cleared references stay in the map until a later load for the same id replaces them, since
     * close skips ids with no live client.
     */
    public final Map<String, WeakReference<WebOverlayHandlerClient>> clientRefs = new HashMap<>();
    public ClientFactory clientFactory = null;

    public interface ClientFactory {
        WebOverlayHandlerClient create(String blipId);
    }

    public interface WebOverlayHandlerClient {

        void loadOverlayHtml(OverlayHtmlConfig cfg);

        void showOverlayHtml();

        void hideOverlayHtml();

        void closeAndRemoveOverlayHtml();

        void runJavascript(String script, String arg);

        boolean isVisible();
    }

    public WebOverlayHandler(ClientFactory clientFactory) {
        super();
        this.clientFactory = clientFactory;
    }

    @Nullable
    public final WebOverlayHandlerClient getClient(String overlayId) {
        WeakReference<WebOverlayHandlerClient> ref = clientRefs.get(overlayId);
        // Null both for an unknown id and for a collected client.
        return ref == null ? null : ref.get();
    }


    @Override
    public boolean overlayHtmlVisibility(String overlayId) {
        WebOverlayHandlerClient client = getClient(overlayId);
        return client != null && client.isVisible();
    }

    @Override
    public void loadOverlayHtml(String overlayId, final OverlayHtmlConfig cfg) {
        WeakReference<WebOverlayHandlerClient> clientRef = clientRefs.get(overlayId);
        WebOverlayHandlerClient client = clientRef == null ? null : clientRef.get();
        if (client == null) {
            // A load for an id with no live client creates one and replaces any stale entry.
            client = clientFactory.create(overlayId);
            clientRef = new WeakReference<>(client);
            clientRefs.put(overlayId, clientRef);
        }
        // A null from the factory still leaves an entry holding an empty reference, so the next
        // load calls the factory again.
        if (client == null) return;
        client.loadOverlayHtml(cfg);
    }

    @Override
    public void showOverlayHtml(String overlayId) {
        WebOverlayHandlerClient client = getClient(overlayId);
        if (client == null) return;
        client.showOverlayHtml();
    }

    @Override
    public void hideOverlayHtml(String overlayId) {
        WebOverlayHandlerClient client = getClient(overlayId);
        if (client == null) return;
        client.hideOverlayHtml();
    }

    @Override
    public void closeAndRemoveOverlayHtml(String overlayId) {
        WebOverlayHandlerClient client = getClient(overlayId);
        if (client == null) return;
        client.closeAndRemoveOverlayHtml();
        // Removed after closing, so a later load for this id builds a fresh client.
        clientRefs.remove(overlayId);
    }

    @Override
    public void executeJavascriptOverlayHtml(String overlayId, String script, String arg) {
        WebOverlayHandlerClient client = getClient(overlayId);
        if (client == null) return;
        client.runJavascript(script, arg);
    }
}
