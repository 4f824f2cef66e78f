/*
 * Gives Unity-side callers one shared entry point: getInstance captures the current Unity activity
 * as the context, and most methods pass that context to DeveloperSettings. Purchase checks and
 * consumption start new background threads whose results reach Unity as messages, not as return
 * values. The settings methods rely on getInstance having already set the static context, since
 * the public constructor does not set it.
 */
package ir.tapsell.tapselldevelopersdk.developer;

import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import ir.tapsell.tapselldevelopersdk.FirstPage;
import ir.tapsell.tapselldevelopersdk.NoProguard;
import ir.tapsell.tapselldevelopersdk.utils.DeveloperSettings;
import ir.tapsell.tapselldevelopersdk.utils.ProductConsumer;
import ir.tapsell.tapselldevelopersdk.utils.PurchasedProductChecker;

public class TapsellDeveloperInfo implements NoProguard {

    private static TapsellDeveloperInfo _instance;
    /**
     * Set only when getInstance creates the instance, so later changes of the Unity activity are
     * not picked up.
     */
    private static Context context;
    private PurchaseNotifier purchaseNotifier;

    public TapsellDeveloperInfo() {
        // Each instance starts with a DefaultPurchaseNotifier until setPurchaseNotifier replaces
        // it.
        setPurchaseNotifier(new DefaultPurchaseNotifier());
    }

    public static void startActivity(){
        Intent tapsellIntent = new Intent(UnityPlayer.currentActivity, FirstPage.class);
        UnityPlayer.currentActivity.startActivity(tapsellIntent);
    }

    public static TapsellDeveloperInfo getInstance() {
        if (_instance == null) {
            context = UnityPlayer.currentActivity;
            _instance = new TapsellDeveloperInfo();
        }

        return _instance;
    }

    public void isProductPurchasedAndNotConsumed(String sku) {
        // Returns at once; the answer arrives later as the checker's Unity message.
        new PurchasedProductChecker(sku).start();
    }

    public void consumeProduct(String sku) {
        new ProductConsumer(sku).start();
    }

    public String getDeveloperKey() {
        return DeveloperSettings.getInstance(context).getDeveloperKey();
    }
    public void addHiddenSku(String sku) {
        DeveloperSettings.getInstance(context).addHiddenSku(sku);
    }
    public void removeHiddenSku(String sku) {
        DeveloperSettings.getInstance(context).removeHiddenSku(sku);
    }

    public void setDeveloperKey(String developerKey) {
        DeveloperSettings.getInstance(context).setDeveloperKey(developerKey);
    }

    public PurchaseNotifier getPurchaseNotifier() {
        return purchaseNotifier;
    }

    public void setPurchaseNotifier(PurchaseNotifier purchaseNotifier) {
        this.purchaseNotifier = purchaseNotifier;
    }
    public boolean isHiddenSku(String sku){
        // Unlike the other settings calls, this also passes the context into the lookup itself.
        return DeveloperSettings.getInstance(context).isHiddenSku(sku, context);
    }
    public void setCurrentProduct(String sku) {
        DeveloperSettings.getInstance(context).setCurrentProduct(sku);
    }
    public void removeCurrentProduct() {
        DeveloperSettings.getInstance(context).removeCurrentProduct();
    }
}
