package ir.tapsell.tapselldevelopersdk.services;

public class ApiUrls {

    /**
     * Every endpoint shares one host and ends in a slash.
     */
    public static String getSuggestionHistoryUrl() {
        return "https://api.tapsell.ir/api/v1/suggestions/history/";
    }

    public static String getSupportMessagesUrl(String supportId) {
        return "https://api.tapsell.ir/api/v1/support/messages/" + supportId + "/";
    }

    public static String getReportMissingUrl() {
        return "https://api.tapsell.ir/api/v1/support/reportmissing/";
    }

    public static String getConsumeProductUrl() {
        return "https://api.tapsell.ir/api/v1/profiles/product/consume/";
    }

    public static String getPurchasesNotConsumedYetUrl() {
        return "https://api.tapsell.ir/api/v1/profiles/purchases-not-consumed-yet/";
    }

    /**
     * Ids are concatenated without encoding. For example, productId 42 gives product/42/purchase/.
     */
    public static String getProductPurchaseUrl(String productId) {
        return "https://api.tapsell.ir/api/v1/profiles/product/" + productId + "/purchase/";
    }

    public static String getUseAwardUrl(String awardStatesId) {
        return "https://api.tapsell.ir/api/v1/profiles/useaward/" + awardStatesId + "/";
    }

    /**
     * The token endpoints sit outside the v1 prefix, unlike the rest.
     */
    public static String getTokenUrl() {
        return "https://api.tapsell.ir/api/token/";
    }


    public static String getTokenInitiateUrl() {
        return "https://api.tapsell.ir/api/token/initiate/";
    }

    public static String getSuggestionStatusUrl(String historyId) {
        return "https://api.tapsell.ir/api/v1/suggestions/" + historyId + "/status/";
    }
}
