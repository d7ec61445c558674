/*
 * Walks the profile questionnaire screen by screen: messaging ids, age, name, country, genre and
 * photo. It also checks the profile screen that shows the result. Each test signs up its own
 * email, optionally seeds fields under retrievelist/<uid>, starts a screen and checks the toast or
 * next screen and what was written back. The uid field is reassigned at the start of every test
 * and names the node all reads check.
 */
package com.renlanor.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The profile questions and the profile screen. */
public class ProfileTest extends AppTest {

    /**
     * Holds the current test's signed-up user id; the database paths read below are built from it.
     */
    private String uid;

    /**
     * Fills the id screen on a fresh activity and saves. A checked switch waives the matching id,
     * as the cases below show. Returns the next screen's simple class name, or the latest toast
     * text when no screen starts, so callers compare one string for both outcomes.
     */
    private String saveIds(String snapchat, String instagram, boolean noSnapchat, boolean noInstagram) {
        Questsnapchat ids = start(Questsnapchat.class);
        ((Switch) ids.findViewById(R.id.switch1)).setChecked(noSnapchat);
        ((Switch) ids.findViewById(R.id.switch2)).setChecked(noInstagram);
        type(ids, R.id.questsnapchat, snapchat);
        type(ids, R.id.questinstagram, instagram);
        click(ids, R.id.questsnapchatbt);
        Class<?> following = next(ids);
        return following == null ? toast() : following.getSimpleName();
    }

