/*
 * Sends Oltu token requests over HttpURLConnection, so that a supplied SSL socket factory can be
 * applied to HTTPS calls. execute opens a connection to the request's location, adds the caller's
 * headers and then the request's own, and writes the body for POST. It reads the reply from the
 * error stream for 400 and 401, so OAuth error bodies reach Oltu. The body, content type, status
 * and header fields then go to Oltu's response factory, which builds the requested response type.
 */
package com.renlano.ar.android.sdk.security;


import com.renlano.ar.android.sdk.SocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.oltu.oauth2.client.HttpClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthClientResponse;
import org.apache.oltu.oauth2.client.response.OAuthClientResponseFactory;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.utils.OAuthUtils;

/**
 * Custom HTTP client for accessing an OAuth2 protected resource
 */
public class OAuth2HttpClient implements HttpClient {

    /**
     * Applied only to HTTPS connections; when it is null, the platform default stays in place.
     */
    public SSLSocketFactory mSocketFactory;

    /**
     * Constructs a new instance of OAuth2HttpClient
     *
     * @param mProductionSocketFactory socket factory
     */
    public OAuth2HttpClient(SocketFactory mProductionSocketFactory) {
        mSocketFactory = null;
        // The sdk SocketFactory is assigned to an SSLSocketFactory field, so it must be a subclass
        // of it.
        mSocketFactory = mProductionSocketFactory;
    }

    @Override
    public void shutdown() {
        //n/a
    }

    /**
     * Sends a request to an OAuth2 protected resource
     *
     * @param request  the parameters of request
     * @param headers  headers
     * @param httpType the HTTP method (GET/POST/PUT/DELETE)
     * @param aClass   mapping class
     * @return mapped response object
     */
    @Override
    public <T extends OAuthClientResponse> T execute(OAuthClientRequest request, Map<String, String> headers, String httpType, Class<T> aClass) throws OAuthProblemException, OAuthSystemException {
        HttpURLConnection httpUrlConnection;
        URLConnection con;
        String responseBody = null;
        // Stays -1, with the body left null, when the URL does not give an HTTP connection; those
        // values then reach the response factory unchanged.
        int responseCode = -1;

        try {
            con = new URL(request.getLocationUri()).openConnection();

            if (con instanceof HttpURLConnection) {
                httpUrlConnection = (HttpURLConnection) con;

                if (headers != null && !headers.isEmpty()) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        httpUrlConnection.addRequestProperty(entry.getKey(), entry.getValue());
                    }
                }

                if (con instanceof HttpsURLConnection) {
                    if (mSocketFactory != null) {
                        ((HttpsURLConnection) con).setSSLSocketFactory(mSocketFactory);
                    }
                }

                //copying headers
                if (request.getHeaders() != null) {
                    for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                        // These headers are added after the caller's, so a name set in both places
                        // carries both values, because addRequestProperty appends instead of
                        // replacing.
                        httpUrlConnection.addRequestProperty(entry.getKey(), entry.getValue());
                    }
                }

                // setting http type
                if (!OAuthUtils.isEmpty(httpType)) {
                    httpUrlConnection.setRequestMethod(httpType);
                    // GET sends no body, and neither does any method other than POST.
                    if (httpType.equals("GET")) {
                        //nothing
                    } else if (httpType.equals("POST")) {
                        // Output must be enabled before getOutputStream is called; the request
                        // body is printed with the platform default charset.
                        httpUrlConnection.setDoOutput(true);
                        OutputStream out = httpUrlConnection.getOutputStream();
                        PrintWriter wr = new PrintWriter(out);
                        wr.print(request.getBody());
                        wr.flush();
                        wr.close();
                    }
                } else {
                    // When no method is given, GET is used.
                    httpUrlConnection.setRequestMethod("GET");
                }

                httpUrlConnection.connect();

                responseCode = httpUrlConnection.getResponseCode();

                InputStream responseStream = null;
                // getInputStream throws for error statuses, so 400 and 401 are read from the error
                // stream; any other error status throws and ends up as an OAuthSystemException.
                if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST ||
                        responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    responseStream = httpUrlConnection.getErrorStream();
                } else {
                    responseStream = httpUrlConnection.getInputStream();
                }

                responseBody = OAuthUtils.saveStreamAsString(responseStream);
            }
        } catch (IOException e) {
            // Every connection or stream failure is rethrown as an OAuthSystemException.
            throw new OAuthSystemException(e);
        }

        return OAuthClientResponseFactory.createCustomResponse(
                responseBody, con.getContentType(),
                responseCode, con.getHeaderFields(), aClass);
    }
}
