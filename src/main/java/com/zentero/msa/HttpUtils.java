package com.zentero.msa;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Class provides a set of methods for communication with server.
 */
class HttpUtils {

    static final String METHOD_GET = "GET";
    static final String METHOD_POST = "POST";

    private static final String TEST_URL = "https://eu-test.zentero.com";
    private static final String LIVE_URL = "https://eu-prod.zentero.com";

    /**
     * Sends payment parameters to create checkout request.
     *
     * @param authorization see {@link Authorization}
     * @param paramsMap     request params
     * @return {@link String} response from the server
     * @throws Exception if the request fails or the server returns an error
     */
    public static String sendCheckoutIdRequest(Authorization authorization, Map<String, String> paramsMap) throws Exception {
        return sendRequest(HttpUtils.METHOD_POST, "/v1/checkouts", authorization, paramsMap);
    }

    /**
     * Makes request for payment status.
     *
     * @param resourcePath resource path of the payment
     * @param authorization see {@link Authorization}
     * @return {@link String} response from the server
     * @throws Exception if the request fails or the server returns an error
     */
    public static String sendPaymentStatusRequest(String resourcePath, Authorization authorization) throws Exception {
        String entityId = authorization.getEntityId();
        // A status query sends only entityId as its parameter.
        Map<String, String> paramsMap = Collections.singletonMap("entityId", entityId);
        return sendRequest(HttpUtils.METHOD_GET, resourcePath, authorization, paramsMap);
    }

    public static String sendFinalizationRequest(String checkoutId, Authorization authorization, Map<String, String> paramsMap) throws Exception {
        return sendRequest(HttpUtils.METHOD_POST, "/v1/payments/" + checkoutId, authorization, paramsMap);
    }

    /**
     * Sends HTTPS request to the server
     *
     * @param method HTTP method POST, GET, etc. {@see #METHOD_GET, {@see #METHOD_POST}.
     * @param path url part
     * @param authorization see {@link Authorization}
     * @param paramsMap request params
     * @return {@link String} response from the server
     * @throws Exception if the request fails or the server returns an error
     */
    public static String sendRequest(String method, String path, Authorization authorization, Map<String, String> paramsMap) throws Exception {

        HttpsURLConnection connection;
        if (METHOD_GET.equals(method)) {
            URL url = new URL(getUrl(authorization.getServerMode()) + path + "?" + getParamsString(paramsMap));
            // The cast holds because both base URLs are https; a path must not change the host or
            // scheme.
            connection = (HttpsURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

        } else {
            URL url = new URL(getUrl(authorization.getServerMode()) + path);
            connection = (HttpsURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

        }

        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        connection.setRequestProperty("Accept", "application/json");
        // Headers and method must be set before getOutputStream or getResponseCode opens the
        // connection.
        connection.setRequestMethod(method);

        String bearer = authorization.getBearer();
        // An empty bearer sends no Authorization header.
        if (bearer.length() > 0) {
            connection.setRequestProperty("Authorization", "Bearer " + bearer);
        }

        // Only POST sends a body. GET carries params in the query, so any other method sends none.
        if (METHOD_POST.equals(method)) {
            connection.setDoOutput(true);
            try (DataOutputStream wr = new DataOutputStream(connection.getOutputStream())) {
                wr.writeBytes(getParamsString(paramsMap));
                wr.flush();
            }
        }

        int responseCode = connection.getResponseCode();

        String response;
        // On 4xx or 5xx the error body becomes the exception message.
        if (responseCode >= 400) {
            response = convertInputStreamToString(connection.getErrorStream());
            throw new Exception(response);
        } else {
            response = convertInputStreamToString(connection.getInputStream());
        }

        return response;
    }

    private static String getUrl(ServerMode serverMode) {
        // Any mode other than LIVE goes to the test host.
        return serverMode == ServerMode.LIVE ? LIVE_URL : TEST_URL;
    }

    /**
     * Joins pairs as given without encoding, e.g. {a=1, b=2} gives "a=1&b=2"; callers must pass
     * form-encoded values. An empty map makes the final delete throw.
     */
    private static String getParamsString(Map<String, String> params) {

        StringBuilder paramsString = new StringBuilder();

        for (String key : params.keySet()) {
            String param = key + '=' + params.get(key);
            paramsString.append(param).append('&');
        }
        // remove last '&'
        paramsString.delete(paramsString.length() - 1, paramsString.length());

        return paramsString.toString();
    }

    private static String convertInputStreamToString(InputStream inputStream) throws Exception {

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

            StringBuilder result = new StringBuilder();
            String line;
            // readLine drops line breaks, so a multi-line body comes back as one line.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

            return result.toString();
        }
    }
}
