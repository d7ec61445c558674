/*
 * Lets a signed-in user give a Snapchat and an Instagram account name, or opt out of either, and
 * saves the choice under retrievelist/<uid> in the Realtime Database. On creation it shows an info
 * dialog, then reads the saved snapchat and instagram values once to prefill the two fields. Two
 * switches set per-account codes in quelcomptesnap and quelcompteinsta. The save button uses these
 * codes to decide what to validate, then sums them into quelcompte to pick what to write, and
 * finally opens Questage and finishes. An auth listener, active between onStart and onStop, sends
 * the user back to MainActivity once signed out.
 */
package com.renlanor.inc;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Questsnapchat extends AppCompatActivity {

    private static final String TAG = "Questsnapchat";

    private ProgressDialog loadingBar;

    private FirebaseAuth auth;
    private Button questsnapchatbt;
    private Button tryidsnapchatbt;
    private Button tryinstagrambt;

    /**
     * Counts back presses on this instance; onBackPressed ignores back until this count passes 20.
     */
    private int backpresssnap = 0;

    private FirebaseAuth.AuthStateListener authListener;
    private DatabaseReference mDatabase;

    private TextInputLayout textInputInstagram, textInputSnapchat;
    private Button retourdialogidsnapbt;
    private Dialog dialogidsnapchat;

    // account choice codes, combined when the button is clicked
    private int quelcompte = 6;
    /**
     * Snapchat's code is 1 while its field is shown and 5 when its switch hides it; Instagram's is
     * 2 when shown and 5 when hidden. The four possible sums 3, 6, 7 and 10 are all distinct, so
     * quelcompte alone tells which accounts were given. The initial 6 of quelcompte is replaced on
     * every save click before it is read.
     */
    private int quelcompteinsta = 2, quelcomptesnap = 1;

    private String currentUser;
    private EditText inputnewSnapchat, inputnewInstagram;
    /**
     * Hold the last values read from the database; they are only used to prefill the inputs.
     */
    private String snapchatnewpost, instagramnewpost;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questsnapchat);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);
        //Get Firebase auth instance
        auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        // Registered in onStart and removed in onStop, so the sign-out redirect only fires while
        // the activity is started.
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                //check if user is signed in
                if (user == null) {
                    //user is signed out
                    startActivity(new Intent(Questsnapchat.this, MainActivity.class));
                    finish();
                }
            }
        };

        mDatabase = FirebaseDatabase.getInstance().getReference();
        // The uid keys both prefill reads, and getUid is called on the current user directly, so a
        // signed-in user is expected when this screen is created.
        currentUser = auth.getCurrentUser().getUid();
        inputnewSnapchat = (EditText) findViewById(R.id.questsnapchat);
        questsnapchatbt = (Button) findViewById(R.id.questsnapchatbt);
        tryidsnapchatbt = (Button) findViewById(R.id.tryidsnapchatbt);
        tryinstagrambt = (Button) findViewById(R.id.tryinstagrambt);
        inputnewInstagram = (EditText) findViewById(R.id.questinstagram);
        textInputInstagram = (TextInputLayout) findViewById(R.id.inputestxinstagram);
        textInputSnapchat = (TextInputLayout) findViewById(R.id.inputestxsnap);
		loadingBar = new ProgressDialog(this);


        // The info dialog opens on every creation, before the prefill results arrive.
        afficheDialogIdSnapchhat();

        /**
         * Snapchat
         */
        mDatabase.child("retrievelist").child(currentUser).child("snapchat").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A single read rather than a live listener, so later database changes do not
                // overwrite what the user is typing. An empty string, which the save branches
                // write for a skipped account, is treated like a missing value and leaves the
                // field blank.
                if (dataSnapshot.exists()) {
                    // use the saved value to fill the field
                    snapchatnewpost = dataSnapshot.getValue().toString().trim();
                    if (snapchatnewpost.isEmpty()) {
                        Log.i(TAG, "no snapchat saved");
                    }else{
                        inputnewSnapchat.setText(snapchatnewpost);
                        Log.i(TAG, "SUCESS SNAPCHAT");
                    }
                }else{
                    Log.i(TAG, "no snapchat saved");
                }

            }

            // On a failed read the field is left untouched and only a warning is logged.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Getting snapchat id failed, log a message
                Log.w(TAG, "no snapchat Id saved.", databaseError.toException());
            }
        });
        /**
         * Instagram
         */
        mDatabase.child("retrievelist").child(currentUser).child("instagram").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // use the saved value to fill the field
                if (dataSnapshot.exists()) {
                    // Same empty-string rule as the Snapchat read, applied to the instagram child.
                    instagramnewpost = dataSnapshot.getValue().toString().trim();
                    if (instagramnewpost.isEmpty()) {
                        Log.i(TAG, "no instagram saved");
                    }else{
                        inputnewInstagram.setText(instagramnewpost);
                        Log.i(TAG, "SUCESS instagram");
                    }
                }else{
                    Log.i(TAG, "no instagram saved");
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Getting instagram id failed, log a message
                Log.w(TAG, "no instagram Id saved.", databaseError.toException());
            }
        });

        questsnapchatbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed before the checks and before saving, so spaces around a
                // name are never stored.
                String snapchat = inputnewSnapchat.getText().toString().trim();
                String instagram = inputnewInstagram.getText().toString().trim();

                // Worked sums: both shown 1+2=3; Snapchat hidden 5+2=7; Instagram hidden 1+5=6;
                // both hidden 5+5=10. The branches below switch on these values.
                quelcompte = quelcompteinsta + quelcomptesnap;
                // Snapchat rules apply only while its field is shown: non-empty, first character a
                // letter, and 3 to 15 characters. For "ab" the first two checks pass and the
                // under-3 check stops the save. Each failure shows a toast and returns before any
                // write.
                if (quelcomptesnap == 1) {

                    if (TextUtils.isEmpty(snapchat)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.enter_identifiant_snapchat), Toast.LENGTH_LONG).show();
                        return;
                    } else
                    if (!Character.isLetter(snapchat.charAt(0))) {
                        Toast.makeText(getApplicationContext(), getString(R.string.Mustbeginwithaletter), Toast.LENGTH_LONG).show();
                        return;
                    } else
                    if (snapchat.length() > 15) {
                        Toast.makeText(getApplicationContext(), getString(R.string.MustBe3_15_characterslong), Toast.LENGTH_LONG).show();
                        return;
                    } else
                    if (snapchat.length() < 3) {
                        Toast.makeText(getApplicationContext(), getString(R.string.MustBe3_15_characterslong), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // While shown, Instagram only has to be non-empty; no length or character rule
                // applies.
                if (quelcompteinsta == 2) {
                    if (TextUtils.isEmpty(instagram)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.enter_instagram), Toast.LENGTH_LONG).show();
                        return;
                    }
                }


                // Code 6 keeps only Snapchat, so instagram is overwritten with an empty string
                // instead of keeping an older value.
                if (quelcompte == 6) {
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("quelcompte").setValue(6);
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("snapchat").setValue(snapchat);
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("instagram").setValue("");
                } else if (quelcompte == 7) {
                    // Code 7 means Snapchat is hidden, so its stored value is cleared and only
                    // Instagram is saved.
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("quelcompte").setValue(7);
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("snapchat").setValue("");
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("instagram").setValue(instagram);
                } else if (quelcompte == 3) {
                    // Code 3 means both accounts were given and both are saved.
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("quelcompte").setValue(3);
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("snapchat").setValue(snapchat);
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("instagram").setValue(instagram);
                } // no snapchat no instagram
                else {
                    // The only sum left is 10, both hidden; both values are cleared and quelcompte
                    // records 10.
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("quelcompte").setValue(10);
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("snapchat").setValue("");
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("instagram").setValue("");
                }

                // Navigation does not wait for the writes to finish; the Realtime Database client
                // queues them locally.
                startActivity(new Intent(Questsnapchat.this, Questage.class));
                finish();

            }
        });

        tryidsnapchatbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the Snapchat add link from the current field text, even when it is empty.
                String snapchat = inputnewSnapchat.getText().toString().trim();
                try {
                    // When no app handles the link, the catch opens a chooser for a link with a
                    // fixed path instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + snapchat)));
                } catch (ActivityNotFoundException e) {

                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + "error")), null));
                }
            }
        });

        tryinstagrambt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String instagram = inputnewInstagram.getText().toString().trim();
                try {
                    // Same pattern for Instagram: the profile link uses the field text, and the
                    // fallback chooser uses a fixed profile path.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + instagram)));
                } catch (ActivityNotFoundException e) {

                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + "sampleprofile")), null));
                }
            }
        });

        final Switch switchId;
        switchId = (Switch) findViewById(R.id.switch1);
        switchId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking hides the Snapchat input and its try button and sets code 5, which
                // skips Snapchat validation and clears its stored value on save; unchecking
                // restores code 1.
                if (isChecked == true) {
                    tryidsnapchatbt.setVisibility(View.GONE);
                    textInputSnapchat.setVisibility(View.GONE);
                    quelcomptesnap = 5;

                } else {
                    tryidsnapchatbt.setVisibility(View.VISIBLE);
                    textInputSnapchat.setVisibility(View.VISIBLE);
                    quelcomptesnap = 1;
                }
            }
        });

        final Switch switch2;
        switch2 = (Switch) findViewById(R.id.switch2);
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking hides the Instagram input and its try button and sets code 5, which
                // skips its validation and clears it on save; unchecking restores code 2.
                if (isChecked == true) {
                    tryinstagrambt.setVisibility(View.GONE);
                    textInputInstagram.setVisibility(View.GONE);
                    quelcompteinsta = 5;

                } else {
                    tryinstagrambt.setVisibility(View.VISIBLE);
                    textInputInstagram.setVisibility(View.VISIBLE);
                    quelcompteinsta = 2;
                }
            }
        });
    }

    /**
     * Builds a title-less dialog with a transparent window background so only the layout's own
     * drawing shows. The back key can cancel it and its return button dismisses it. It is kept in
     * a field so onDestroy can close it.
     */
    private void afficheDialogIdSnapchhat() {
        dialogidsnapchat = new Dialog(Questsnapchat.this);
        dialogidsnapchat.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogidsnapchat.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogidsnapchat.setContentView(R.layout.dialogsnapchatid);
        dialogidsnapchat.setCancelable(true);

        retourdialogidsnapbt = (Button) dialogidsnapchat.findViewById(R.id.retourdialogidsnapchat);
        retourdialogidsnapbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogidsnapchat.dismiss();
            }
        });


        dialogidsnapchat.show();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop so the listener is never registered twice across
        // restarts.
        auth.addAuthStateListener(authListener);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from leaking if the activity is destroyed
        // while the dialog is still showing.
        dialogidsnapchat.dismiss();
    }

    /**
     * Routes through onBackPressed, so a call here counts toward the same 20-press threshold.
     */
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With the pre-increment, presses 1 to 20 do nothing. The 21st starts a fresh instance of
        // this screen, whose counter begins again at 0, and finishes this one. Back never returns
        // to an earlier screen from here.
        if (++backpresssnap > 20) {
            startActivity(new Intent(Questsnapchat.this, Questsnapchat.class));
            finish();
        }

    }
}
