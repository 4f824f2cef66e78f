/*
 * Asks the server, on its own thread, for purchases not yet consumed and reports to Unity whether
 * one matches the given sku. The reply is a single string made of two status letters from
 * buildStatusFlags, the sku, a space, and then the matching purchase's guid or null. Any
 * exception, including a failed request, yields the flags ff and a null guid.
 */
package ir.tapsell.tapselldevelopersdk.utils;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

import ir.tapsell.tapselldevelopersdk.UnityMessageNames;
import ir.tapsell.tapselldevelopersdk.developer.models.NotConsumedPurchaseIdsResponse;
import ir.tapsell.tapselldevelopersdk.developer.models.PurchaseItem;
import ir.tapsell.tapselldevelopersdk.services.ApiUrls;
import ir.tapsell.tapselldevelopersdk.services.RequestHeaders;
import ir.tapsell.tapselldevelopersdk.services.infrastructure.HttpConnectionUtility;
import ir.tapsell.tapselldevelopersdk.services.infrastructure.HttpMethods;

import java.util.HashMap;
import java.util.UUID;

public class PurchasedProductChecker extends Thread {
    private String sku;
    private Context context;
    public PurchasedProductChecker(String sku) {
        this.sku = sku;
        // Captured at construction, on the caller's thread, for use in the request headers.
        context = UnityPlayer.currentActivity;
    }

    @Override
    public void run() {
        super.run();

        try {
            boolean isReady = false;
            UUID guid = null;

            HashMap<String, Object> urlParams = new HashMap<>();
            HashMap<String, Object> propertiesMap = new HashMap<>();
            NotConsumedPurchaseIdsResponse response =
                    HttpConnectionUtility.getParsedDataFromUrl(ApiUrls.getPurchasesNotConsumedYetUrl(),
                            HttpMethods.GET,
                            new RequestHeaders(context),
                            urlParams,
                            propertiesMap,
                            null,
                            NotConsumedPurchaseIdsResponse.class);

            // The first match wins. A null response, list or sku throws here and is handled in the
            // catch.
            for(PurchaseItem purchase : response.getPurchases())
                if(purchase.getSku().equals(sku)) {
                    guid = purchase.getGuid();
                    isReady = true;
                    break;
                }

            // Example: for sku gem100, a match sends ttgem100 followed by a space and the guid; no
            // match sends ftgem100 null.
            UnityPlayer.UnitySendMessage(UnityMessageNames.objectName,
                    UnityMessageNames.purchasedNotConsumedMethod,
                    buildStatusFlags(isReady, true) + sku + " " + (guid != null ? guid.toString() : "null"));

        }
        catch (Exception e) {
            UnityPlayer.UnitySendMessage(UnityMessageNames.objectName,
                    UnityMessageNames.purchasedNotConsumedMethod,
                    buildStatusFlags(false, false) + sku + " null");
            e.printStackTrace();
        }


    }

    // Two-letter prefix: purchased-and-not-consumed flag, then request-succeeded flag ("t"/"f").
    static String buildStatusFlags(boolean isOk, boolean requestSucceeded) {
        // run only produces tt, ft or ff here, never tf.
        String result = "";

        if(isOk){
            result += "t";
        } else {
            result += "f";
        }

        if(requestSucceeded) {
            result += "t";
        } else {
            result += "f";
        }

        return result;
    }
}
