/*
 * Keeps the developer key, the hidden sku set and the current product in one private
 * SharedPreferences file, behind a process-wide singleton. Each setter writes with apply(), which
 * updates the in-memory values at once and writes the file in the background, so a getter called
 * right after a setter sees the new value.
 */
package ir.tapsell.tapselldevelopersdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class DeveloperSettings {
    private static DeveloperSettings _instance;
    private final SharedPreferences preferences;

    private DeveloperSettings(Context context) {
        preferences = context.getSharedPreferences("tapsell_developer_settings", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call builds the instance, so the context passed to later calls is never used.
     */
    public static synchronized DeveloperSettings getInstance(Context context) {
        if (_instance == null)
            _instance = new DeveloperSettings(context);
        return _instance;
    }

    public String getDeveloperKey() {
        return preferences.getString("developerKey", null);
    }

    public void setDeveloperKey(String developerKey) {
        preferences.edit().putString("developerKey", developerKey).apply();
    }

    public void addHiddenSku(String sku) {
        editHiddenSkus(sku, true);
    }

    public void removeHiddenSku(String sku) {
        editHiddenSkus(sku, false);
    }

    private void editHiddenSkus(String sku, boolean hidden) {
        // The stored set is copied before it changes, because SharedPreferences does not allow
        // changes to the set it returns. Adding a sku that is already hidden, or removing one that
        // is not, leaves the set unchanged.
        Set<String> skus = new HashSet<>(preferences.getStringSet("hiddenSkus", new HashSet<>()));
        if (hidden) skus.add(sku); else skus.remove(sku);
        preferences.edit().putStringSet("hiddenSkus", skus).apply();
    }

    public boolean isHiddenSku(String sku, Context context) {
        return preferences.getStringSet("hiddenSkus", new HashSet<>()).contains(sku);
    }

    public String getCurrentProduct() {
        return preferences.getString("currentProduct", null);
    }

    public void setCurrentProduct(String sku) {
        preferences.edit().putString("currentProduct", sku).apply();
    }

    /**
     * After this, getCurrentProduct returns null, and FirstPage then shows "No current product".
     */
    public void removeCurrentProduct() {
        preferences.edit().remove("currentProduct").apply();
    }
}
