/*
 * Exercises the genre, country, emoji and age preference screens, each of which stores its choice
 * under retrievelist/<uid> and moves on to the list screen. Genre, country and emoji are picked
 * from a list inside a dialog. That dialog is reached either directly or after an ad step, which
 * choose() handles. Age is typed into two fields that start with defaults.
 */
package com.renlanor.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The genre, country, emoji and age preferences. */
public class PreferenceTest extends AppTest {

    /** Taps the screen's choose button; without purchase an ad is watched first. Returns the list. */
    private ListView choose(Activity screen, int chooseButton, int list) {
        // The choose button must be visible before the tap, so a screen that hides it fails here
        // rather than at a missing dialog.
        assertEquals(View.VISIBLE, screen.findViewById(chooseButton).getVisibility());
        click(screen, chooseButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog holding versearncoin is the ad step. Clicking it and running idle() opens the
        // real list dialog, which replaces the dialog looked up above. Without the ad step, the
        // first dialog already holds the list.
        if (dialog.findViewById(R.id.versearncoin) != null) {
            dialog.findViewById(R.id.versearncoin).performClick();
            idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        return dialog.findViewById(list);
    }

    /**
     * Clicks a row, then confirms with the alert's positive button. Both steps are followed by
     * idle() so that later lookups and database reads see their effects.
     */
    private void pick(ListView list, int row) {
        list.performItemClick(null, row, row);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Returns the resource id the image view's drawable was created from, letting tests compare
     * the displayed picture by id.
     */
    private static int shown(Activity screen, int image) {
        return shadowOf(((ImageView) screen.findViewById(image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void genreChoiceNeedsAnAdThenIsStored() {
        String uid = signUp("prefgenre@mail.com");
        // genrepreference is set to empty text first. After the pick it holds the number 2 for row
        // 0, so the stored value changes from text to a number.
        db.child("retrievelist").child(uid).child("genrepreference").setValue("");
        Questpreferencegenre screen = start(Questpreferencegenre.class);
        // The first tap shows a dialog without the list. It is dismissed so that choose() starts
        // again from a fresh tap.
        click(screen, R.id.selectprefgenre);
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.lvgenrepref));
        ShadowDialog.getLatestDialog().dismiss();
        pick(choose(screen, R.id.selectprefgenre, R.id.lvgenrepref), 0);
        assertEquals(2L, read("retrievelist/" + uid + "/genrepreference"));
        assertEquals(R.drawable.v_g_girl, shown(screen, R.id.dialogprefgenre));
        click(screen, R.id.questpreferencegenrebt);
        assertEquals(Scrollview.class, next(screen));
        screen.onBackPressed();
        assertEquals(Scrollview.class, next(screen));
    }

    @Test
    public void countryChoiceIsStoredAsItsFlagId() {
        String uid = signUp("prefcountry@mail.com");
        db.child("achat").child(uid).child("achat").setValue("oui");
        Questpreferencecountry screen = start(Questpreferencecountry.class);
        ListView list = choose(screen, R.id.selectcountrypref, R.id.lvCountrypref);
        // Row 1 stores the decimal text of cx_flag while the screen shows fr_flag, so the stored
        // id and the displayed id differ for the same row.
        pick(list, 1);
        assertEquals(String.valueOf(R.drawable.cx_flag), read("retrievelist/" + uid + "/countrypreference"));
        assertEquals(R.drawable.fr_flag, shown(screen, R.id.countrydialogpref));
        click(screen, R.id.questpreferencebt);
        assertEquals(Scrollview.class, next(screen));
    }

    @Test
    public void emojiChoiceIsStoredAsItsNumber() {
        String uid = signUp("prefemoji@mail.com");
        Questpreferenceemoji screen = start(Questpreferenceemoji.class);
        // Row 6 is stored as 7, one above the index, the same offset the post screen uses for its
        // emoji row.
        pick(choose(screen, R.id.selectprefimageperso, R.id.lvimagepersopref), 6);
        assertEquals(7L, read("retrievelist/" + uid + "/emojipreference"));
        assertEquals(R.drawable.zsmiley, shown(screen, R.id.dialogprefimageperso));
        click(screen, R.id.questpreferenceimagepersobt);
        assertEquals(Scrollview.class, next(screen));
    }

    @Test
    public void agePreferenceIsStoredAsText() {
        String uid = signUp("prefage@mail.com");
        Questpreferenceage screen = start(Questpreferenceage.class);
        // The fields start at 14 and 99. An emptied upper field falls back to 99 on save, and both
        // bounds are stored as text rather than numbers.
        assertEquals("14", text(screen.getWindow().getDecorView(), R.id.agedebut));
        assertEquals("99", text(screen.getWindow().getDecorView(), R.id.agefin));
        type(screen, R.id.agedebut, "20");
        type(screen, R.id.agefin, "");
        click(screen, R.id.questpreferenceagebt);
        assertEquals(Scrollview.class, next(screen));
        assertEquals("20", read("retrievelist/" + uid + "/agepreferencedebut"));
        assertEquals("99", read("retrievelist/" + uid + "/agepreferencefin"));
        // Restarting the screen shows the saved lower bound, so the screen reads back what it
        // stored.
        screen = start(Questpreferenceage.class);
        assertEquals("20", text(screen.getWindow().getDecorView(), R.id.agedebut));
    }
}
