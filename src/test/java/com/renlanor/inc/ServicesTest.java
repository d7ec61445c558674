/*
 * Checks the purchase and subscription screens, the push-messaging service and the billing error
 * type. Purchases are tested by swapping the static billing instance, through reflection, for one
 * whose purchase returns RESULT_OK, then restoring it. The push service is created twice to show
 * that the token is only written once a user is signed in.
 */
package com.renlanor.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.android.vending.billing.BillingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renlanor.inc.cloudmessaging.Cloudmessaging;
import com.renlanor.inc.util.IabException;
import com.renlanor.inc.util.IabResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Purchase, subscription, the push token and the billing error. */
public class ServicesTest extends AppTest {

    /**
     * The first tap goes through the current billing instance and must report unpaid and write
     * nothing at path. The second goes through the stub and must write oui.
     */
    private void buy(Class<? extends Achat> screen, String uid, String path) throws Exception {
        Achat offer = start(screen);
        click(offer, R.id.achatbt);
        assertEquals(offer.getString(R.string.purchase_unpaid), text(offer.getWindow().getDecorView(), R.id.achattext));
        assertNull(read(path));

        Object store = field(BillingService.class, "instance").get(null);
        field(BillingService.class, "instance").set(null, new BillingService() {
            @Override
            public int purchase(String sku) {
                return RESULT_OK;
            }
        });
        try {
            click(offer, R.id.achatbt);
        } finally {
            // Restoring in finally means a failing click cannot leave the stub in place for later
            // tests that share the static field.
            field(BillingService.class, "instance").set(null, store);
        }
        assertEquals("oui", read(path));
        offer.onBackPressed();
        assertEquals(Scrollview.class, next(offer));
    }

    @Test
    public void purchaseUnlocksOnlyWhenPaid() throws Exception {
        String uid = signUp("buy@mail.com");
        buy(Achat.class, uid, "achat/" + uid + "/achat");
    }

    @Test
    public void subscriptionUnlocksOnlyWhenPaid() throws Exception {
        String uid = signUp("subscribe@mail.com");
        buy(Abonnement.class, uid, "premiumcompte/" + uid + "/premium");
    }

    @Test
    public void tokenIsStoredOnlyWhenSignedIn() {
        Robolectric.buildService(Cloudmessaging.class).create();
        // With no signed-in user, creating the service writes nothing under retrievelist.
        assertNull(read("retrievelist"));

        String uid = signUp("token@mail.com");
        Cloudmessaging service = Robolectric.buildService(Cloudmessaging.class).create().get();
        assertTrue(read("retrievelist/" + uid + "/tokencloudmessaging") instanceof String);

        Bundle message = new Bundle();
        message.putString("body", "Hello there");
        service.onMessageReceived(new RemoteMessage(message));
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseMsgService");
        // A message whose bundle carries body is logged under this tag, and only the last entry is
        // checked, since earlier entries may share the tag.
        assertEquals("Message Notification Body: Hello there", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void billingErrorCarriesItsResult() {
        // The error keeps the very same result object and takes its message from it. The
        // three-argument form builds a result from the code and the text.
        IabResult result = new IabResult(7, "Item already owned");
        IabException error = new IabException(result);
        assertSame(result, error.getResult());
        assertEquals("Item already owned", error.getMessage());
        assertEquals("Refused", new IabException(6, "Refused", new RuntimeException()).getResult().getMessage());
    }
}
