package com.renlanor.inc;

import com.google.firebase.database.DatabaseReference;

/**
 * The premium subscription: the user's posts are kept on the Premium tab. A paid subscription
 * sets premiumcompte/<uid>/premium to "oui"; an unpaid one says so and changes nothing.
 */
public class Abonnement extends Achat {

    public Abonnement() {
        offer = R.string.subscription_offer;
        sku = "premium";
    }

    @Override
    protected void paid(DatabaseReference database, String uid) {
        database.child("premiumcompte").child(uid).child("premium").setValue("oui");
    }
}
