/*
 * Writes feed posts straight into the database, then checks several things: what each feed tab
 * lists, what Scrollview's tabs and buttons show and start, how a row is drawn, and what a row's
 * profile dialog and direct-link button do. post writes one Post under a new pushed key in
 * allpost. listed runs a tab's own query once and returns the post names in order. firstRow lays
 * out the recent list so its first holder can be clicked. The nbClick counter in the MyPref
 * preferences is checked after clicks that spend it.
 */
package com.renlanor.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import fragment.MyPrefAge;
import fragment.MyPrefCountry;
import fragment.MyPrefEmoji;
import fragment.MyPrefGenre;
import fragment.MyTopPostsFragment;
import fragment.PostListFragment;
import fragment.PremiumFragment;
import fragment.RecentPostsFragment;
import talrodex.Post;
import viewholder.PostViewHolder;

/** The feed's tabs, its rows and a row's profile dialog and direct link. */
public class FeedTest extends AppTest {

    /**
     * flagRow goes through ListEtat to become the stored flag. The display name, the snapchat id
     * (name + snap) and the instagram id (name + insta) all derive from name, which the dialog and
     * link tests rely on.
     */
    private String post(String uid, String name, String age, int genre, int premium, int emoji, int flagRow, int quelcompte) {
        String flag = new ListEtat().conversionprefetrenregistre(String.valueOf(flagRow));
        Post post = new Post(uid, name, "Title " + name, "Body " + name, age, "Country", "", "g", genre, name + "snap",
                "1700000000", flag, name, premium, emoji, 3, "", name + "insta", quelcompte);
        // push gives each call a new, later key, so posts keep their insertion order under
        // allpost.
        String key = db.child("allpost").push().getKey();
        db.child("allpost").child(key).setValue(post.toMap());
        return key;
    }

    private List<String> listed(PostListFragment tab) {
        final List<String> names = new ArrayList<>();
        // Uses the same query the tab would bind to its list, without creating its view.
        tab.getQuery(db).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    names.add(child.getValue(Post.class).name);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return names;
    }

    @Test
    public void eachTabListsThePostsItsQueryMatches() {
        String me = signUp("feed@mail.com");
        post("other", "Bea", "19", 1, 1, 4, 1, 6);
        post("other2", "Cid", "40", 2, 0, 7, 2, 7);
        post(me, "Ann", "25", 2, 0, 4, 2, 6);
        post("other3", "Dan", "5", 1, 0, 4, 1, 6);
        db.child("retrievelist").child(me).child("genrepreference").setValue(2);
        db.child("retrievelist").child(me).child("countrypreference").setValue(String.valueOf(R.drawable.cx_flag));
        db.child("retrievelist").child(me).child("emojipreference").setValue(4);
        db.child("retrievelist").child(me).child("agepreferencedebut").setValue("20");
        db.child("retrievelist").child(me).child("agepreferencefin").setValue("45");

        // Recent lists all four posts in the order written. Only Bea has premium 1, so the premium
        // tab lists only her. The top-posts tab lists only Ann, the one post by the signed-in
        // user.
        assertEquals(List.of("Bea", "Cid", "Ann", "Dan"), listed(new RecentPostsFragment()));
        assertEquals(List.of("Bea"), listed(new PremiumFragment()));
        assertEquals(List.of("Ann"), listed(new MyTopPostsFragment()));
        PostListFragment genre = new MyPrefGenre(), country = new MyPrefCountry(), emoji = new MyPrefEmoji(), age = new MyPrefAge();
        // Lets work queued by creating the preference tabs finish before their queries are taken.
        idle();
        // Genre 2 matches Cid and Ann, as does flag row 2 against the stored country. Emoji 4
        // matches Bea, Ann and Dan. Of the ages, only 25 and 40 lie between 20 and 45, and they
        // come out in that order.
        assertEquals(List.of("Cid", "Ann"), listed(genre));
        assertEquals(List.of("Cid", "Ann"), listed(country));
        assertEquals(List.of("Bea", "Ann", "Dan"), listed(emoji));
        assertEquals(List.of("Ann", "Cid"), listed(age));
    }

    private static int count(PostListFragment tab) {
        return ((RecyclerView) tab.getView().findViewById(R.id.messagesList)).getAdapter().getItemCount();
    }

