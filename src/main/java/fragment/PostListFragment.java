/*
 * Shows a scrolling list of posts from a Firebase Realtime Database query that subclasses supply,
 * and lets the user open a full-screen profile dialog for a post or jump straight to the post's
 * Snapchat or Instagram page. onCreateView loads an interstitial ad and reads, once each, the
 * user's purchase flag, two administrator values and the user's own Snapchat id into fields that
 * later click handlers read. onActivityCreated then builds the adapter, and each row click
 * re-reads its post under allpost by key. Most profile actions end in demarrePub, which counts
 * clicks down in shared preferences and, when the count runs out for a non-buyer, offers an ad or
 * the purchase screen.
 */
package fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.renlanor.inc.Achat;
import com.renlanor.inc.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.io.InputStream;
import java.net.URL;

import talrodex.Post;

import viewholder.PostViewHolder;

/**
 * Subclasses only supply getQuery. The list, both click paths, the ad and the click counter all
 * live here and share the fields below.
 */
public abstract class PostListFragment extends Fragment {


    /**
     * Tag used for every log line from this fragment and its listeners.
     */
    private static final String TAG = "PostListFragment";

    /**
     * Rebuilt on every profile click, so it always refers to the most recently opened profile
     * dialog.
     */
    private Dialog dialogseeprofile;
    /**
     * Limit dialog built by demarrePub when the click counter runs out for a user who has not
     * bought.
     */
    private Dialog dialognopub;

    private Button  addsnapchatdialog;
    private Button retourdialog;
    private Button retournopubdialog;
    private Button buyappbt;
    private TextView titledialog;
    private TextView bodydialog;
    private TextView agedialog;
    private TextView authordialog;
    private TextView countrydialog;
    /**
     * The five dialog strings are filled by the profile listener, which puts a placeholder such as
     * "Noage" in place of any null field of the post.
     */
    private String agedialog1;
    private String titledialog1;
    private String countrydialog1;
    private String bodydialog1;
    private String authordialog1;
    /**
     * Key of the last clicked row. Both click handlers copy it into a final local at once, because
     * the next click overwrites this field.
     */
    private String postKey1;
    /**
     * Shared by both click paths and overwritten on each click. Every removeEventListener call
     * acts on whichever reference was set last.
     */
    private DatabaseReference mPostReference;
    /**
     * Listener for the profile dialog path. It is registered for a single value event.
     */
    private ValueEventListener postListener;
    /**
     * Listener for the direct link path. It is registered as a persistent listener, so the
     * branches that handle it remove it again.
     */
    private ValueEventListener postListener1;
    private Button copyidsnapchat;
    private ImageView imageprofildialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FirebaseRecyclerAdapter<Post, PostViewHolder> mAdapter;
    private LinearLayoutManager mManager;
    private DatabaseReference mDatabase;
    private DatabaseReference mDatabase1;
    private RecyclerView mRecycler;
    /**
     * Username appended to the Snapchat add-profile address. The profile dialog falls back to
     * "Noname", the direct path to an empty string.
     */
    private String snapchatlien;
    /**
     * Username appended to the Instagram profile address. The profile dialog falls back to "error"
     * when the post has none.
     */
    private String instagramlien;
    private Button effaccepost;
    private ProgressBar progressBar1;
    /**
     * Compared with the user's uid to decide whether the delete button is shown. It stays "non"
     * until the read under administrateur/code arrives.
     */
    private String codeadministrateur="non";



    /**
     * Uid of the signed-in user, read once in onCreateView and used as a key under achat and
     * retrievelist.
     */
    private String currentUser;
    /**
     * This user's own Snapchat id from retrievelist, trimmed. It is compared with
     * codeadministrateur1, and it stays "non" until the read arrives or when no value exists.
     */
    private String snapchatcurrentuser="non";
    /**
     * Second value from administrateur/code1. Both administrator values must match before the
     * delete button appears.
     */
    private String codeadministrateur1="non";
    private FirebaseAuth auth;
    private Button goinstagram;
    /**
     * Account type code copied from the last loaded post. The profile and direct link paths branch
     * on 0, 3, 6, 7 and 10, and any other value is handled like 0. It starts at 6 before any post
     * is read.
     */
    private int quelcompteaffiche = 6;

