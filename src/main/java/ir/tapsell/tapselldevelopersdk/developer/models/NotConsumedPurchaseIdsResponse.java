/*
 * Gson target for a reply whose purchases array holds PurchaseItem objects.
 */
package ir.tapsell.tapselldevelopersdk.developer.models;

import java.util.List;

public class NotConsumedPurchaseIdsResponse {
    private List<PurchaseItem> purchases;

    public List<PurchaseItem> getPurchases() {
        return purchases;
    }
}
