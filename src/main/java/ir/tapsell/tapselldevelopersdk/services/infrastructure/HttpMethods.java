/*
 * Request verbs; HttpConnectionUtility passes name() straight to setRequestMethod.
 */
package ir.tapsell.tapselldevelopersdk.services.infrastructure;

public enum HttpMethods {
    GET, POST
}
