/*
 * Shows a help dialog, then sends the signed-in user to one of two screens depending on an account
 * value read once from the Firebase Realtime Database path retrievelist/<uid>/quelcompte. The read
 * runs asynchronously while the dialog is up and only updates the quelcompte field, which the
 * button's listener checks when tapped. An auth state listener, added in onStart and removed in
 * onStop, returns the user to MainActivity when signed out, and the back key leads to Question.
 */
package com.renlanor.inc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Useapp1 extends AppCompatActivity {

    private final static String TAG = "Useapp1";
    private Button useapp1;

    // variables Firebase
    private DatabaseReference mDatabase;
    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authListener;

    private String currentUser;

    /**
     * Default used until the database read arrives; if the node is absent, the read fails, or the
     * button is tapped first, the value stays "1".
     */
    private String quelcompte = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.useapp1);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        // Initialize Firebase Auth & Database
        auth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();

        // getCurrentUser returns null when no one is signed in, so this activity must only be
        // opened after sign-in or this line throws.
        currentUser = auth.getCurrentUser().getUid();


        // how to use the app
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(getString(R.string.howuseapp));
        builder1.setIcon(R.drawable.splashscreensmall);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                    }
                });


            // Showing a dialog for an activity that is already finishing can fail because its
            // window is going away, so it is shown only while the activity is live; otherwise the
            // case is just logged.
            if (!isFinishing()) {
                builder1.show();
            }else{

                Log.i(TAG, "version non jour");
            }


        // FIREBASE
        auth.getCurrentUser();
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() == null) {
                    // user auth state is changed -
                    startActivity(new Intent(Useapp1.this, MainActivity.class));
                    finish();
                }
            }
        };


        // get the compte
        mDatabase.child("retrievelist").child(currentUser).child("quelcompte").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override


                    public void onDataChange(final DataSnapshot dataSnapshot) {
                        // Get the value
                        if (dataSnapshot.exists()) {
                            // An integer stored in the database comes back as a Long whose
                            // toString gives "10", so the check below matches both the number 10
                            // and the string "10".
                            quelcompte = dataSnapshot.getValue().toString();
                        }

                    }
                    @Override
                    public void onCancelled(final DatabaseError databaseError) {
                        // Reading the account type failed, log a message
                        Log.w(TAG, "no flag saved.", databaseError.toException());
                    }
                });


        useapp1 = (Button)findViewById(R.id.useapp1);

        useapp1.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {

                // Only the exact string "10" selects Scrollview; every other value, including the
                // default "1", selects NewPostActivity.
                if (quelcompte.equals("10")) {

                    startActivity(new Intent(Useapp1.this, Scrollview.class));
                    finish();
                } else {

                    startActivity(new Intent(Useapp1.this, NewPostActivity.class));
                    finish();
                }

            }});

    }

    @Override
    public void onStart() {
        super.onStart();
        // FirebaseAuth calls a listener once right after it is added with the current state, so a
        // user already signed out when the screen starts is redirected at once.
        auth.addAuthStateListener(authListener);

    }


    @Override
    public void onStop() {
        super.onStop();
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);

        }
    }

    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {


        // Back goes to Question instead of closing, and finish keeps this screen out of the back
        // stack.
        startActivity(new Intent(Useapp1.this, Question.class));
        finish();
    }
}
