/*
 * Runs the SDK as a Unity game would. The developer key comes from the "key" system property and
 * the skus from the comma-separated "skus" property, with "gem" as the default. Each sku is
 * checked and consumed, then one sku is hidden and set as the current product, and FirstPage shows
 * it. Results are printed.
 */
package ir.tapsell.tapselldevelopersdk.developer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.unity3d.player.UnityPlayer;
import ir.tapsell.tapselldevelopersdk.FirstPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        TapsellDeveloperInfo info = TapsellDeveloperInfo.getInstance();
        // When "key" is not set, this passes null, which removes any stored key, and
        // RequestHeaders then sends no Developer-Key header.
        info.setDeveloperKey(System.getProperty("key"));
        String[] skus = System.getProperty("skus", "gem").split(",");
        for (String sku : skus) {
            info.isProductPurchasedAndNotConsumed(sku);
            info.consumeProduct(sku);
        }
        // Each sku starts two threads and each thread sends one message, so taking 2 × skus.length
        // messages waits until all of them are done, in any order.
        for (int answers = 0; answers < 2 * skus.length; answers++)
            UnityPlayer.messages.take();
        info.addHiddenSku(skus[0]);
        System.out.println("isHiddenSku(" + skus[0] + "): " + info.isHiddenSku(skus[0]));
        info.setCurrentProduct(skus[0]);
        TapsellDeveloperInfo.startActivity();
        FirstPage page = Robolectric.buildActivity(FirstPage.class,
                shadowOf(UnityPlayer.currentActivity).getNextStartedActivity()).setup().get();
        System.out.println("First page: " + ((TextView) shadowOf(page).getContentView()).getText());
    }
}