    /**
     * Shared preferences file that holds the nbClick counter between runs.
     */
    public static final String PREFS_NAME = "MyPref";
    /**
     * Purchase flag that demarrePub compares with "oui" and "non". Until the read under achat
     * arrives it stays "non", so early clicks count as a non-buyer.
     */
    private String achat1="non";

    /**
     * Counter value last read from preferences. The stored value is the real state, and this field
     * is refreshed on every demarrePub call.
     */
    private int nbClick = 10;
    /**
     * nbClick minus one, the value demarrePub stores back or tests against zero.
     */
    private int nbClick1 = 10;


    /**
     * One ad object for the whole fragment. onAdClosed and onResume request a new ad once the
     * current one has been shown or has not loaded.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_all_posts, container, false);

       // The swipe layout must be found before configureSwipeRefreshLayout runs, because that
       // method sets its listener straight away.
       mSwipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
       configureSwipeRefreshLayout();


        mDatabase = FirebaseDatabase.getInstance().getReference();
        mDatabase1 = FirebaseDatabase.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        // Assumes a signed-in user. With no current user getCurrentUser returns null and this call
        // throws before the view is returned.
        currentUser = auth.getCurrentUser().getUid();



        mRecycler = (RecyclerView) rootView.findViewById(R.id.messagesList);
        // Tells the RecyclerView that changes to the adapter's content never change the list's own
        // size, so it can skip relayout of the parent.
        mRecycler.setHasFixedSize(true);

        // Shown in onActivityCreated once the adapter starts listening. It is hidden by the first
        // onBindViewHolder call, so it stays visible while the query has no rows.
        progressBar1 = (ProgressBar) rootView.findViewById(R.id.progressBarPostListFragment);


        //PUB

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        // Show the interstitial as soon as it is loaded
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Code to be executed when an ad finishes loading.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }


        });


        // achat or not ?

        mDatabase1.child("achat").child(currentUser).child("achat").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(dataSnapshot.exists()) {

                            // achat yes
                            achat1=dataSnapshot.getValue().toString();

                        }
                        else{
                            //achat no
                            achat1="non";
                        }


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On failure achat1 keeps its current value, which is "non" unless an
                        // earlier read set it.
                        Log.w(TAG, "no flag saved.",
                                databaseError.toException());
                    }

                });



        //code administrator intialisation
        mDatabase1.child("administrateur").child("code").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(dataSnapshot.exists()) {

                            codeadministrateur=dataSnapshot.getValue().toString();

                        }
                        else{
                            codeadministrateur="non";
                        }


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.w(TAG, "error code administrateur.",
                                databaseError.toException());
                    }

                });
        // Second administrator value. The profile dialog compares it with the user's own Snapchat
        // id.
        mDatabase1.child("administrateur").child("code1").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(dataSnapshot.exists()) {

                            codeadministrateur1=dataSnapshot.getValue().toString();

                        }
                        else{
                            codeadministrateur1="non";
                        }


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.w(TAG, "error code1 administrateur.",
                                databaseError.toException());
                    }

                });

        // The trim means surrounding spaces in the stored id do not break the exact equals check
        // against codeadministrateur1.
        mDatabase.child("retrievelist").child(currentUser).child("snapchat").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(dataSnapshot.exists()) {

                        snapchatcurrentuser=dataSnapshot.getValue().toString().trim();

                          }
                        else{

                            snapchatcurrentuser="non";
                        }


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.w(TAG, "no snapchat Id saved.",
                                databaseError.toException());
                    }

                });





        return rootView;
    }

    // on crée une méthode qui va être exécutée lorsque le SwipeToRefresh sera Swipé
    private void configureSwipeRefreshLayout() {
        //Configuration du SwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Called for every swipe. It simply restarts listening on the existing adapter.
                updateUi();
            }
        });
    }

    /**
     * Stops the spinner at once instead of waiting for data, then calls startListening again.
     * Before onActivityCreated has built the adapter it only clears the spinner.
     */
    public void updateUi(){

        mSwipeRefreshLayout.setRefreshing(false);
        if (mAdapter != null) {
            mAdapter.startListening();
        }


    }

