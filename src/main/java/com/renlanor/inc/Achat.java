/*
 * Offers a store purchase and, once the store reports it paid, records it in the database for the
 * signed-in user. onCreate shows the offer text and wires the button. A click asks BillingService
 * to buy the item named by sku, and only an OK response reaches paid and the done message.
 * Subclasses replace offer and sku in their constructors and override paid to write their own
 * node.
 */
package com.renlanor.inc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.BillingService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.renlanor.inc.util.IabException;

/**
 * The one-time purchase: no ads and every preference without an ad. A paid purchase sets
 * achat/<uid>/achat to "oui"; an unpaid one says so and changes nothing.
 */
public class Achat extends AppCompatActivity {

    /**
     * Field initialisers run before a subclass constructor body, so Abonnement's constructor
     * replaces both values before onCreate reads them.
     */
    protected int offer = R.string.purchase_offer;
    protected String sku = "achat";
    private TextView textachat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achat);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        textachat = (TextView) findViewById(R.id.achattext);
        textachat.setText(offer);
        findViewById(R.id.achatbt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int response = BillingService.getInstance().purchase(sku);
                    // Any other response becomes an IabException that is caught just below, so
                    // paid is skipped and the exception result's message replaces the offer text.
                    if (response != BillingService.RESULT_OK) {
                        throw new IabException(response, getString(R.string.purchase_unpaid));
                    }
                    paid(FirebaseDatabase.getInstance().getReference(), FirebaseAuth.getInstance().getCurrentUser().getUid());
                    textachat.setText(R.string.purchase_done);
                } catch (IabException e) {
                    textachat.setText(e.getResult().getMessage());
                }
            }
        });
    }

    protected void paid(DatabaseReference database, String uid) {
        database.child("achat").child(uid).child("achat").setValue("oui");
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Scrollview.class));
        finish();
    }
}
