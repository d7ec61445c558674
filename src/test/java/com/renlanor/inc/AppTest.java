/*
 * Base for the Robolectric tests. Before each test it clears the signed-in user, the auth and
 * database listeners and all stored data. Its helpers start a screen, type, click, report the next
 * started screen, the latest toast and a stored value. The helpers that trigger callbacks call
 * idle, which runs the main looper's queued tasks, so results are in place when they return.
 */
package com.renlanor.inc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Shared set-up: an empty database, nobody signed in, and helpers to drive the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected DatabaseReference db;

    @Before
    public void resetServices() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The user, the auth listeners and the database registrations are reached by reflection
        // and emptied, so nothing from an earlier test is signed in or fires during this one.
        field(auth, "currentUser").set(auth, null);
        ((List<?>) field(auth, "listeners").get(auth)).clear();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        ((List<?>) field(database, "registrations").get(database)).clear();
        db = database.getReference();
        // Removing the root value empties the whole database.
        db.removeValue();
    }

    static Field field(Object owner, String name) throws NoSuchFieldException {
        // A Class argument selects its own declared fields, which serves for statics; any other
        // object selects its runtime class. getDeclaredField does not search superclasses.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates an account and signs it in; returns its uid. */
    static String signUp(String email) {
        // Every account made here has the password secret1. The task's result is read only after
        // idle lets it complete.
        Task<AuthResult> task = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        idle();
        return task.getResult().getUser().getUid();
    }

    /** A small PNG on disk, as a picked or downloaded photo. */
    static File picture() throws IOException {
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup takes the activity through create, start, resume and visible, then idle delivers
        // whatever those steps queued.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static Class<?> next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reports a started
        // screen only once. The result is null when nothing was started or the intent names no
        // component, as with a link opened by action.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The value stored at path, as the app's own listeners would read it. */
    Object read(String path) {
        final AtomicReference<Object> value = new AtomicReference<>();
        db.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value.set(dataSnapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        // The result is null both when nothing is stored at the path and when the listener has not
        // been called.
        return value.get();
    }
}
