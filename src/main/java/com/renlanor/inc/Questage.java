package com.renlanor.inc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

@SuppressWarnings("ALL")
public class Questage extends AppCompatActivity {
    private static final String TAG = "Questage";
    private EditText inputnewAge;
    private Button questagebt;
    private String agenewpost;
    private ProgressDialog loadingBar;
    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authListener;
    private DatabaseReference mDatabase;
    private String currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questage);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);
        auth = FirebaseAuth.getInstance(); //get the current user details
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Expects a signed-in user when the screen opens. The UID is read once here and used only
        // for the prefill read.
        currentUser = auth.getCurrentUser().getUid(); ////get the current user ID

        //CHECK IS USER IS LOOG IN OR NOT
        // Check if user is signed in (non-null)
        FirebaseUser currentUser = auth.getCurrentUser(); //get current user

        //CHECK IF AUTH STATE HAS BEEN CHANGED
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() == null) {
                    //IF FIREBASE AUTH HAS BEEN LOGGED OUT, THEN GO TO MAINACTIVITY
                    startActivity(new Intent(Questage.this, MainActivity.class));
                    finish();
                }
            }
        };

        //fetch the age field from layout
        inputnewAge = (EditText) findViewById(R.id.questage);

        questagebt = (Button) findViewById(R.id.questagebt);

        // LOADING BAR
        loadingBar = new ProgressDialog(this);

        //RETRIEVE AGE POST
        retrieveagepost();

        //GO TO QUEST NAME WHEN CLICK ON NEXT BUTTON
        questagebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String age = inputnewAge.getText().toString().trim();

                // Any non-numeric text, such as "1a" or "-", becomes 0 here and so falls into the
                // too-young branch below instead of getting its own message.
                int agecheck;
                try {
                    agecheck = Integer.parseInt(age);
                } catch (NumberFormatException ex) {
                    agecheck = 0;
                }


                // Checks run in this order: empty, more than two characters, then 13 or under.
                // Only 14 to 99 pass. "-5" has two characters, parses to -5 and is refused as too
                // young.
                if (age.equals("")) {//VALIDATE AGE
                    Toast.makeText(getApplicationContext(), getString(R.string.enter_age), Toast.LENGTH_LONG).show();

                } else if (age.length() > 2) { //VALIDATE AGE
                    //IF AGE IS NOT IN RANGE OF 0 AND 99 //make a toast
                    Toast.makeText(getApplicationContext(), getString(R.string.very_old), Toast.LENGTH_LONG).show();

                } else if (agecheck <= 13) {//VALIDATE TOO YOUNG AGE
                    Toast.makeText(getApplicationContext(), getString(R.string.tooyoung), Toast.LENGTH_LONG).show();



                } else {
                    //SAVE AGE WITHOUT TOAST, BECAUSE WHEN YOU CLICK ON NEXT, YOU GO TO NEXT PAGE
                    //SAVE AGE NEW POST INTO FIREBASE DATABASE
                    //IN RETRIEVE LIST, CURRENTUSER, AGE (AGEPOST DATABASE REFERENCE)
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("age").setValue(age);
                    startActivity(new Intent(Questage.this, Questname.class));
                    finish();
                }


            }
        });

    }
    //RETRIEVE AGE POST
    private void retrieveagepost() {
        // One-shot read that only prefills the field. Later changes in the database do not update
        // it.
        mDatabase.child("retrievelist").child(currentUser).child("age").addListenerForSingleValueEvent(new ValueEventListener() { //(myReference)
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    //GET AGE POST FROM DATABASE
                    agenewpost = dataSnapshot.getValue().toString().trim();
                    if (agenewpost.isEmpty()) {
                        Log.i(TAG, "no AGE saved");
                    } else {
                        //START TEXTVIEW AGE POST WITH AGE POST FROM DATABASE
                        inputnewAge.setText(agenewpost);
                        Log.i(TAG, "SUCCES AGE");
                    }

                } else {
                    Log.i(TAG, "no AGE saved"); //no age saved
                }
            }


            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.w(TAG, "no age saved.", databaseError.toException());

            }
        });

    }
    @Override
    public void onStart() {
        super.onStart();
        auth.addAuthStateListener(authListener); //Check current user
    }
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so the sign-out redirect is active only while the screen is visible.
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }

    }
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous step, Questsnapchat, and finishes this one.
        Intent intent = new Intent(this, Questsnapchat.class);
        startActivity(intent);
        finish();
    }
}
