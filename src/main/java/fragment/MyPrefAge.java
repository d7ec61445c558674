/*
 * Lists posts whose age child falls within the signed-in user's preferred age range. The
 * constructor starts two one-shot reads of the range bounds from the user's retrievelist entry.
 * Each answer may replace a default bound and then calls updateQuery, and getQuery builds the
 * range query from whichever bounds are current at that moment. The constructor needs a signed-in
 * user, because it reads the uid at once.
 */
package fragment;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class MyPrefAge extends PostListFragment {

    private static final String TAG = "myprefage";

    private DatabaseReference mDatabase1;
    private FirebaseAuth auth;
    private String currentUser;

    /**
     * Bounds are kept as text because getQuery passes them to startAt and endAt as strings. They
     * stay "14" and "99" unless a stored, non-blank value replaces them.
     */
    private String childagedebut = "14";
    private String childagefin = "99";


    public MyPrefAge() {
        // Listener is created but never registered.
        new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {

                if (firebaseAuth.getCurrentUser() == null) {
                    Log.e(TAG, " currentuser null");
                }
                Log.e(TAG, " Mycountry currentuser ok");
            }
        };

        // Permet de definir la db
        mDatabase1 = FirebaseDatabase.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser().getUid();

        // Both reads are one-shot and asynchronous. getQuery uses the fields as they are when it
        // is called, which may still be the defaults; each read's answer queries the list again
        // through updateQuery. Later edits in the database are not picked up.
        mDatabase1.child("retrievelist").child(currentUser).child("agepreferencedebut").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing or blank stored bound keeps the current value rather than clearing it,
                // so the range never gets an empty end.
                if (dataSnapshot.exists()) {
                    if (!dataSnapshot.getValue().toString().trim().isEmpty()) {
                        childagedebut = dataSnapshot.getValue().toString().trim();
                    }
                }
                updateQuery();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed read the default bound stays and updateQuery is not called, so no
                // new query is requested.
                Log.w(TAG, "no agedebut saved.", databaseError.toException());
            }
        });
        mDatabase1.child("retrievelist").child(currentUser).child("agepreferencefin").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    if (!dataSnapshot.getValue().toString().trim().isEmpty()) {
                        childagefin = dataSnapshot.getValue().toString().trim();
                    }
                }
                updateQuery();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no flag saved.", databaseError.toException());
            }
        });

    }


    /**
     * Orders posts by their age child and keeps those from childagedebut to childagefin inclusive,
     * which is "14" through "99" with the defaults. It then takes the last 250 in that ordering.
     */
    @Override
    public Query getQuery(DatabaseReference databaseReference) {
        // Tous les post par age
        return databaseReference.child("allpost")
                .orderByChild("age")
                .startAt(childagedebut)
                .endAt(childagefin)
                .limitToLast(250);

    }

}
