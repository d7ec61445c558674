/*
 * Shows and saves the start and end ages that the age tab filters by. onCreate prefills both
 * fields with one-time reads of the stored values. The button writes each field back and returns
 * to the feed through onBackPressed. prefill and save use the same defaults, so an absent node and
 * an emptied field end up as the same text.
 */
package com.renlanor.inc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Sets the start and end age of the age tab (agepreferencedebut and agepreferencefin, stored as
 * text; 14 and 99 when left empty), then returns to Scrollview.
 */
public class Questpreferenceage extends BaseActivity {

    private DatabaseReference mDatabase;
    private String currentUser;
    private EditText agedebut, agefin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questpreferenceage);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        mDatabase = FirebaseDatabase.getInstance().getReference();
        currentUser = FirebaseAuth.getInstance().getCurrentUser().getUid();
        agedebut = (EditText) findViewById(R.id.agedebut);
        agefin = (EditText) findViewById(R.id.agefin);
        prefill("agepreferencedebut", agedebut, "14");
        prefill("agepreferencefin", agefin, "99");

        findViewById(R.id.questpreferenceagebt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save("agepreferencedebut", agedebut, "14");
                save("agepreferencefin", agefin, "99");
                // Neither write is awaited before leaving for the feed.
                onBackPressed();
            }
        });
    }

    private void prefill(String child, final EditText field, final String unset) {
        mDatabase.child("retrievelist").child(currentUser).child(child).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Any stored value is shown through toString, so a number written elsewhere shows
                // as its digits; a missing node shows the default.
                field.setText(dataSnapshot.exists() ? dataSnapshot.getValue().toString().trim() : unset);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private void save(String child, EditText field, String unset) {
        String age = field.getText().toString().trim();
        // The trimmed text is written as it is, not parsed. An empty field stores the default, and
        // any other text is saved unchanged.
        mDatabase.child("retrievelist").child(currentUser).child(child).setValue(age.isEmpty() ? unset : age);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Scrollview.class));
        finish();
    }
}
