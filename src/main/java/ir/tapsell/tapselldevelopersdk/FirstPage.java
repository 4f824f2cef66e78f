/*
 * Shows the stored current product as the activity's only view, one TextView, with a fixed
 * fallback text when DeveloperSettings holds no current product.
 */
package ir.tapsell.tapselldevelopersdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import ir.tapsell.tapselldevelopersdk.utils.DeveloperSettings;

public class FirstPage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView product = new TextView(this);
        String sku = DeveloperSettings.getInstance(this).getCurrentProduct();
        product.setText(sku != null ? "Current product: " + sku : "No current product");
        setContentView(product);
    }
}