    /**
     * Runs after onCreateView, so mRecycler and mInterstitialAd already exist here. The adapter is
     * created here rather than in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set up Layout Manager, reverse layout
        mManager = new LinearLayoutManager(getActivity());
        // Reverse layout with stack-from-end draws the query's last child at the top and opens the
        // list scrolled to it.
        mManager.setReverseLayout(true);
        mManager.setStackFromEnd(true);
        mRecycler.setLayoutManager(mManager);

        // setAdListener replaces the listener set in onCreateView. From here on, loaded ads are
        // only logged, and they are shown only from the limit dialog.
        mInterstitialAd.setAdListener(new AdListener() {
            {
                Log.i(TAG, "pub non chargee");
            }

            @Override


            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i(TAG, "pub chargée");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.w(TAG, "onAdFailedToLoad:" + errorCode);


            }

            // Requesting a new ad as soon as one closes means the limit dialog can show an ad
            // again the next time the counter runs out.
            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                requestNewInterstitial();
            }
        });


        // Set up FirebaseRecyclerAdapter with the Query
        Query postsQuery = getQuery(mDatabase);

        FirebaseRecyclerOptions<Post> options =
                new FirebaseRecyclerOptions.Builder<Post>()
                        .setQuery(postsQuery, Post.class)
                        .build();

        // Each row gets two click handlers. Both re-read the post from allpost by the row's key
        // instead of using the bound model, so they act on the current stored values.
        mAdapter = new FirebaseRecyclerAdapter<Post, PostViewHolder>(options) {
            @Override
            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return new PostViewHolder(inflater.inflate(R.layout.item_post, parent, false));
            }

            @Override
            protected void onBindViewHolder(final PostViewHolder holder, int position, final Post model) {
                // Hidden on every bind, and the first bind is what removes the loading indicator.
                progressBar1.setVisibility(View.GONE);
                // The row's own database reference. Its key names the child under allpost that
                // both click handlers read.
                final DatabaseReference postRef = getRef(position);

                postRef.getKey();


                // Launch post detail view for profile seeprofil

                holder.seeprofile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                postKey1 = postRef.getKey();



                                // Final copy captured by the inner listener and the delete
                                // handler. They keep this row's key even if another click changes
                                // postKey1.
                                final String postKey2 = postKey1;



                                mPostReference = FirebaseDatabase.getInstance().getReference()
                                        .child("allpost")
                                        .child(postKey2);
                                // A new listener object per click, stored in the shared field so
                                // the dialog buttons can pass it to removeEventListener.
                                postListener = new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                        // Get Post object and use the values to update the UI
                                        Post post = dataSnapshot.getValue(Post.class);

                                        // Each text field falls back to a placeholder when null.
                                        // For example, a post with no age shows "Noage" in the
                                        // dialog.
                                        if (post.snapchat == null) {
                                            snapchatlien = "Noname";
                                        }

                                        else { snapchatlien = post.snapchat;}

                                        if (post.instagram == null) {
                                            instagramlien = "error";
                                        }

                                        else { instagramlien = post.instagram;}


                                        if (post.age == null) {
                                            agedialog1 = "Noage";
                                        }

                                        else { agedialog1 = post.age;}


                                        if (post.title == null) {
                                            titledialog1 = "Notitle";
                                        }

                                        else { titledialog1 = post.title;}


                                        if (post.body == null) {
                                            bodydialog1 = "Nobody";
                                        }

                                        else { bodydialog1 = post.body;}



                                        if (post.country == null) {
                                            countrydialog1 = "Nocountry";
                                        }

                                        else { countrydialog1 = post.country;}


                                        if (post.name == null) {
                                            authordialog1 = "Noauthor";
                                        }

                                        else { authordialog1 = post.name;}

                                        // Copied into the shared field, so the direct link path
                                        // also sees the last value read here until it reads its
                                        // own.
                                        quelcompteaffiche = post.quelcompte;




                                        // A new fullscreen dialog per click, and all view fields
                                        // below are re-bound to this instance.
                                        dialogseeprofile = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                        dialogseeprofile.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialogseeprofile.setContentView(R.layout.dialog);
                                        dialogseeprofile.setTitle("");
                                        dialogseeprofile.setCancelable(true);

                                        // set the custom dialog components - text, image and button
                                        addsnapchatdialog = (Button) dialogseeprofile.findViewById(R.id.addsnapchatdialog);
                                        retourdialog = (Button) dialogseeprofile.findViewById(R.id.retourdialog);
                                        copyidsnapchat = (Button) dialogseeprofile.findViewById(R.id.copyidsnapchat);
                                        imageprofildialog=(ImageView)dialogseeprofile.findViewById(R.id.imageprofildialog);
                                        titledialog=(TextView)dialogseeprofile.findViewById(R.id.titledialog);
                                        bodydialog=(TextView)dialogseeprofile.findViewById(R.id.bodydialog);
                                        countrydialog=(TextView)dialogseeprofile.findViewById(R.id.countrydialog);
                                        agedialog=(TextView)dialogseeprofile.findViewById(R.id.agedialog);
                                        authordialog=(TextView)dialogseeprofile.findViewById(R.id.authordialog);

                                        goinstagram = (Button) dialogseeprofile.findViewById(R.id.addinstagramdialog);

                                        // Button visibility by account type. 0 shows the two
                                        // Snapchat buttons and hides Instagram. 6 hides only
                                        // Instagram. 7 hides the two Snapchat buttons. 10 hides
                                        // all three. 3 shows all three. Any other value is treated
                                        // like 0.
                                        if(quelcompteaffiche==0){
                                            goinstagram.setVisibility(View.GONE);
                                            addsnapchatdialog.setVisibility(View.VISIBLE);
                                            copyidsnapchat.setVisibility(View.VISIBLE);
                                        }
                                        else{
                                            // Only Instagram is hidden, and the Snapchat buttons
                                            // keep the visibility the layout gives them.
                                            if(quelcompteaffiche==6){
                                                goinstagram.setVisibility(View.GONE);
                                            }
                                            else{
                                                // The two Snapchat buttons are hidden, and Instagram
                                                // keeps its layout visibility.
                                                if(quelcompteaffiche==7){
                                                    addsnapchatdialog.setVisibility(View.GONE);
                                                    copyidsnapchat.setVisibility(View.GONE);
                                                }
                                                else{
                                                    if(quelcompteaffiche==10){
                                                        addsnapchatdialog.setVisibility(View.GONE);
                                                        copyidsnapchat.setVisibility(View.GONE);
                                                        goinstagram.setVisibility(View.GONE);
                                                    }
                                                    else{
                                                        if(quelcompteaffiche==3){
                                                            addsnapchatdialog.setVisibility(View.VISIBLE);
                                                            copyidsnapchat.setVisibility(View.VISIBLE);
                                                            goinstagram.setVisibility(View.VISIBLE);
                                                        }
                                                        else{
                                                            // Fallback for any unlisted code, the same as case
                                                            // 0.
                                                            goinstagram.setVisibility(View.GONE);
                                                            addsnapchatdialog.setVisibility(View.VISIBLE);
                                                            copyidsnapchat.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }

                                            }
                                        }


                                        titledialog.setText(titledialog1);
                                        bodydialog.setText(bodydialog1);
                                        agedialog.setText(agedialog1);
                                        countrydialog.setText(countrydialog1);
                                        authordialog.setText(authordialog1);




                                        effaccepost= (Button) dialogseeprofile.findViewById(R.id.effacepost);

                                        // Both values must match: the uid against code and the
                                        // user's own Snapchat id against code1. Nothing here sets
                                        // the button to hidden, so when they differ it keeps the
                                        // visibility set in the dialog layout.
                                        if(currentUser.equals(codeadministrateur)&&snapchatcurrentuser.equals(codeadministrateur1)) {
                                            effaccepost.setVisibility(View.VISIBLE);
                                        }

                                        // A null or empty photo shows the default profile
                                        // drawable. Any other value is treated as an address and
                                        // downloaded in the background.
                                        if(post.photo==null){
                                            imageprofildialog.setImageResource(R.drawable.profile);
                                        }
                                       else{
                                           if(post.photo.equals("")) {
                                               imageprofildialog.setImageResource(R.drawable.profile);
                                           }
                                           else{
                                              // The view is looked up again rather than taking
                                              // imageprofildialog, but both refer to the same view
                                              // in this dialog.
                                              new DownloadImageTask((ImageView)dialogseeprofile.findViewById(R.id.imageprofildialog))
                                                       .execute(post.photo);

                                              }
                                        }




                                        addsnapchatdialog.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Turned off at once so that a second quick tap
                                                // cannot start the profile page twice.
                                                addsnapchatdialog.setClickable(false);

                                                try {

                                                    // Opens the profile address for the stored username.
                                                    // When no app can handle the intent, a chooser is
                                                    // opened with the error profile address instead.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/"+snapchatlien)));
                                                }
                                                catch(ActivityNotFoundException e) {
                                                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/error")), null));
                                                }

                                                // Dismisses first, then detaches the listener and
                                                // counts the click through demarrePub. The other
                                                // dialog buttons and the cancel handler follow the
                                                // same order.
                                                dialogseeprofile.dismiss();
                                                mPostReference.removeEventListener(postListener);

                                               Log.i(TAG, "vers 2eme activite");

                                                demarrePub();


                                            }
                                        });

                                        goinstagram.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Disabled on the first tap, like the Snapchat
                                                // button, so only one launch happens per dialog.
                                                goinstagram.setClickable(false);
                                                try {
                                                    // Uses instagramlien, which is "error" when the post
                                                    // had no Instagram name.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/"+instagramlien)));
                                                } catch (ActivityNotFoundException e) {
                                                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/error")), null));

                                                }
                                                dialogseeprofile.dismiss();
                                                mPostReference.removeEventListener(postListener);

                                                Log.i(TAG, "vers 2eme activite");

                                                demarrePub();


                                            }
                                        });



                                        retourdialog.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Dismissing still counts as a click, because
                                                // demarrePub runs here too.
                                                retourdialog.setClickable(false);
                                                dialogseeprofile.dismiss();
                                                mPostReference.removeEventListener(postListener);

                                                demarrePub();
                                            }
                                        });


                                        copyidsnapchat.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Copies the Snapchat username as plain text and
                                                // shows a toast.
                                                setClipboard(getContext(), snapchatlien);
                                                dialogseeprofile.dismiss();
                                                mPostReference.removeEventListener(postListener);
                                                demarrePub();
                                            }
                                        });

                                        // Deletes the whole post node under allpost by the key
                                        // captured at click time. This path does not call
                                        // demarrePub, so it does not count toward the limit.
                                        effaccepost.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                dialogseeprofile.dismiss();
                                                mPostReference.removeEventListener(postListener);
                                                FirebaseDatabase.getInstance().getReference()
                                                        .child("allpost").child(postKey2).removeValue();

                                            }
                                        });







                                        // Back or an outside tap goes through here, so cancelling
                                        // also detaches the listener and counts a click.
                                        dialogseeprofile.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialogInterface) {
                                                dialogInterface.dismiss();
                                                mPostReference.removeEventListener(postListener);
                                                demarrePub();

                                            }
                                        });
                                        // Skips showing when the fragment is being removed,
                                        // because the read can finish after the user has left.
                                        if (!isRemoving()) {
                                            dialogseeprofile.show();
                                        }
                                        else{
                                            Log.i(TAG, "dialog seeprofiles activite close");
                                        }

                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {
                                        // Getting Post failed, log a message
                                        Log.w(TAG, "loadPost:onCancelled", databaseError.toException());


                                    }

                                };

                                // A single value event fires once, so the later
                                // removeEventListener calls do not change the result.
                                mPostReference.addListenerForSingleValueEvent(postListener);
                            }
                        });



                // Open the profile link directly
                holder.liendirect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        postKey1 = postRef.getKey();

                        // Final copy for the listener below, for the same reason as in the profile
                        // path.
                        final String postKey2 = postKey1;

                        mPostReference = FirebaseDatabase.getInstance().getReference()
                                .child("allpost")
                                .child(postKey2);

                        postListener1 = new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {

                                // Get Post object and use the values to update the UI
                                Post post = dataSnapshot.getValue(Post.class);


                                // The branches below mirror the dialog rules. 0, 3, 6 and any
                                // unlisted code open Snapchat, 7 opens Instagram, and 10 only
                                // shows a toast.
                                quelcompteaffiche = post.quelcompte;
                                // With no Snapchat id the username is blanked and a toast is shown
                                // instead of opening anything. Both outcomes then detach the
                                // listener and count a click.
                                if (quelcompteaffiche == 0) {

                                            if (post.snapchat == null) {

                                                try {

                                                    snapchatlien = "";
                                                    Toast.makeText(getActivity(), "Error id snapchat, Id Snapchat is null", Toast.LENGTH_SHORT).show();


                                                } catch (ActivityNotFoundException e) {
                                                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + snapchatlien)), null));
                                                }
                                                Log.i(TAG, "affiche alerte error snapchat ");

                                                mPostReference.removeEventListener(postListener1);
                                                demarrePub();

                                            } else {
                                                try {
                                                    snapchatlien = post.snapchat;
                                                    // Opens the add-profile address for the stored
                                                    // username. If no app handles it, the error toast is
                                                    // shown instead.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + snapchatlien)));

                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getActivity(), "Error id snapchat, Id Snapchat is null", Toast.LENGTH_SHORT).show();
                                                }
                                                Log.i(TAG, "affiche alerte error snapchat ");

                                                mPostReference.removeEventListener(postListener1);
                                                demarrePub();

                                            }

                                        }

                                else {
                                    // Account type 6 behaves exactly like 0 on this path.
                                    if (quelcompteaffiche == 6) {
                                        if (post.snapchat == null) {

                                            try {

                                                snapchatlien = "";
                                                Toast.makeText(getActivity(), "Error id snapchat, Id Snapchat is null", Toast.LENGTH_SHORT).show();


                                            } catch (ActivityNotFoundException e) {
                                                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + snapchatlien)), null));
                                            }
                                            Log.i(TAG, "affiche alerte error snapchat ");
                                            mPostReference.removeEventListener(postListener1);
                                            demarrePub();

                                        } else {
                                            try {
                                                snapchatlien = post.snapchat;
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + snapchatlien)));

                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getActivity(), "Error id snapchat, Id Snapchat is null", Toast.LENGTH_SHORT).show();
                                            }
                                            Log.i(TAG, "affiche alerte error snapchat ");
                                            mPostReference.removeEventListener(postListener1);
                                            demarrePub();
                                        }

                                    } else {
                                        // Instagram only. The username is taken as stored, with no
                                        // null fallback on this path.
                                        if (quelcompteaffiche == 7) {
                                            instagramlien = post.instagram;

                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + instagramlien)));
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/error")), null));

                                            }
                                            mPostReference.removeEventListener(postListener1);
                                            demarrePub();

                                        } else {
                                            // No account to open. The listener is detached, but
                                            // demarrePub is not called, so this tap does not
                                            // count.
                                            if (quelcompteaffiche == 10) {

                                                Toast.makeText(getActivity(), "No Id Snapchat, No Id instagram", Toast.LENGTH_SHORT).show();


                                                mPostReference.removeEventListener(postListener1);

                                            } else {
                                                // Type 3 shows both networks in the dialog, but this
                                                // direct path opens only Snapchat.
                                                if (quelcompteaffiche == 3) {

                                                    if (post.snapchat == null) {

                                                        try {

                                                            snapchatlien = "";
                                                            Toast.makeText(getActivity(), "Error id snapchat, Id Snapchat is null", Toast.LENGTH_SHORT).show();


                                                        } catch (ActivityNotFoundException e) {
                                                            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + snapchatlien)), null));
                                                        }
                                                        Log.i(TAG, "affiche alerte error snapchat ");
                                                        mPostReference.removeEventListener(postListener1);
                                                        demarrePub();

                                                    } else {
                                                        try {
                                                            snapchatlien = post.snapchat;
                                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + snapchatlien)));

                                                        } catch (ActivityNotFoundException e) {
                                                            Toast.makeText(getActivity(), "Error id snapchat, Id Snapchat is null", Toast.LENGTH_SHORT).show();
                                                        }
                                                        Log.i(TAG, "affiche alerte error snapchat ");
                                                        mPostReference.removeEventListener(postListener1);
                                                        demarrePub();

                                                    }

                                                } else {
                                                    // Any unlisted code, handled like 0.
                                                    if (post.snapchat == null) {

                                                        try {

                                                            snapchatlien = "";
                                                            Toast.makeText(getActivity(), "Error id snapchat, Id Snapchat is null", Toast.LENGTH_SHORT).show();


                                                        } catch (ActivityNotFoundException e) {
                                                            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + snapchatlien)), null));
                                                        }
                                                        Log.i(TAG, "affiche alerte error snapchat ");
                                                        mPostReference.removeEventListener(postListener1);
                                                        demarrePub();

                                                    } else {
                                                        try {
                                                            snapchatlien = post.snapchat;
                                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/" + snapchatlien)));

                                                        } catch (ActivityNotFoundException e) {
                                                            Toast.makeText(getActivity(), "Error id snapchat, Id Snapchat is null", Toast.LENGTH_SHORT).show();
                                                        }
                                                        Log.i(TAG, "affiche alerte error snapchat ");
                                                        mPostReference.removeEventListener(postListener1);
                                                        demarrePub();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // Getting Post failed, log a message
                                Log.w(TAG, "loadPost:onCancelled", databaseError.toException());
                                }

                        };

                        // A persistent listener, unlike the profile path. The branches above
                        // remove it after the first callback so that later changes to the post do
                        // not relaunch a page.
                        mPostReference.addValueEventListener
                                (postListener1);
                    }


                });

                // Fills the row's views from the model that the adapter delivered.
                holder.bindToPost(model);




            }


        };
        mRecycler.setAdapter(mAdapter);


        // Always true here, since the adapter was just assigned. The progress bar is shown until
        // the first row is bound.
        if (mAdapter != null) {
            mAdapter.startListening();
            progressBar1.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Fresh request on the shared ad object. It is used after an ad closes and on resume when none
     * is loaded.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public void onResume() {
        super.onResume();
        // On test si la PUB est chargée et si elle ne l'est pas alors on en demande une autre
        if (!mInterstitialAd.isLoaded()) requestNewInterstitial();
    }

    /**
     * Paired with onStop, so the adapter only receives database updates while the fragment is
     * started. Before onActivityCreated has run, the adapter is null and nothing happens.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mAdapter != null) {
            mAdapter.startListening();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.stopListening();
        }
    }

    /** Points the list at getQuery again, once a preference that it reads has arrived. */
    protected void updateQuery() {
        if (mAdapter != null) {
            mAdapter.updateOptions(new FirebaseRecyclerOptions.Builder<Post>()
                    .setQuery(getQuery(mDatabase), Post.class)
                    .build());
        }
    }


