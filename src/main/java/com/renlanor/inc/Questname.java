/*
 * Lets the signed-in user set a display name stored at retrievelist/<uid>/name, one step in a
 * chain of profile screens. On creation the saved name, if it exists and is not blank, is read
 * once and prefilled into the text field. The button saves the trimmed input and moves on to
 * Questcountry, while back goes to Questage. The auth listener added in onStart and removed in
 * onStop sends the user to MainActivity after sign-out.
 */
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

public class Questname extends AppCompatActivity {

    private DatabaseReference mDatabase;
    private EditText inputnewName;
    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authListener;
    private ProgressDialog loadingBar;
    private String namenewpost;
    private Button questnamebt;
    private String currentUser;
    private static final String TAG = "Questname";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questname);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);
        auth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Requires a signed-in user at creation, because getCurrentUser() is dereferenced without
        // a check.
        currentUser = auth.getCurrentUser().getUid();
        FirebaseUser user = auth.getCurrentUser();
        authListener = new FirebaseAuth.AuthStateListener() {

            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user == null) {
                    startActivity(new Intent(Questname.this, MainActivity.class));
                    finish();
                }
            }
        };

        inputnewName = (EditText) findViewById(R.id.questname);
        questnamebt = (Button) findViewById(R.id.questnamebt);

        loadingBar = new ProgressDialog(this);

        // A one-shot read. A blank or missing name leaves the field empty and only logs.
        mDatabase.child("retrievelist").child(currentUser).child("name").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    namenewpost = dataSnapshot.getValue().toString().trim();
                    if (namenewpost.isEmpty()) {
                        Log.i(TAG, "no NAME saved");
                    } else {
                        inputnewName.setText(namenewpost);
                        Log.i(TAG, "SUCESS NAME");
                    }
                } else {
                    Log.i(TAG, "no NAME saved");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.w(TAG, "no name saved.", error.toException());
            }
        });

        questnamebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the trim, input of only spaces is rejected like an empty field, and "
                // Sam " is stored as "Sam".
                String newNameValue = inputnewName.getText().toString().trim();

                if (newNameValue.equals("")) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.enter_name), Toast.LENGTH_LONG)
                            .show();
                } else {
                    // setValue replaces any previous name. The write is started without waiting
                    // for completion, and the next screen opens at once.
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("name")
                            .setValue(newNameValue);
                    startActivity(new Intent(Questname.this, Questcountry.class));
                    finish();
                }
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Added while the screen is started and removed in onStop. Firebase also calls it right
        // after it is added, so a signed-out user is redirected on start.
        auth.addAuthStateListener(authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
    }

    /**
     * Gives other code the same navigation as the back key.
     */
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back explicitly starts Questage and finishes this screen instead of popping the stack,
        // so an edited but unsaved name is discarded.
        Intent intent = new Intent(this, Questage.class);
        startActivity(intent);
        finish();
    }
}
