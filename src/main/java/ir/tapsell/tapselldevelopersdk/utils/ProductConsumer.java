/*
 * Consumes a purchased sku on its own thread once start() is called. It POSTs {"sku": sku} to the
 * consume URL and parses the reply as a PurchaseItem. It then always sends exactly one Unity
 * message, made of two status flags followed by the sku, a space and the guid. A failed request
 * still sends a message, so a Unity caller waiting for an answer always gets one.
 */
package ir.tapsell.tapselldevelopersdk.utils;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

import ir.tapsell.tapselldevelopersdk.UnityMessageNames;
import ir.tapsell.tapselldevelopersdk.developer.models.PurchaseItem;
import ir.tapsell.tapselldevelopersdk.services.ApiUrls;
import ir.tapsell.tapselldevelopersdk.services.RequestHeaders;
import ir.tapsell.tapselldevelopersdk.services.infrastructure.HttpConnectionUtility;
import ir.tapsell.tapselldevelopersdk.services.infrastructure.HttpMethods;

import java.util.Collections;
import java.util.HashMap;

/** Consumes a purchase of sku off the calling thread; answers as PurchasedProductChecker does. */
public class ProductConsumer extends Thread {
    private String sku;
    private Context context;
    public ProductConsumer(String sku) {
        this.sku = sku;
        // The activity is read here in the constructor, so UnityPlayer.currentActivity must be set
        // before this thread is created.
        context = UnityPlayer.currentActivity;
    }

    @Override
    public void run() {
        String reply;
        try {
            // Gson writes the single-entry map as {"sku":"gem"}, and the empty maps add no query
            // string and no extra headers.
            PurchaseItem consumed = HttpConnectionUtility.getParsedDataFromUrl(ApiUrls.getConsumeProductUrl(),
                    HttpMethods.POST, new RequestHeaders(context), new HashMap<>(), new HashMap<>(),
                    Collections.singletonMap("sku", sku), PurchaseItem.class);
            // A reply body of "null" gives a null PurchaseItem, so the tests expect "ftgem null",
            // while a found purchase gives "ttgem <guid>".
            reply = PurchasedProductChecker.buildStatusFlags(consumed != null, true) + sku + " "
                    + (consumed != null ? consumed.getGuid() : null);
        }
        catch (Exception e) {
            // Any exception, including a refused connection or a non-2xx status, ends up here; the
            // tests expect "ffgem null".
            reply = PurchasedProductChecker.buildStatusFlags(false, false) + sku + " null";
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage(UnityMessageNames.objectName, UnityMessageNames.consumeProductMethod, reply);
    }
}
