/*
 * Lists the last 100 posts whose valeurpremium is the number 1, ordered by that child and then by
 * key.
 */
package fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

public class PremiumFragment extends PostListFragment {

    public PremiumFragment() {}

    @Override
    public Query getQuery(DatabaseReference databaseReference) {
        String myUserId = getUid();
        // Get only premium posts.
        Query beachRef = databaseReference.child("allpost").orderByChild("valeurpremium").equalTo(1.0).limitToLast(100);
        return beachRef;
    }

}
