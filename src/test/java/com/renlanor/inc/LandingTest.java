/*
 * Drives the landing screen, the terms screen and the premium offer screen, and checks each button
 * by the class of the activity it opens. Each check starts a fresh activity, so no click ever
 * follows another click on the same instance.
 */
package com.renlanor.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The landing screen, the terms and the premium offer. */
public class LandingTest extends AppTest {

    @Test
    public void landingLeadsToEachScreen() {
        // The counter is reset before the loop, and the loop expects exactly 1 after each of the
        // four starts. That shows starting the landing screen sets the static value to 1 rather
        // than adding to it.
        MainActivity.accesgmf = 0;
        // buttons and screens are parallel arrays: index i pairs a landing button with the
        // activity it must open, so both must keep the same order and length.
        int[] buttons = {R.id.btsignup, R.id.btsignin, R.id.btterms, R.id.btpremium};
        Class<?>[] screens = {SignupActivity.class, LoginActivity.class, Terms.class, Premiumaccountvue.class};
        for (int i = 0; i < buttons.length; i++) {
            Activity main = start(MainActivity.class);
            assertEquals(1, MainActivity.accesgmf);
            click(main, buttons[i]);
            assertEquals(screens[i], next(main));
        }
    }

    @Test
    public void termsShowTextAndReturnToLanding() {
        Terms terms = start(Terms.class);
        assertTrue(text(terms.getWindow().getDecorView(), R.id.textViewterms).startsWith("Terms of Service"));
        click(terms, R.id.bttermback);
        assertEquals(MainActivity.class, next(terms));
        terms = start(Terms.class);
        // The second start covers the back key, which must lead to the landing screen just as the
        // on-screen back button does.
        terms.onBackPressed();
        assertEquals(MainActivity.class, next(terms));
    }

    @Test
    public void premiumOfferShowsTextAndReturnsToLanding() {
        Premiumaccountvue offer = start(Premiumaccountvue.class);
        assertTrue(text(offer.getWindow().getDecorView(), R.id.textViewpremium1).contains("WELCOME TO PREMIUM ACCOUNT"));
        click(offer, R.id.premiumaccueilvue);
        assertEquals(MainActivity.class, next(offer));
        offer = start(Premiumaccountvue.class);
        offer.onBackPressed();
        assertEquals(MainActivity.class, next(offer));
    }
}