    @Test
    public void preferenceTabsFollowLateReadsAndListOnlyWhileStarted() {
        // Only a start age of 30 is stored, so of 19 and 40 only Cid's post is expected on the age
        // tab.
        String me = PostTest.profile(this, "late@mail.com", 6);
        db.child("retrievelist").child(me).child("agepreferencedebut").setValue("30");
        post("other", "Bea", "19", 1, 0, 4, 1, 6);
        post("other2", "Cid", "40", 2, 0, 7, 2, 6);
        ActivityController<Scrollview> feed = Robolectric.buildActivity(Scrollview.class).setup();
        PostListFragment country = new MyPrefCountry(), age = new MyPrefAge();
        // Both tabs are attached straight to the activity's content view with commitNow, so their
        // views exist as soon as this returns.
        feed.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, country).add(android.R.id.content, age).commitNow();
        idle();
        assertEquals(1, count(country));
        assertEquals(1, count(age));
        // Once the feed is stopped, the country tab's adapter is expected to hold no rows, and
        // starting again refills it.
        feed.pause().stop();
        assertEquals(0, count(country));
        feed.start();
        idle();
        assertEquals(1, count(country));
    }

    @Test
    public void blankStoredChoicesLeaveTheTabsAsTheyAre() {
        String me = PostTest.profile(this, "blank@mail.com", 6);
        // Every stored choice the tab labels read is set to the empty string, and tabs 2 to 4 are
        // expected to show the textnull label.
        for (String node : new String[] {"genre", "genrepreference", "flag", "countrypreference", "emojipreference"}) {
            db.child("retrievelist").child(me).child(node).setValue("");
        }
        Scrollview feed = start(Scrollview.class);
        TabLayout tabs = feed.findViewById(R.id.tabs);
        for (int tab = 2; tab <= 4; tab++) {
            assertEquals(feed.getString(R.string.textnull), tabs.getTabAt(tab).getText().toString());
        }
    }

    @Test
    public void feedTabsFollowPreferencesAndButtonsLead() {
        String me = PostTest.profile(this, "tabs@mail.com", 6);
        db.child("retrievelist").child(me).child("genrepreference").setValue(1);
        db.child("retrievelist").child(me).child("agepreferencedebut").setValue("20");
        db.child("retrievelist").child(me).child("agepreferencefin").setValue("30");
        post("other", "Bea", "19", 1, 1, 4, 1, 6);
        Scrollview feed = start(Scrollview.class);
        TabLayout tabs = feed.findViewById(R.id.tabs), bottom = feed.findViewById(R.id.tabscritere);
        // Genre preference 1 gives ListGenre's v_b_boy, whose third character b is the tab text.
        // The age tab joins start and end as 20/30.
        assertEquals(7, tabs.getTabCount());
        assertEquals("b", tabs.getTabAt(2).getText().toString());
        assertEquals("fr", tabs.getTabAt(3).getText().toString());
        assertEquals("20/30", tabs.getTabAt(5).getText().toString());
        assertEquals("10", bottom.getTabAt(0).getText().toString());

        RecyclerView list = feed.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.messagesList);
        assertEquals(1, list.getAdapter().getItemCount());

        // The earn button is expected to raise the stored count to 30, and the counter tab with
        // it.
        click(feed, R.id.btearnpubclik);
        assertEquals(30, feed.getSharedPreferences("MyPref", 0).getInt("nbClick", 0));
        assertEquals("30", bottom.getTabAt(0).getText().toString());

        // Selecting the fifth bottom tab opens the age preference screen. Each later button is
        // tried on a freshly started feed.
        bottom.getTabAt(4).select();
        assertEquals(Questpreferenceage.class, next(feed));
        feed = start(Scrollview.class);
        click(feed, R.id.fabNewPost);
        assertEquals(NewPostActivity.class, next(feed));
        feed = start(Scrollview.class);
        click(feed, R.id.fabNewPost2);
        ShadowDialog.getLatestDialog().findViewById(R.id.verspremiumdialog).performClick();
        assertEquals(Abonnement.class, next(feed));
        feed = start(Scrollview.class);
        click(feed, R.id.fabNewPost1);
        ShadowDialog.getLatestDialog().findViewById(R.id.verstrymyappdialog).performClick();
        // The try-my-app button is checked only by the market scheme of its link.
        assertEquals("market", shadowOf(feed).getNextStartedActivity().getData().getScheme());

        // With quelcompte 10 on the user's own profile, the new-post button is expected to be
        // hidden and a dialog shown on opening.
        db.child("retrievelist").child(me).child("quelcompte").setValue(10);
        feed = start(Scrollview.class);
        assertEquals(View.GONE, feed.findViewById(R.id.fabNewPost).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowShowsThePost() throws Exception {
        MainActivity context = start(MainActivity.class);
        FrameLayout parent = new FrameLayout(context);
        PostViewHolder row = new PostViewHolder(LayoutInflater.from(context).inflate(R.layout.item_post, parent, false));
        // The post has genre 2, premium 1, emoji 4, star count 45, quelcompte 7 and an empty
        // photosmall. The assertions below pin the drawable each value picks, for example emoji 4
        // giving EMOJIS[3], zlangue.
        Post post = new Post("u", "ann", "T", "B", "25", "France", "", "g", 2, "annlee", "1700000000",
                new ListEtat().conversionprefetrenregistre("2"), "Ann", 1, 4, 45, "", "", 7);
        row.bindToPost(post);
        assertEquals("Ann", row.authorView.getText().toString());
        assertEquals("25", row.ageView.getText().toString());
        assertEquals("France", row.countryView.getText().toString());
        assertEquals(R.drawable.fr_flag, drawable(row.flagcountryView));
        assertEquals(R.drawable.starcount_41, drawable(row.starView));
        assertEquals(R.mipmap.girls2, drawable(row.postAuthorGenre));
        assertEquals(R.drawable.premiumsmall, drawable(row.itempostpremium));
        assertEquals(R.drawable.zlangue, drawable(row.imageperso1));
        assertEquals(R.drawable.goinstagram, drawable(row.liendirect));
        assertEquals(R.drawable.premiumsnull, drawable(row.imageprofil));
        // The post's timestamp text is read as seconds and shown as day and short month, compared
        // with the platform formatter at the same instant in milliseconds.
        assertEquals(android.text.format.DateFormat.format("d-MMM", 1700000000000L).toString(), row.timestamp1.getText().toString());

        // Makes AsyncTask work run on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        post.photosmall = Uri.fromFile(picture()).toString();
        row.bindToPost(post);
        post.photosmall = "";
        post.valeurpremium = 0;
        // The row is rebound with no photo and no premium before idle. The assertions then check
        // that the earlier picture does not end up on the rebound row and that the premium
        // background is removed.
        row.bindToPost(post);
        idle();
        assertEquals(R.drawable.premiumsnull, drawable(row.imageprofil));
        assertNull(row.fondfrelativelayout.getBackground());
    }

    private static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private PostViewHolder firstRow(Scrollview feed) {
        Fragment recent = feed.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = recent.getView().findViewById(R.id.messagesList);
        // An unmeasured list has no laid-out rows. A fixed 480 by 4000 size gives it room to
        // create and bind the holder at position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return (PostViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void profileDialogOpensAccountAndCountsClicksDown() {
        String me = PostTest.profile(this, "dialog@mail.com", 6);
        String key = post("other", "Bea", "19", 1, 0, 4, 1, 6);
        Scrollview feed = start(Scrollview.class);
        firstRow(feed).seeprofile.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Title Bea", text(dialog.getWindow().getDecorView(), R.id.titledialog));
        assertEquals("19", text(dialog.getWindow().getDecorView(), R.id.agedialog));
        // Bea's post has quelcompte 6, and her dialog is expected to hide the instagram button and
        // offer snapchat. The delete button stays hidden while no administrateur entry exists.
        assertEquals(View.GONE, dialog.findViewById(R.id.addinstagramdialog).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.effacepost).getVisibility());
        dialog.findViewById(R.id.addsnapchatdialog).performClick();
        assertEquals(Uri.parse("https://www.snapchat.com/add/Beasnap"), shadowOf(feed).getNextStartedActivity().getData());
        // After the dialog and the snapchat link, the stored count is expected at 9.
        assertEquals(9, feed.getSharedPreferences("MyPref", 0).getInt("nbClick", 0));

        // With administrateur/code set to this user's uid and code1 to annlee, the delete button
        // is shown and removes the post from allpost.
        db.child("administrateur").child("code").setValue(me);
        db.child("administrateur").child("code1").setValue("annlee");
        feed = start(Scrollview.class);
        firstRow(feed).seeprofile.performClick();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.effacepost).getVisibility());
        dialog.findViewById(R.id.effacepost).performClick();
        idle();
        assertNull(read("allpost/" + key));
    }

    @Test
    public void lastClickWithoutPurchaseOffersPurchase() {
        PostTest.profile(this, "limit@mail.com", 6);
        post("other", "Bea", "19", 1, 0, 4, 1, 6);
        Scrollview feed = start(Scrollview.class);
        // Starting the count at 1 makes this profile view the last one, so closing the dialog
        // leads to the purchase offer.
        feed.getSharedPreferences("MyPref", 0).edit().putInt("nbClick", 1).commit();
        firstRow(feed).seeprofile.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.retourdialog).performClick();
        idle();
        Button buy = ShadowDialog.getLatestDialog().findViewById(R.id.buyappbt);
        buy.performClick();
        assertEquals(Achat.class, next(feed));
    }

    @Test
    public void directLinkOpensAccountOrSaysThereIsNone() {
        PostTest.profile(this, "link@mail.com", 6);
        post("other", "Bea", "19", 1, 0, 4, 1, 7);
        Scrollview feed = start(Scrollview.class);
        firstRow(feed).liendirect.performClick();
        idle();
        // quelcompte 7 makes the direct link open the instagram page built from Bea's instagram
        // id, and it spends one click.
        assertEquals(Uri.parse("https://www.instagram.com/Beainsta"), shadowOf(feed).getNextStartedActivity().getData());
        assertEquals(9, feed.getSharedPreferences("MyPref", 0).getInt("nbClick", 0));

        resetFeed();
        // quelcompte 10 gives a post with no linked account: only a toast, and no screen started.
        post("other", "Cid", "19", 1, 0, 4, 1, 10);
        feed = start(Scrollview.class);
        firstRow(feed).liendirect.performClick();
        idle();
        assertEquals("No Id Snapchat, No Id instagram", toast());
        assertNull(shadowOf(feed).getNextStartedActivity());
    }

    private void resetFeed() {
        // Clears only the posts, so the signed-in user and profile stay for the second half of the
        // test.
        db.child("allpost").removeValue();
    }
}