    @Test
    public void idsAreCheckedThenStoredByAccountChoice() {
        uid = signUp("ids@mail.com");
        Questsnapchat ids = start(Questsnapchat.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Refusals are checked in this order: an empty first id, a leading digit, fewer than 3
        // characters (ab), more than 15 (16 letters), then an empty second id while its switch is
        // off.
        assertEquals(ids.getString(R.string.enter_identifiant_snapchat), saveIds("", "insta", false, false));
        assertEquals(ids.getString(R.string.Mustbeginwithaletter), saveIds("1abc", "insta", false, false));
        assertEquals(ids.getString(R.string.MustBe3_15_characterslong), saveIds("ab", "insta", false, false));
        assertEquals(ids.getString(R.string.MustBe3_15_characterslong), saveIds("abcdefghijklmnop", "insta", false, false));
        assertEquals(ids.getString(R.string.enter_instagram), saveIds("annlee", "", false, false));

        // quelcompte encodes which ids the user has: only the first id gives 6, only the second
        // gives 7, neither gives 10 and both give 3. A waived id is stored as empty text.
        assertEquals("Questage", saveIds("annlee", "", false, true));
        assertEquals(6L, read("retrievelist/" + uid + "/quelcompte"));
        assertEquals("annlee", read("retrievelist/" + uid + "/snapchat"));
        assertEquals("", read("retrievelist/" + uid + "/instagram"));
        assertEquals("Questage", saveIds("", "ann.ig", true, false));
        assertEquals(7L, read("retrievelist/" + uid + "/quelcompte"));
        assertEquals("", read("retrievelist/" + uid + "/snapchat"));
        assertEquals("Questage", saveIds("", "", true, true));
        assertEquals(10L, read("retrievelist/" + uid + "/quelcompte"));
        assertEquals("Questage", saveIds("annlee", "ann.ig", false, false));
        assertEquals(3L, read("retrievelist/" + uid + "/quelcompte"));

        // A fresh start prefills both fields from the stored values. The two try buttons start a
        // view intent whose data is the URL built from each stored id.
        ids = start(Questsnapchat.class);
        assertEquals("annlee", text(ids.getWindow().getDecorView(), R.id.questsnapchat));
        assertEquals("ann.ig", text(ids.getWindow().getDecorView(), R.id.questinstagram));
        click(ids, R.id.tryidsnapchatbt);
        assertEquals(Uri.parse("https://www.snapchat.com/add/annlee"), shadowOf(ids).getNextStartedActivity().getData());
        click(ids, R.id.tryinstagrambt);
        assertEquals(Uri.parse("https://www.instagram.com/ann.ig"), shadowOf(ids).getNextStartedActivity().getData());
    }

    @Test
    public void ageIsPrefilledCheckedAndStored() {
        uid = signUp("age@mail.com");
        db.child("retrievelist").child(uid).child("age").setValue("30");
        Questage age = start(Questage.class);
        assertEquals("30", text(age.getWindow().getDecorView(), R.id.questage));
        // Each pair holds an input and the name of the expected string resource. The inputs are
        // empty, 100 (too old), and 13 and a non-number (both too young). Names are resolved
        // through getIdentifier, so the table can hold plain strings.
        String[][] refused = {{"", "enter_age"}, {"100", "very_old"}, {"13", "tooyoung"}, {"x", "tooyoung"}};
        for (String[] c : refused) {
            type(age, R.id.questage, c[0]);
            click(age, R.id.questagebt);
            assertEquals(age.getString(age.getResources().getIdentifier(c[1], "string", age.getPackageName())), toast());
            assertNull(next(age));
        }
        // 14 is the lowest accepted age, and it is stored as text.
        type(age, R.id.questage, "14");
        click(age, R.id.questagebt);
        assertEquals(Questname.class, next(age));
        assertEquals("14", read("retrievelist/" + uid + "/age"));
    }

    @Test
    public void nameIsPrefilledCheckedAndStored() {
        uid = signUp("name@mail.com");
        db.child("retrievelist").child(uid).child("name").setValue("Ann");
        Questname name = start(Questname.class);
        assertEquals("Ann", text(name.getWindow().getDecorView(), R.id.questname));
        // Whitespace alone is refused the same way as an empty name: a toast appears and no screen
        // starts.
        type(name, R.id.questname, "  ");
        click(name, R.id.questnamebt);
        assertEquals(name.getString(R.string.enter_name), toast());
        assertNull(next(name));
        type(name, R.id.questname, "Annie");
        click(name, R.id.questnamebt);
        assertEquals(Questcountry.class, next(name));
        assertEquals("Annie", read("retrievelist/" + uid + "/name"));
    }

    @Test
    public void countryTapStoresNameAndFlagShownOnProfile() {
        uid = signUp("country@mail.com");
        Questcountry country = start(Questcountry.class);
        ListView rows = country.findViewById(R.id.lvCountry);
        // The list holds 204 countries. With none tapped, the next button only shows a toast.
        assertEquals(204, rows.getAdapter().getCount());
        click(country, R.id.questcountrybt);
        assertEquals(country.getString(R.string.enter_country), toast());
        assertNull(next(country));

        // Tapping row 1 saves at once, before the next button is pressed. It writes
        // country_selectionne to the shared preferences, plus the country name and the flag id as
        // text, and a dialog shows.
        rows.performItemClick(null, 1, 1);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("France", country.getSharedPreferences("MyPref", 0).getString("country_selectionne", ""));
        assertEquals("France", read("retrievelist/" + uid + "/country"));
        assertEquals(String.valueOf(R.drawable.cx_flag), read("retrievelist/" + uid + "/flag"));
        click(country, R.id.questcountrybt);
        assertEquals(Questgenre.class, next(country));

        Question profile = start(Question.class);
        // The profile screen shows fr_flag even though the stored flag text is cx_flag's id.
        assertEquals(R.drawable.fr_flag, shadowOf(((ImageView) profile.findViewById(R.id.flagcountry)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void genreTapStoresValue() {
        uid = signUp("genre@mail.com");
        Questgenre genre = start(Questgenre.class);
        click(genre, R.id.questgenrebt);
        assertEquals(genre.getString(R.string.selectfilleorgarcon), toast());
        assertNull(next(genre));
        ListView rows = genre.findViewById(R.id.lvGenre);
        rows.performItemClick(null, 0, 0);
        idle();
        // Row 0 stores 2 and row 1 stores 1, both as text, and a later tap overwrites the earlier
        // one.
        assertEquals("2", read("retrievelist/" + uid + "/genre"));
        rows.performItemClick(null, 1, 1);
        idle();
        assertEquals("1", read("retrievelist/" + uid + "/genre"));
        click(genre, R.id.questgenrebt);
        assertEquals(Questphoto.class, next(genre));
    }

    @Test
    public void pickedPhotoIsStoredAndShownOnProfile() throws Exception {
        uid = signUp("photo@mail.com");
        File picture = picture();
        Questphoto photo = start(Questphoto.class);
        click(photo, R.id.questphotopick);
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file comes back as the result of the content-pick intent, the way a system
        // picker would return it.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        assertEquals(Question.class, next(photo));
        String address = (String) read("retrievelist/" + uid + "/photo");
        // photo and photosmall both hold the same file address, ending in
        // profile_images/<uid>.jpg.
        assertTrue(address, address.startsWith("file:") && address.endsWith("profile_images/" + uid + ".jpg"));
        assertEquals(address, read("retrievelist/" + uid + "/photosmall"));

        Question profile = start(Question.class);
        ImageView shown = profile.findViewById(R.id.imageViewinternetquestion);
        // The loop polls up to 100 times, 50 ms apart (about 5 s), running idle() each time, until
        // a bitmap drawable is shown.
        for (int i = 0; i < 100 && !(shown.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);

        // Saving without picking keeps the stored address and still opens the profile screen.
        photo = start(Questphoto.class);
        click(photo, R.id.questphotobt);
        assertEquals(address, read("retrievelist/" + uid + "/photo"));
        assertEquals(Question.class, next(photo));
    }

    @Test
    public void screensStartOnceAndAClosedProfileNoLongerFollowsThePhoto() throws Exception {
        uid = signUp("once@mail.com");
        // Collects every activity that reaches onActivityStarted, so the test can check that no
        // screen is started twice.
        final List<Activity> started = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity activity) { started.add(activity); }
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });
        Questname name = start(Questname.class);
        ActivityController<Question> profile = Robolectric.buildActivity(Question.class).setup();
        idle();
        // Only the two screens built here were started, each once and in this order.
        assertEquals(List.of(name, profile.get()), started);

        profile.pause().stop().destroy();
        // After the profile is destroyed, AsyncTasks are set to run inline so any image load
        // finishes within idle(). The photo change must still leave the placeholder profile
        // drawable.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        db.child("retrievelist").child(uid).child("photo").setValue(Uri.fromFile(picture()).toString());
        idle();
        assertEquals(R.drawable.profile, shadowOf(((ImageView) profile.get().findViewById(R.id.imageViewinternetquestion)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void profileShowsStoredFieldsAndRoutesByPost() {
        uid = signUp("profile@mail.com");
        db.child("retrievelist").child(uid).child("snapchat").setValue("annlee");
        db.child("retrievelist").child(uid).child("country").setValue("France");
        db.child("retrievelist").child(uid).child("age").setValue("25");
        db.child("retrievelist").child(uid).child("name").setValue("Ann");
        db.child("retrievelist").child(uid).child("genre").setValue("2");
        Question profile = start(Question.class);
        android.view.View root = profile.getWindow().getDecorView();
        assertEquals(profile.getString(R.string.MYidsnapchat) + "annlee", text(root, R.id.old_snapchat));
        assertEquals(profile.getString(R.string.MYcountry) + "France", text(root, R.id.oldCountry));
        assertEquals("My age: 25", text(root, R.id.oldAge));
        assertEquals(profile.getString(R.string.MYname) + "Ann", text(root, R.id.oldName));
        // Genre text 2 maps to the fille string and the girls2 image. With no photo stored, the
        // placeholder profile drawable is shown.
        assertEquals(profile.getString(R.string.mygenre) + profile.getString(R.string.fille), text(root, R.id.oldGenre));
        assertEquals(R.mipmap.girls2, shadowOf(((ImageView) profile.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.profile, shadowOf(((ImageView) profile.findViewById(R.id.imageViewinternetquestion)).getDrawable()).getCreatedFromResId());
        click(profile, R.id.dirscrollview);
        assertEquals(Useapp1.class, next(profile));

        // Once a post key is stored, the list button opens the list instead of the how-to screen.
        // The settings button reopens the id questions.
        db.child("retrievelist").child(uid).child("key").setValue("-posted");
        profile = start(Question.class);
        click(profile, R.id.dirscrollview);
        assertEquals(Scrollview.class, next(profile));
        profile = start(Question.class);
        click(profile, R.id.dirparametre);
        assertEquals(Questsnapchat.class, next(profile));
    }
}
