/*
 * Lists posts from one country: the preferred country if the user saved one, otherwise the user's
 * own flag. The constructor launches two one-shot reads from the user's retrievelist entry. The
 * flag read fills countryenregistre, and the countrypreference read fills countrypreference and
 * sets comptepreferenceenregistre when that value is non-blank. Each successful answer calls
 * updateQuery, and getQuery picks its filter from the fields as they stand, so the two answers may
 * arrive in either order.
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

public class MyPrefCountry extends PostListFragment {

    private static final String TAG = "Mycountrypref";


    private DatabaseReference mDatabase1;
    private FirebaseAuth auth;
    private String currentUser;


    private String countryenregistre = "";
    private String countrypreference = "";
    /**
     * True only once a non-blank countrypreference has been read. It alone decides which of the
     * two strings getQuery filters on.
     */
    private boolean comptepreferenceenregistre = false;


    public MyPrefCountry() {
        // Listener is created but never registered.
        new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {

                if (firebaseAuth.getCurrentUser() == null) {
                    Log.e(TAG, " currentuser null");
                }
                Log.e(TAG, " Mycountrypref currentuser ok");
            }
        };

        // Permet de definir la db
        mDatabase1 = FirebaseDatabase.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser().getUid();



        // One-shot, asynchronous read. getQuery may run before it completes and then sees the
        // initial values; updateQuery then points the list at the value read.
        mDatabase1.child("retrievelist").child(currentUser).child("flag").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing flag and a blank flag both leave countryenregistre empty, so the
                // fallback query then matches only posts whose flagcountry equals the empty
                // string.
                if (dataSnapshot.exists()) {
                    countryenregistre = dataSnapshot.getValue().toString().trim();
                    if(countryenregistre.isEmpty()) {
                        countryenregistre = "";
                    } else {
                        countryenregistre = dataSnapshot.getValue().toString().trim();
                    }

                } else {
                    countryenregistre = "";
                }
                updateQuery();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read changes no field and triggers no new query.
                Log.w(TAG, "no flag saved.", databaseError.toException());

            }
        });

        mDatabase1.child("retrievelist").child(currentUser).child("countrypreference").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // countrypreference is assigned even when it is blank, but the flag is then
                    // false, so a blank value is never used in a query.
                    countrypreference = dataSnapshot.getValue().toString().trim();
                    if(countrypreference.isEmpty()) {
                        comptepreferenceenregistre = false;
                    } else {
                        comptepreferenceenregistre = true;
                        countrypreference = dataSnapshot.getValue().toString().trim();
                    }

                } else {
                    // A missing preference leaves countrypreference as it was and clears the flag,
                    // which sends getQuery to the flag fallback.
                    comptepreferenceenregistre = false;
                }
                updateQuery();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no country preference saved.", databaseError.toException());

            }
        });


    }


    /**
     * Example: a preference "X" that has been read gives equality on flagcountry "X"; with no
     * preference but a flag "Y", the filter is "Y". All matches share one flagcountry value and so
     * sort by key, which means limitToLast(250) keeps the 250 highest keys.
     */
    @Override
    public Query getQuery(DatabaseReference databaseReference) {
        // post d'un pays
        if (comptepreferenceenregistre) {
            return databaseReference.child("allpost")
                    .orderByChild("flagcountry")
                    .equalTo(countrypreference)
                    .limitToLast(250);
        } else {
            // Fallback to the user's own flag. Until that read arrives, countryenregistre still
            // holds its initial value, and the list is queried again when it does.
            return databaseReference.child("allpost")
                    .orderByChild("flagcountry")
                    .equalTo(countryenregistre)
                    .limitToLast(250);
        }

    }

}