    /**
     * Subclasses return the posts to list, built from the root reference. It is called when the
     * adapter is created and again by updateQuery.
     */
    public abstract Query getQuery(DatabaseReference databaseReference);

    /**
     * Reads the uid fresh on each call instead of using the cached currentUser field, so it also
     * needs a signed-in user.
     */
    public String getUid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /**
     * Turns a detached fragment into an immediate RuntimeException instead of a null result.
     */
    protected FragmentActivity getActivityNonNull() {
        if (super.getActivity() != null) {
            return super.getActivity();
        } else {
            throw new RuntimeException("null returned from getActivity()");
        }
    }

    /**
     * Each profile action costs one click. The stored count defaults to 10, so a fresh install
     * stores 9, 8 and so on down to 1. The tenth call reads 1, gets 0 and reaches the limit. A
     * buyer is then silently reset to 10, while a non-buyer sees the limit dialog.
     */
    public void demarrePub(){

        // Mode 0 is private mode, so the counter file belongs to this app alone.
        SharedPreferences settings = getActivity().getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();

        //restore the last limit

        nbClick=settings.getInt("nbClick", 10);
        Log.i(TAG, "Nombre de clic = " + nbClick);
        // The decrement always happens, but the limit branches do not store it. Only the final
        // branch writes nbClick1 back.
        nbClick1=nbClick-1;


        // Buyer at the limit: the counter restarts at 10 with no dialog.
        if (nbClick1<=0 && achat1.equals("oui")){


            editor.putInt("nbClick",10);
            editor.apply();

        }
        else if(nbClick1<=0 && achat1.equals("non")){



            // The limit is reached: offer to buy the app or watch an ad
            dialognopub = new Dialog(requireActivity());
            dialognopub.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialognopub.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialognopub.setContentView(R.layout.dialogbuymyappnopub);
            dialognopub.setTitle("");
            // Not cancelable, so the user has to pick one of the two buttons.
            dialognopub.setCancelable(false);

            retournopubdialog = (Button) dialognopub.findViewById(R.id.retournopubdialog);

            retournopubdialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // If an ad is ready it is shown and the user earns 5 more clicks. If not, the
                    // count is set to 1, so the next profile action reaches the limit again.
                    if(mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                        editor.putInt("nbClick",5);
                        editor.apply();

                    }
                    else {

                        editor.putInt("nbClick",1);
                        editor.apply();

                    }

                    dialognopub.dismiss();

                }
            });


            // Buying opens the Achat activity and finishes the current one.
            buyappbt = (Button) dialognopub.findViewById(R.id.buyappbt);

            buyappbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), Achat.class));
                    getActivity().finish();

                }
            });

            // Shows the dialog only while the fragment is not being removed.
            if (!isRemoving()) {
                dialognopub.show();
            }
            else{
                Log.i(TAG, "dialog seeprofiles activite close");
            }


        }
        else{

            // Neither limit branch applied, so the decremented count is stored. This also covers
            // any achat1 value other than "oui" or "non", which stores zero or below.
            editor.putInt("nbClick",nbClick1);
            editor.apply();
        }

    }
    /**
     * Puts the text on the clipboard as a plain text clip, then confirms with a toast.
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(getContext(), getString(R.string.idsnapchatcopied), Toast.LENGTH_LONG).show();
    }

    /**
     * Loads one bitmap off the main thread and places it into the given view. The default drawable
     * is used whenever loading fails.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            // Only the first argument is used. The profile path passes a single photo address.
            String urldisplay = urls[0];
            Bitmap imageprofildilog = null;
            // try-with-resources closes the stream whether or not decoding succeeds.
            try (InputStream in = new URL(urldisplay).openStream()) {
                imageprofildilog = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Any failure, including a bad address or a network error, is logged and leaves
                // the result null. String.valueOf keeps a null message from breaking the log call.
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return imageprofildilog;
        }

        /**
         * Runs on the main thread. A null result means the download or decoding failed, so the
         * default profile image is shown.
         */
        protected void onPostExecute(Bitmap result) {
            if (result == null) {
                bmImage.setImageResource(R.drawable.profile);
            } else {
                bmImage.setImageBitmap(result);
            }
        }
    }



}
