/*
 * Builds the header map for a request, with the stored developer key under Developer-Key, or empty
 * when no key is saved.
 */
package ir.tapsell.tapselldevelopersdk.services;

import android.content.Context;

import ir.tapsell.tapselldevelopersdk.utils.DeveloperSettings;

import java.util.HashMap;

public class RequestHeaders extends HashMap<String, Object> {
    public RequestHeaders(Context context) {
        String developerKey = DeveloperSettings.getInstance(context).getDeveloperKey();
        if (developerKey != null)
            put("Developer-Key", developerKey);
    }
}
