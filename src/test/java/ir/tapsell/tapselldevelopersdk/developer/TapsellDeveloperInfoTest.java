/*
 * Runs TapsellDeveloperInfo under Robolectric against a local ApiServer started fresh for each
 * test. Calls that answer through Unity send their reply to the UnityPlayer queue, so helpers make
 * a call, wait for its message, check the object and method names, and return only the reply text.
 * The tests cover the singleton, the FirstPage text, the check and consume replies before and
 * after the server stops, the developer key header, hidden skus, the default notifier, and that
 * every ApiUrls method returns a URL on the api.host property.
 */
package ir.tapsell.tapselldevelopersdk.developer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import apistub.ApiServer;
import com.unity3d.player.UnityPlayer;
import ir.tapsell.tapselldevelopersdk.FirstPage;
import ir.tapsell.tapselldevelopersdk.UnityMessageNames;
import ir.tapsell.tapselldevelopersdk.services.ApiUrls;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapsellDeveloperInfoTest {
    private ApiServer server;
    private TapsellDeveloperInfo info;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which port() then reports.
        server = new ApiServer(0);
        // everyApiUrlIsOnTheApiHost asserts that every ApiUrls result starts with this value
        // followed by "/api/".
        System.setProperty("api.host", "http://localhost:" + server.port());
        // ProductConsumer reads this activity as its context when it is created, so it must be set
        // before any consume call.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        info = TapsellDeveloperInfo.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String check(String sku) throws Exception {
        info.isProductPurchasedAndNotConsumed(sku);
        return answer(UnityMessageNames.purchasedNotConsumedMethod);
    }

    private String consume(String sku) throws Exception {
        info.consumeProduct(sku);
        return answer(UnityMessageNames.consumeProductMethod);
    }

    private String answer(String method) throws Exception {
        // If no message comes within ten seconds, message is null and the test fails at
        // startsWith.
        String message = UnityPlayer.messages.poll(10, TimeUnit.SECONDS);
        assertTrue(message, message.startsWith(UnityMessageNames.objectName + "." + method + ": "));
        // Drops the "object.method: " prefix, so "X.consume: ttgem 1a" gives "ttgem 1a".
        return message.substring(message.indexOf(": ") + 2);
    }

    @Test
    public void getInstanceIsShared() {
        assertSame(info, TapsellDeveloperInfo.getInstance());
    }

    @Test
    public void firstPageShowsTheCurrentProduct() {
        info.setCurrentProduct("gem");
        assertEquals("Current product: gem", firstPageText());
        info.removeCurrentProduct();
        assertEquals("No current product", firstPageText());
    }

    private String firstPageText() {
        TapsellDeveloperInfo.startActivity();
        // The shadow records the Intent that startActivity sent, so the page is built from that
        // Intent rather than started for real.
        Intent intent = shadowOf(UnityPlayer.currentActivity).getNextStartedActivity();
        assertEquals(FirstPage.class.getName(), intent.getComponent().getClassName());
        FirstPage page = Robolectric.buildActivity(FirstPage.class, intent).setup().get();
        return ((TextView) shadowOf(page).getContentView()).getText().toString();
    }

    @Test
    public void checkAndConsumeThenFailWithoutTheServer() throws Exception {
        // The coin purchase checks that only the gem entry is consumed. The check and the first
        // consume find gem ("tt" plus its guid). After that the server answers null ("ft"). Once
        // the server is stopped, the request fails ("ff").
        server.addPurchase("coin");
        UUID guid = server.addPurchase("gem");
        assertEquals("ttgem " + guid, check("gem"));
        assertEquals("ttgem " + guid, consume("gem"));
        assertEquals("ftgem null", check("gem"));
        assertEquals("ftgem null", consume("gem"));
        server.stop();
        assertEquals("ffgem null", check("gem"));
        assertEquals("ffgem null", consume("gem"));
    }

    @Test
    public void developerKeyIsKeptAndSent() throws Exception {
        info.setDeveloperKey("key-2");
        assertEquals("key-2", info.getDeveloperKey());
        consume("gem");
        // The stub records the Developer-Key header of the last request it answered, which here is
        // the consume request.
        assertEquals("key-2", server.lastDeveloperKey);
    }

    @Test
    public void hiddenSkus() {
        info.addHiddenSku("gem");
        assertTrue(info.isHiddenSku("gem"));
        info.removeHiddenSku("gem");
        assertFalse(info.isHiddenSku("gem"));
    }

    @Test
    public void purchaseNotifierStartsAsDefault() {
        assertTrue(new TapsellDeveloperInfo().getPurchaseNotifier() instanceof DefaultPurchaseNotifier);
    }

    @Test
    public void everyApiUrlIsOnTheApiHost() throws Exception {
        // Each public method declared by ApiUrls is called statically with null for every
        // argument.
        for (Method method : ApiUrls.class.getMethods())
            if (method.getDeclaringClass() == ApiUrls.class)
                assertTrue(((String) method.invoke(null, new Object[method.getParameterCount()]))
                        .startsWith(System.getProperty("api.host") + "/api/"));
    }
}
