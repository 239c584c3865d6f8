/*
 * Interprets HTTP responses for one pooled connection and reports them to the native connection
 * data. handleStatusCode returns false when it has taken the request over: following a redirect by
 * restarting the connection, or, on a 401 for a flagged request, queueing it for a token refresh
 * or reloading it through the pool. Otherwise it forwards the status code and a derived
 * NetworkResult and returns true. Response headers are split into parallel key and value arrays by
 * the pool before being forwarded.
 */
package app.bridge;

import app.support.bridge.ConnectionType;
import app.support.bridge.NetworkResult;
import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.HTTPConnectionPool;
import com.renlano.ar.android.sdk.http.ConnectionData;
import com.renlano.ar.android.sdk.utilities.NetworkUtils;

import java.util.List;
import java.util.Map;

import net.jalvovia.HttpTransport;
import net.jalvovia.HttpUrlConnectionClient;

public class HttpResponseHandler implements HttpTransport.ResponseListener {

    public final HTTPConnectionPool pool;
    public final HttpTransport connection;
    public final ConnectionData connectionData;

    public HttpResponseHandler(HTTPConnectionPool owner, HttpTransport connection, ConnectionData connectionData) {
        this.pool = owner;
        this.connection = connection;
        this.connectionData = connectionData;
    }

    public boolean handleStatusCode(int statusCode) {
        // A 200 on a flagged request is reported to the pool as a successful authorised request.
        if (statusCode == 200) {
            if (connectionData.isFlagSet()) {
                HTTPConnectionPool.onAuthorizedRequestSucceeded(pool);
            }
        } else if (statusCode == 302 || statusCode == 301 || statusCode == 303 || statusCode == 307) {
            String newLocation = ((HttpUrlConnectionClient) connection).connection.getHeaderField("Location");
            // Without a Location header the redirect is not followed and the status falls through
            // to normal reporting below.
            if (newLocation != null) {
                BLog.i(HTTPConnectionPool.TAG, "startHTTPRequest(): Redirecting to url " + newLocation + " from url " + connectionData.getUrl());
                ((HttpUrlConnectionClient) connection).close();
                connectionData.setUrl2(newLocation);

                // A 303 switches the request to GET and drops the body and its length; 301, 302 and
                // 307 keep the method.
                if (statusCode == 303) {
                    connectionData.setHttpMethod("GET");
                    connectionData.removeHeader("content-length");
                    connectionData.mHeaderData = null;
                }

                ((HttpUrlConnectionClient) connection).startRequest();
                // False marks that this response was consumed by a restart rather than reported.
                return false;
            }
        } else if (connectionData.isFlagSet() && statusCode == 401) {
            ((HttpUrlConnectionClient) connection).close();
            // The Authorization header actually sent is compared with the SDK's current token to
            // decide between waiting for a refresh and reloading at once.
            String usedHeader = connectionData.getHeaders().get("Authorization");

            // If the request used the current token, it is queued in the pool's pending list and a
            // listener is added only when the SDK is not running; if the token already differs,
            // the connection is reloaded straight away through the pool.
            if (Renlano.getInternalSDK().getAuthorizationToken().equals(usedHeader)) {
                String url = ((HttpUrlConnectionClient) connection).connectionData.getUrl().toString();
                BLog.d(HTTPConnectionPool.TAG, "Queueing up connection " + url
                        + ", for load on token refresh. Native connection: "
                        + ((HttpUrlConnectionClient) connection).connectionData.getNativePtr());
                HTTPConnectionPool.getPendingConnections(pool).add(((HttpUrlConnectionClient) connection).connectionData);
                if (!Renlano.getInternalSDK().isRunning()) {
                    Renlano.getInternalSDK().addListener(new TokenRefreshCallback(this, usedHeader));
                }
                BLog.e(HTTPConnectionPool.TAG, "Connection: " + url + " waiting for token refresh");
            } else {
                HTTPConnectionPool.reloadConnection(pool, ((HttpUrlConnectionClient) connection).connectionData);
            }
            // Both 401 paths end here without notifying any status code or result.
            return false;
        }

        connectionData.notifyHttpStatusCode(statusCode);

        NetworkResult result = NetworkResult.Ok;
        // Worked through: 408 gives TimedOut, 404 or 500 gives StatusCodeError, and any other code
        // such as 201 or 304 gives NotConnected only when the device has no connection and stays
        // Ok otherwise.
        if (statusCode != 200) {
            int timedOutErrorCode = 408;

            if (statusCode == timedOutErrorCode) {
                result = NetworkResult.TimedOut;
            } else if (statusCode >= 400) {
                result = NetworkResult.StatusCodeError;
            } else if (NetworkUtils.networkConnectionStatus(AppUtils.appContext) == ConnectionType.NoConnection) {
                result = NetworkResult.NotConnected;
            }
        }
        connectionData.notifyHttpResult(result.code);
        return true;
    }

    @Override public void onComplete() {

    }

    @Override public void setResponseHeaders(Map<String, List<String>> headers) {
        // Both arrays are sized to the map so the pool can fill matching positions with each key
        // and its value.
        String[] headerKeys = new String[headers.size()];
        String[] headerValues = new String[headers.size()];

        HTTPConnectionPool.splitHeaders(pool, headers, headerKeys, headerValues);
        connectionData.notifyHeaders(headerKeys, headerValues);
    }
}
