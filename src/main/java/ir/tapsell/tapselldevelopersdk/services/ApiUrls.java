/*
 * Builds the REST endpoint URLs the SDK calls, each as the host plus a fixed path ending in a
 * slash. Path parameters are joined in as they are, without encoding.
 */
package ir.tapsell.tapselldevelopersdk.services;

public class ApiUrls {

    // The system property api.host, when set, names another host.
    private static String host() {
        // Read on every call, so a changed property affects the next URL built, and an unset
        // property gives the default host.
        return System.getProperty("api.host", "https://api.tapsell.ir");
    }

    public static String getSuggestionHistoryUrl() {
        return host() + "/api/v1/suggestions/history/";
    }

    public static String getSupportMessagesUrl(String supportId) {
        // For supportId 42 the result is the host followed by /api/v1/support/messages/42/.
        return host() + "/api/v1/support/messages/" + supportId + "/";
    }

    public static String getReportMissingUrl() {
        return host() + "/api/v1/support/reportmissing/";
    }

    public static String getConsumeProductUrl() {
        return host() + "/api/v1/profiles/product/consume/";
    }

    public static String getPurchasesNotConsumedYetUrl() {
        return host() + "/api/v1/profiles/purchases-not-consumed-yet/";
    }

    public static String getProductPurchaseUrl(String productId) {
        // A null productId becomes the literal text null in the path, through string
        // concatenation.
        return host() + "/api/v1/profiles/product/" + productId + "/purchase/";
    }

    public static String getUseAwardUrl(String awardStatesId) {
        return host() + "/api/v1/profiles/useaward/" + awardStatesId + "/";
    }

    public static String getTokenUrl() {
        return host() + "/api/token/";
    }


    public static String getTokenInitiateUrl() {
        return host() + "/api/token/initiate/";
    }

    public static String getSuggestionStatusUrl(String historyId) {
        return host() + "/api/v1/suggestions/" + historyId + "/status/";
    }
}
