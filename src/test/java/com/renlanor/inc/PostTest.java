/*
 * Seeds a signed-up user's profile in the database, then checks the how-to screen's routing and
 * the new-post screen: its prefilled profile lines, its input checks and what a submitted post
 * writes. The profile helper is static and takes the test instance for its database handle. It
 * must run before any screen that reads the profile is started.
 */
package com.renlanor.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The how-to screen and a new post. */
public class PostTest extends AppTest {

    /**
     * Signs up the email and writes a fixed profile under retrievelist/<uid> with the given
     * quelcompte account code. It also sets the username under users/auth and returns the new uid.
     * Genre is stored as the text 2, and the flag as the decimal text of a drawable id.
     */
    static String profile(AppTest test, String email, long quelcompte) {
        String uid = signUp(email);
        Map<String, Object> fields = new java.util.HashMap<>();
        fields.put("snapchat", "annlee");
        fields.put("instagram", "");
        fields.put("quelcompte", quelcompte);
        fields.put("age", "25");
        fields.put("name", "Ann");
        fields.put("country", "France");
        fields.put("flag", String.valueOf(R.drawable.cx_flag));
        fields.put("genre", "2");
        fields.put("photo", "");
        // updateChildren merges these keys into the existing node rather than replacing it, so
        // values written there at sign-up under the same uid stay.
        test.db.child("retrievelist").child(uid).updateChildren(fields);
        test.db.child("users").child("auth").child(uid).child("emailusername").child("username").setValue("ann");
        return uid;
    }

    @Test
    public void howToContinuesByAccount() {
        String uid = profile(this, "howto@mail.com", 6);
        Useapp1 howto = start(Useapp1.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(howto, R.id.useapp1);
        assertEquals(NewPostActivity.class, next(howto));

        // Changing only quelcompte from 6 to 10 moves the how-to screen's target from the post
        // form to the list, so the routing depends on this field.
        db.child("retrievelist").child(uid).child("quelcompte").setValue(10);
        howto = start(Useapp1.class);
        click(howto, R.id.useapp1);
        assertEquals(Scrollview.class, next(howto));
    }

    /**
     * Fills and submits the form on a fresh activity. A negative emojiRow skips the emoji list;
     * otherwise that row is clicked and idle() runs so the choice settles before typing.
     */
    private NewPostActivity post(String title, String body, int emojiRow) {
        NewPostActivity post = start(NewPostActivity.class);
        if (emojiRow >= 0) {
            ((ListView) post.findViewById(R.id.lvemoji)).performItemClick(null, emojiRow, emojiRow);
            idle();
        }
        type(post, R.id.fieldTitle, title);
        type(post, R.id.fieldBody, body);
        click(post, R.id.fabSubmitPost);
        return post;
    }

    @Test
    public void newPostIsWrittenFromProfileAndReplacesTheOldOne() {
        String uid = profile(this, "post@mail.com", 6);
        NewPostActivity post = start(NewPostActivity.class);
        android.view.View root = post.getWindow().getDecorView();
        assertEquals(post.getString(R.string.myage) + "25", text(root, R.id.postAge1));
        assertEquals(post.getString(R.string.mycountry) + "France", text(root, R.id.postCountry1));
        assertEquals(post.getString(R.string.mygenre) + post.getString(R.string.fille), text(root, R.id.postGenre1));
        assertEquals(post.getString(R.string.yourfirstpost),
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Each invalid attempt leaves the screen open and writes nothing under allpost. An empty
        // title and an empty body each get their own toast.
        post = post("", "body", -1);
        assertEquals(post.getString(R.string.enter_Title), toast());
        post = post("Hello", "", -1);
        assertEquals(post.getString(R.string.enter_Text), toast());
        assertNull(next(post));
        assertNull(read("allpost"));

        // Emoji row 3 is stored as imageperso1 = 4, one above the row index. The genre text 2
        // becomes the number 2, and starCount starts at 1.
        post = post("Hello", "Add me", 3);
        assertEquals(Scrollview.class, next(post));
        Map<?, ?> posts = (Map<?, ?>) read("allpost");
        assertEquals(1, posts.size());
        // The profile node records the key of the user's current post, and the test looks that
        // post up in allpost through it.
        String firstKey = (String) read("retrievelist/" + uid + "/key");
        Map<?, ?> written = (Map<?, ?>) posts.get(firstKey);
        assertEquals("Hello", written.get("title"));
        assertEquals("ann", written.get("author"));
        assertEquals("Ann", written.get("name"));
        assertEquals("25", written.get("age"));
        assertEquals(2L, written.get("valeurGenre"));
        assertEquals(4L, written.get("imageperso1"));
        assertEquals(String.valueOf(R.drawable.cx_flag), written.get("flagcountry"));
        assertEquals(1L, written.get("starCount"));

        // A second post leaves allpost at one entry, under a new key that sorts after the first
        // one. It also raises the profile's starCount from 1 to 2.
        post = post("Again", "Add me again", -1);
        assertEquals(Scrollview.class, next(post));
        posts = (Map<?, ?>) read("allpost");
        String secondKey = (String) read("retrievelist/" + uid + "/key");
        assertEquals(1, posts.size());
        assertTrue(secondKey.compareTo(firstKey) > 0);
        assertEquals("Again", ((Map<?, ?>) posts.get(secondKey)).get("title"));
        assertEquals(2L, read("retrievelist/" + uid + "/starCount"));
    }
}
