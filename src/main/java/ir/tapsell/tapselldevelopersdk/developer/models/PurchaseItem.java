/*
 * Gson target for one purchase, filled from the JSON fields sku and guid.
 */
package ir.tapsell.tapselldevelopersdk.developer.models;

import java.util.UUID;

public class PurchaseItem {
    private String sku;
    private UUID guid;

    public String getSku() {
        return sku;
    }

    public UUID getGuid() {
        return guid;
    }
}
