/*
 * Builds the app's main feed screen: two tab strips, a pager of seven feed and preference
 * fragments, and floating buttons for posting, premium purchase and a store link. onCreate starts
 * one-time reads of the signed-in user's account type, age range, genre, country, emoji and
 * purchase flag from the Realtime Database, and each callback updates the labels and icons of
 * matching tabs in both strips. A rewarded ad is loaded up front; watching it adds 20 to a click
 * counter kept in SharedPreferences, and a preference listener mirrors that counter onto the first
 * bottom tab. The purchase flag decides whether the earn button shows. An auth listener attached
 * between onStart and onStop sends the user back to MainActivity once no user is signed in.
 */
package com.renlanor.inc;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fragment.MyPrefAge;
import fragment.MyPrefCountry;
import fragment.MyPrefEmoji;
import fragment.MyPrefGenre;
import fragment.MyTopPostsFragment;
import fragment.PremiumFragment;
import fragment.RecentPostsFragment;

/**
 * Activity that holds the feed pager and the user's search preferences; it depends on a signed-in
 * Firebase user from the start of onCreate.
 */
public class Scrollview  extends BaseActivity   {

    private static final String TAG = "Scrollview";

    private Button retourdialogscrollview;

    private Button verspremiumdialog;
    private Button retourdialogcantpost;
    private Button versachatmdialog;
    private Button verstrymyappdialog;
    private Button retourdialogtrymyapp;
    private Dialog dialogscrollwiewachatpremium;
    private Dialog dialogcantpost;
    private Dialog dialogtrymyapp;

    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authListener;
    /**
     * Uid of the signed-in user, read once in onCreate and used as the key under "retrievelist"
     * and "achat" for every database read.
     */
    private String currentUser;

    private FloatingActionButton fabversnewpost;

    private Button btearnpubclik;

    private TextView scroll1numberpub;

    /**
     * Counts back presses for the life of this instance; onBackPressed relaunches the screen once
     * it passes 20.
     */
    private int backpress1=0;

    private DatabaseReference mDatabase;

    private DatabaseReference mDatabase1;

    private ViewPager mViewPager;
    private FragmentPagerAdapter mPagerAdapter;


    SharedPreferences pref;


    private SharedPreferences.OnSharedPreferenceChangeListener listnersharepreference;

    /**
     * Name of the SharedPreferences file that holds the "nbClick" counter, shared through the
     * application context.
     */
    public static final String PREFS_NAME = "MyPref";

    /**
     * Amount handed to addpointclickpub when the first bottom tab is labelled; it is 0 there, so
     * that call stores and shows the current count without changing it.
     */
    private int pointpub=0;
    /**
     * Set by the reward callback and read then cleared when the ad closes, so the toast reports
     * whether this viewing paid out.
     */
    private boolean rewardEarned = false;

    private String nbrcliclstring;

    private RewardedAd rewardedAd;

    /**
     * Default lower age bound shown as "14/99" until the database gives a non-blank
     * "agepreferencedebut".
     */
    private String affichageagedebut = "14";
    private String affichageagefin = "99";

    /**
     * Raw "genre" text from the database, or "" when it is missing or blank.
     */
    private String genreenregistre="";

    /**
     * Raw "flag" text from the database, or "" when it is missing or blank.
     */
    private String countryenregistre="";

    /**
     * Account type read from "quelcompte"; the value "10" hides the new-post button and shows the
     * cannot-post dialog.
     */
    private String quelcompte="1";

    private DatabaseReference mDatabaseachat;
    private ValueEventListener listenachat;
    /**
     * Purchase flag, held only as "oui" or "non"; the ad-load callbacks read it to decide whether
     * the earn button is shown, so it stays "non" until the purchase read arrives.
     */
    String achat1="non";





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scrollview);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);


        //Get Firebase auth instance
        auth = FirebaseAuth.getInstance();

        mDatabase = FirebaseDatabase.getInstance().getReference().child("users").child("auth");
        mDatabase1 = FirebaseDatabase.getInstance().getReference();
        mDatabaseachat = FirebaseDatabase.getInstance().getReference();

        // getUid is called on the result of getCurrentUser directly, so this screen must only be
        // started while a user is signed in.
        currentUser = auth.getCurrentUser().getUid();


        //visibilite du btearnpubclik

        btearnpubclik=findViewById(R.id.btearnpubclik);

        //----------------------------

        loadAd();




        //on va verifier que les modification de click sont bon
        // Initialize shared preferences
        pref = getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        //create the listuner qui fonctionne comme un callback
       listnersharepreference = new

                SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {

                        String nbrcliclstring = String.valueOf(pref.getInt("nbClick", 10));

                    }
                };
        //register listuner
        pref.registerOnSharedPreferenceChangeListener(listnersharepreference);
        //---------------------------------------------------------------------------------



        // check auth
        FirebaseUser user = auth.getCurrentUser();


        //auto connect
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                // Runs each time the auth state changes while attached in onStart; a null user
                // triggers the toast, opens MainActivity and finishes this screen so it is not
                // left over the login flow.
                FirebaseUser user = auth.getCurrentUser();
                if (user == null) {
                    Toast.makeText(Scrollview.this, "Current user null", Toast.LENGTH_LONG).show();

                    startActivity(new Intent(Scrollview.this, MainActivity.class));

                    finish();
                }
            }
        };
        //----------------------------------------------------------------------------------



        //tablayout personalisation critere de recherche

        int[] tabIconcolors  = {R.drawable.earncoinsmall,R.drawable.v_2_03_girlandboy,R.drawable.us_flag,R.drawable.zcoeur,R.drawable.age};
        // Bottom-strip labels start as the same placeholder string for all five tabs and are
        // replaced by the database callbacks below.
        String[] tabIconsTitle = {getString(R.string.textnull),getString(R.string.textnull),getString(R.string.textnull),getString(R.string.textnull),getString(R.string.textnull)};

        //add icons to specific tab
        TabLayout tabLayoutbas = (TabLayout) findViewById(R.id.tabscritere);
        // Bottom strip tab order is fixed and the callbacks index into it: 0 coin count, 1 genre,
        // 2 country, 3 emoji, 4 age.
        tabLayoutbas.setTabMode(TabLayout.MODE_SCROLLABLE);


        tabLayoutbas.addTab(tabLayoutbas.newTab().setText(tabIconsTitle[0]).setIcon(tabIconcolors[0]));
        tabLayoutbas.addTab(tabLayoutbas.newTab().setText(tabIconsTitle[1]).setIcon(tabIconcolors[1]));
        tabLayoutbas.addTab(tabLayoutbas.newTab().setText(tabIconsTitle[2]).setIcon(tabIconcolors[2]));
        tabLayoutbas.addTab(tabLayoutbas.newTab().setText(tabIconsTitle[3]).setIcon(tabIconcolors[3]));
        tabLayoutbas.addTab(tabLayoutbas.newTab().setText(tabIconsTitle[4]).setIcon(tabIconcolors[4]));


        // Selecting and reselecting a tab run the same dispatch, so tapping the tab that is
        // already selected still opens its editor.
        tabLayoutbas.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 only shows the coin count and does nothing when tapped; tabs 1 to 4 open a
                // preference activity and finish this one.
                int position = tab.getPosition();
                if (position == 0) {
                    //btearnpubclik


                } else if (position == 1) {
                    changegenre();


                } else if (position == 2) {
                    changecountrypref();


                } else if (position == 3) {
                    changeimageperso();


                }else if (position == 4) {
                    changeage();


                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same mapping as onTabSelected: for example reselecting tab 4 opens the age
                // preference screen again.
                int position = tab.getPosition();
                if (position == 0) {
                    //btearnpubclik


                } else if (position == 1) {
                    changegenre();


                } else if (position == 2) {
                    changecountrypref();


                } else if (position == 3) {
                    changeimageperso();


                }else if (position == 4) {
                    changeage();


                }
            }
        });



        //--------------------------------------------------------
        //tablayout
        int[] tabIconcolors1  = {R.drawable.splashscreensmall,R.drawable.premiumsmall,R.drawable.v_2_03_girlandboy,R.drawable.us_flag,R.drawable.zcoeur,R.drawable.age,R.drawable.ic_toggle_star_24};






        // Initialize fragment page adapter
        mPagerAdapter  = new FragmentPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            // Fragments are created once with the adapter and getItem hands back these same
            // instances; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is
            // resumed.
            private final Fragment[] mFragments = new Fragment[] {
                    new RecentPostsFragment(),
                    new PremiumFragment(),
                    new MyPrefGenre(),
                    new MyPrefCountry(),
                    new MyPrefEmoji(),
                    new MyPrefAge(),
                    new MyTopPostsFragment()
            };

            // Titles run parallel to mFragments by index, so both arrays must keep the same length
            // and order.
            private final String[] mFragmentNames = new String[] {
                    getString(R.string.heading_recent),
                    getString(R.string.premium),
                    getString(R.string.textnull),
                    getString(R.string.textnull),
                    getString(R.string.textnull),
                    getString(R.string.textnull),
                    getString(R.string.heading_my_top_posts)

            };

            // Index comes from the pager and lies in 0 to getCount()-1.
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mFragmentNames[position];
            }
        };



        // The pager must get its adapter before setupWithViewPager, which builds the top tabs from
        // the adapter's pages and titles.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mPagerAdapter);


        // Give the TabLayout the ViewPager
        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager fills the top strip from the adapter, so the icons below have to be
        // set after it or they would be lost.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Top strip indices match the fragment order: 0 recent, 1 premium, 2 genre, 3 country, 4
        // emoji, 5 age, 6 top posts.
        mTabLayout.getTabAt(0).setIcon(tabIconcolors1[0]);
        mTabLayout.getTabAt(1).setIcon(tabIconcolors1[1]);
        mTabLayout.getTabAt(2).setIcon(tabIconcolors1[2]);
        mTabLayout.getTabAt(3).setIcon(tabIconcolors1[3]);
        mTabLayout.getTabAt(4).setIcon(tabIconcolors1[4]);
        mTabLayout.getTabAt(5).setIcon(tabIconcolors1[5]);
        mTabLayout.getTabAt(6).setIcon(tabIconcolors1[6]);

        mViewPager.setCurrentItem(0, true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });




        //get the account type; account "10" cannot post
        mDatabase1.child("retrievelist").child(currentUser).child("quelcompte").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A missing "quelcompte" node leaves quelcompte at its default "1", so posting
                // stays allowed.
                if (dataSnapshot.exists()) {

                    quelcompte = dataSnapshot.getValue().toString();


                    // String comparison, so only the exact text "10" blocks posting; "10 " or a
                    // number stored as 10 in the database both go through toString first.
                    if (quelcompte.equals("10")) {




                        // fabversnewpost is assigned near the end of onCreate; this callback runs
                        // later, once the database answers.
                        fabversnewpost.setVisibility(View.GONE);





                        // A new dialog is built each time this callback runs; it can be closed by
                        // its back button or cancelled by touching outside.
                        dialogcantpost = new Dialog(Scrollview.this);
                        dialogcantpost.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogcantpost.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialogcantpost.setContentView(R.layout.dialogcantpost);
                        dialogcantpost.setCancelable(true);

                        retourdialogcantpost = (Button) dialogcantpost.findViewById(R.id.retourdialogcantpost);


                        retourdialogcantpost.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            dialogcantpost.dismiss();
                            }
                        });



                        // isFinishing guards the show call, because showing a dialog on an
                        // activity that is finishing fails with a bad window token.
                        if(!isFinishing() ) {
                            dialogcantpost.show();

                        }else {
                            Log.i(TAG, "cantpost");
                        }
                    }




                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no flag saved.", databaseError.toException());

            }
        });
        //--------------






        //get the value for affichageagedebut
        mDatabase1.child("retrievelist").child(currentUser).child("agepreferencedebut").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Each age callback only updates its own bound and then rebuilds both age tabs
                // from both fields, so the label is right whatever order the two reads complete
                // in.
                if (dataSnapshot.exists()) {

                    // A blank value keeps the default start bound, so tabs read for example
                    // "14/99" or "14/45" depending on the other bound.
                    if (dataSnapshot.getValue().toString().trim().isEmpty()){
                        Log.e(TAG, "no age empty");

                        //tablayout
                        tabLayoutbas.getTabAt(4).setIcon(tabIconcolors[4]);
                        tabLayoutbas.getTabAt(4).setText(affichageagedebut+"/"+affichageagefin);
                        mTabLayout.getTabAt(5).setIcon(tabIconcolors1[5]);
                        mTabLayout.getTabAt(5).setText(affichageagedebut+"/"+affichageagefin);


                    }else {


                        // Trimmed value replaces the start bound; with "18" here and the default
                        // end the tabs show "18/99", then "18/45" if the end read later gives
                        // "45".
                        affichageagedebut=dataSnapshot.getValue().toString().trim();


                        //tablayout
                        tabLayoutbas.getTabAt(4).setIcon(tabIconcolors[4]);
                        tabLayoutbas.getTabAt(4).setText(affichageagedebut+"/"+affichageagefin);
                        mTabLayout.getTabAt(5).setIcon(tabIconcolors1[5]);
                        mTabLayout.getTabAt(5).setText(affichageagedebut+"/"+affichageagefin);





                    }



                } else {
                    // Missing node: tabs still get the default text so the age tab never keeps the
                    // placeholder.
                    Log.e(TAG, "no flag saved");
                    //tablayout
                    tabLayoutbas.getTabAt(4).setIcon(tabIconcolors[4]);
                    tabLayoutbas.getTabAt(4).setText(affichageagedebut+"/"+affichageagefin);
                    mTabLayout.getTabAt(5).setIcon(tabIconcolors1[5]);
                    mTabLayout.getTabAt(5).setText(affichageagedebut+"/"+affichageagefin);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no flag saved.", databaseError.toException());

            }
        });
        //--------------



        //get the value for affichageagefin
        mDatabase1.child("retrievelist").child(currentUser).child("agepreferencefin").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Mirror of the start-bound read for "agepreferencefin", writing affichageagefin
                // instead.
                if (dataSnapshot.exists()) {

                    if (dataSnapshot.getValue().toString().trim().isEmpty()){
                        Log.e(TAG, "no age empty");

                        //tablayout
                        tabLayoutbas.getTabAt(4).setIcon(tabIconcolors[4]);
                        tabLayoutbas.getTabAt(4).setText(affichageagedebut+"/"+affichageagefin);
                        mTabLayout.getTabAt(5).setIcon(tabIconcolors1[5]);
                        mTabLayout.getTabAt(5).setText(affichageagedebut+"/"+affichageagefin);


                    }else {


                        // Trimmed value replaces the end bound; the start bound stays whatever has
                        // arrived so far.
                        affichageagefin=dataSnapshot.getValue().toString().trim();


                        //tablayout
                        tabLayoutbas.getTabAt(4).setIcon(tabIconcolors[4]);
                        tabLayoutbas.getTabAt(4).setText(affichageagedebut+"/"+affichageagefin);
                        mTabLayout.getTabAt(5).setIcon(tabIconcolors1[5]);
                        mTabLayout.getTabAt(5).setText(affichageagedebut+"/"+affichageagefin);





                    }



                } else {
                    Log.e(TAG, "no flag saved");
                    //tablayout
                    tabLayoutbas.getTabAt(4).setIcon(tabIconcolors[4]);
                    tabLayoutbas.getTabAt(4).setText(affichageagedebut+"/"+affichageagefin);
                    mTabLayout.getTabAt(5).setIcon(tabIconcolors1[5]);
                    mTabLayout.getTabAt(5).setText(affichageagedebut+"/"+affichageagefin);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no flag saved.", databaseError.toException());

            }
        });
        //--------------


        //get the value for genre enregistre
        mDatabase1.child("retrievelist").child(currentUser).child("genre").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A missing "genre" node resets genreenregistre and leaves the genre tabs
                // untouched.
                if (dataSnapshot.exists()) {


                    genreenregistre=dataSnapshot.getValue().toString().trim();

                    // Integer.decode also accepts hex and octal forms: "0x1F" and "#1F" give 31,
                    // and "017" gives 15. Blank text is not decoded and takes the empty branch
                    // below; non-numeric text, or a value outside int range, throws
                    // NumberFormatException.
                    int valuegenre = genreenregistre.isEmpty() ? 0 : Integer.decode(genreenregistre);

                    // The lookup and the resource id are computed before the empty check, so a
                    // blank value is still looked up as 0.
                    ListGenre listgenre = new ListGenre();
                    String valuegenreimage = listgenre.mylistgenre(valuegenre);

                    int idimagegenre = getResources().getIdentifier(valuegenreimage, "drawable", getPackageName());

                    // Tab text is the single character at index 2 of the drawable name, so every
                    // name mylistgenre returns, including the one for 0, must be at least three
                    // characters or substring throws.
                    String valuegenreimage1 = valuegenreimage.substring(2, 3);



                  // Blank value: tabs keep their current icon and text; only a non-blank value
                  // updates them.
                  if (genreenregistre.isEmpty()){

                      genreenregistre="";



                    } else {

                      // Top tab 2 and bottom tab 1 both show genre; the "genrepreference" read
                      // writes the same two tabs, so the later callback decides what is shown.
                      genreenregistre=dataSnapshot.getValue().toString().trim();

                      //tablayout
                      mTabLayout.getTabAt(2).setIcon(idimagegenre);
                      mTabLayout.getTabAt(2).setText(valuegenreimage1);

                      tabLayoutbas.getTabAt(1).setIcon(idimagegenre);
                      tabLayoutbas.getTabAt(1).setText(valuegenreimage1);


                    }

                }else {

                    genreenregistre="";



                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no fgenre saved.", databaseError.toException());

            }
        });
        //--------------

        //get the value for le genre preference
        mDatabase1.child("retrievelist").child(currentUser).child("genrepreference").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {


                    // "genrepreference" uses the same decode, lookup and third-character label as
                    // "genre"; a missing node leaves the tabs as they are.
                    String valuegenre1 =dataSnapshot.getValue().toString().trim();

                    // Blank text maps to 0 so the lookup below has a number; non-numeric text
                    // throws inside this callback.
                    int valuegenre = valuegenre1.isEmpty() ? 0 : Integer.decode(valuegenre1);

                    ListGenre listgenre = new ListGenre();
                    String valuegenreimage = listgenre.mylistgenre(valuegenre);

                    int idimagegenre = getResources().getIdentifier(valuegenreimage, "drawable", getPackageName());

                    // Same three-character requirement on the looked-up name as in the genre read.
                    String valuegenreimage1 = valuegenreimage.substring(2, 3);


                    // Blank preference only logs; the tabs keep whatever the "genre" read set.
                    if (valuegenre1.isEmpty()) {
                        Log.e(TAG, "no flag empty");



                    } else {


                        //tablayout
                        mTabLayout.getTabAt(2).setIcon(idimagegenre);
                        mTabLayout.getTabAt(2).setText(valuegenreimage1);


                        tabLayoutbas.getTabAt(1).setIcon(idimagegenre);
                        tabLayoutbas.getTabAt(1).setText(valuegenreimage1);


                    }


                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no flag saved.", databaseError.toException());

            }
        });
        //--------------






//get the value for countryenregistre
        mDatabase1.child("retrievelist").child(currentUser).child("flag").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {


                    // "flag" is decoded like the genre value (decimal, or hex and octal prefixes)
                    // and mapped to a drawable name by mylistetat.
                    countryenregistre=dataSnapshot.getValue().toString().trim();

                    int valuecountry = countryenregistre.isEmpty() ? 0 : Integer.decode(countryenregistre);

                    ListEtat listcountry= new ListEtat();
                    String valuecountryimage = listcountry.mylistetat(valuecountry);

                    int idimagecountry = getResources().getIdentifier(valuecountryimage, "drawable", getPackageName());

                    // Tab text is the first two characters of the drawable name, so each returned
                    // name must be at least two characters long.
                    String valuecountryimage1 = valuecountryimage.substring(0, 2);



                    // Blank flag clears countryenregistre and leaves top tab 3 and bottom tab 2
                    // unchanged.
                    if (countryenregistre.isEmpty()){

                        countryenregistre="";



                    } else {

                        countryenregistre=dataSnapshot.getValue().toString().trim();


                        //tablayout
                        mTabLayout.getTabAt(3).setIcon(idimagecountry);
                        mTabLayout.getTabAt(3).setText(valuecountryimage1);


                        tabLayoutbas.getTabAt(2).setIcon(idimagecountry);
                        tabLayoutbas.getTabAt(2).setText(valuecountryimage1);


                    }

                }else {

                    countryenregistre="";



                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no flag saved.", databaseError.toException());

            }
        });
        //--------------

        //get the value for le pays de preference
        mDatabase1.child("retrievelist").child(currentUser).child("countrypreference").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {


                    String valuecountry1 =dataSnapshot.getValue().toString().trim();

                    // "countrypreference" follows the "flag" path; both write the same two tabs,
                    // so the later callback wins.
                    int valuecountry = valuecountry1.isEmpty() ? 0 : Integer.decode(valuecountry1);

                    ListEtat listcountry= new ListEtat();
                    String valuecountryimage = listcountry.mylistetat(valuecountry);

                    int idimagecountry = getResources().getIdentifier(valuecountryimage, "drawable", getPackageName());

                    String valuecountryimage1 = valuecountryimage.substring(0, 2);





                    // Only a non-blank preference changes the tabs; blank or missing values leave
                    // the "flag" result in place.
                    if (!valuecountry1.isEmpty()) {


                        //tablayout
                        mTabLayout.getTabAt(3).setIcon(idimagecountry);
                        mTabLayout.getTabAt(3).setText(valuecountryimage1);


                        tabLayoutbas.getTabAt(2).setIcon(idimagecountry);
                        tabLayoutbas.getTabAt(2).setText(valuecountryimage1);


                    }


                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no flag saved.", databaseError.toException());

            }
        });
        //--------------






         //get the value for emojipreference
        mDatabase1.child("retrievelist").child(currentUser).child("emojipreference").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {

                    // Emoji value is decoded to an int and mapped by mylistemoji to a drawable
                    // name used only as an icon; the tab text always stays the placeholder.
                    String valueemoji1 =dataSnapshot.getValue().toString().trim();

                    int valueemoji = valueemoji1.isEmpty() ? 0 : Integer.decode(valueemoji1);

                    ListEmoji listemoji= new ListEmoji();
                    String valueemojiimage = listemoji.mylistemoji(valueemoji);

                    int idimageemoji = getResources().getIdentifier(valueemojiimage, "drawable", getPackageName());


                    // Blank or missing emoji restores the default heart icon on both emoji tabs,
                    // bottom index 3 and top index 4.
                    if (valueemoji1.isEmpty()){
                        Log.e(TAG, "no emoji empty");

                        tabLayoutbas.getTabAt(3).setIcon(tabIconcolors[3]);
                        tabLayoutbas.getTabAt(3).setText(R.string.textnull);
                        mTabLayout.getTabAt(4).setIcon(tabIconcolors1[4]);
                        mTabLayout.getTabAt(4).setText(R.string.textnull);


                    }else {


                        // getIdentifier returns 0 when no drawable has that name; the icon is set
                        // with that id as it is.
                        tabLayoutbas.getTabAt(3).setIcon(idimageemoji);
                        tabLayoutbas.getTabAt(3).setText(R.string.textnull);
                        mTabLayout.getTabAt(4).setIcon(idimageemoji);
                        mTabLayout.getTabAt(4).setText(R.string.textnull);



                    }



                } else {
                    Log.e(TAG, "no emoji saved");
                    tabLayoutbas.getTabAt(3).setIcon(tabIconcolors[3]);
                    tabLayoutbas.getTabAt(3).setText(R.string.textnull);
                    mTabLayout.getTabAt(4).setIcon(tabIconcolors1[4]);
                    mTabLayout.getTabAt(4).setText(R.string.textnull);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no flag saved.", databaseError.toException());

            }
        });
        //--------------






        //read the purchase state once, then stop listening
        mDatabaseachat = FirebaseDatabase.getInstance().getReference().child("achat").child(currentUser).child("achat");

      // Attached with addValueEventListener but removed at the end of its first onDataChange, so
      // it acts as a single read; onCancelled does not remove it.
      listenachat =     new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {


                    // Stored value is turned into text; any value except exactly "oui", including
                    // an empty one, ends up as "non".
                    achat1 = dataSnapshot.getValue().toString();

                    // Empty value counts as not purchased and shows the earn button.
                    if (achat1.isEmpty()) {
                        achat1 ="non";

                        //visibilite

                         btearnpubclik.setVisibility(View.VISIBLE);





                    } else {


                        // "oui" hides the earn button for this screen; the ad-load callbacks later
                        // read achat1 and keep it hidden.
                        if (achat1.equals("oui")) {
                            //visibilite

                            btearnpubclik.setVisibility(View.GONE);


                            achat1 ="oui";
                        } else {

                            achat1 ="non";

                            //visibilite

                            btearnpubclik.setVisibility(View.VISIBLE);


                        }

                    }

                }else {

                    // No purchase node: the user is treated as not purchased and the earn button
                    // is shown.
                    achat1 ="non";

                    //visibilite

                    btearnpubclik.setVisibility(View.VISIBLE);



                }
                // Removing here, after the first answer, stops later database changes to the
                // purchase flag from reaching this screen.
                mDatabaseachat.removeEventListener(listenachat);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no achat saved.", databaseError.toException());
            }
        };

        // Attaching runs the first read; since the listener removes itself, the button state is
        // set from a single answer.
        mDatabaseachat.addValueEventListener(listenachat);
        //----------------------------------
        //on va verifier que les modification de click sont bon
        // Initialize shared preferences
        pref = getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        //create the listuner qui fonctionne comme un callback
        listnersharepreference = new

                SharedPreferences.OnSharedPreferenceChangeListener() {
                    // This listener is kept in listnersharepreference and registered on the same
                    // preferences file, so each apply to "nbClick" relabels bottom tab 0.
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {

                        // Default 10 matches addpointclickpub, so a missing counter reads as 10 in
                        // both places; the tab is first labelled by calling
                        // addpointclickpub(pointpub) with 0, e.g. a fresh install stores and shows
                        // "10".
                        String nbrcliclstring = String.valueOf(pref.getInt("nbClick", 10));

                        //set the text
                        tabLayoutbas.getTabAt(0).setText(nbrcliclstring);


                    }
                };
        //register listuner
        pref.registerOnSharedPreferenceChangeListener(listnersharepreference);
        //---------------------------------------------------------------------------------
        tabLayoutbas.getTabAt(0).setText(addpointclickpub(pointpub));












        // Assigned only here; the account-type callback that hides this button runs after the
        // database answers.
        fabversnewpost = (FloatingActionButton) findViewById(R.id.fabNewPost);

        // Opens the new-post screen and finishes this one, so returning goes through
        // NewPostActivity's own navigation.
        fabversnewpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Scrollview.this, NewPostActivity.class));
                finish();
            }

        });

        // Every click builds a new premium-choice dialog with close, purchase and subscription
        // buttons.
        findViewById(R.id.fabNewPost2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Only this dialog is kept in a field that finish() dismisses; the other dialogs
                // are not dismissed there.
                dialogscrollwiewachatpremium = new Dialog(Scrollview.this);
                dialogscrollwiewachatpremium.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogscrollwiewachatpremium.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogscrollwiewachatpremium.setContentView(R.layout.dialogscrollviewachatpremium);
                dialogscrollwiewachatpremium.setCancelable(true);

                retourdialogscrollview = (Button) dialogscrollwiewachatpremium.findViewById(R.id.retourdialogpchoix);
                versachatmdialog = (Button) dialogscrollwiewachatpremium.findViewById(R.id.versachatmdialog);
                verspremiumdialog = (Button) dialogscrollwiewachatpremium.findViewById(R.id.verspremiumdialog);





                retourdialogscrollview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogscrollwiewachatpremium.dismiss();
                    }
                });



                // Purchase and subscription choices each open their screen and finish this
                // activity, which also dismisses this dialog through the finish override.
                versachatmdialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        startActivity(new Intent(Scrollview.this, Achat.class));
                        finish();

                    }
                });

                verspremiumdialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        startActivity(new Intent(Scrollview.this, Abonnement.class));
                        finish();

                    }
                });





                // Same isFinishing guard as the cannot-post dialog before showing.
                if(!isFinishing() ) {
                    dialogscrollwiewachatpremium.show();

                }else {
                    Log.i(TAG, "go to choix premium ou achat");
                 }

            }

        });



        // Builds a dialog that leads to a store listing for another app; neither button finishes
        // this screen.
        findViewById(R.id.fabNewPost1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialogtrymyapp = new Dialog(Scrollview.this);
                dialogtrymyapp.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogtrymyapp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogtrymyapp.setContentView(R.layout.dialogtrymyapp);
                dialogtrymyapp.setCancelable(true);

                retourdialogtrymyapp = (Button) dialogtrymyapp.findViewById(R.id.retourdialogtrymyapp);
                verstrymyappdialog = (Button) dialogtrymyapp.findViewById(R.id.verstrymyappdialog);



                retourdialogtrymyapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogtrymyapp.dismiss();
                    }
                });






                verstrymyappdialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The market: scheme needs an installed store app; without one
                        // startActivity throws ActivityNotFoundException and the catch opens the
                        // web listing instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.getmorefriends_lgbt.incv2")));
                        }
                        catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.getmorefriends_lgbt.incv2")));
                        }

                        Log.e(TAG, "vers 2eme activite");




                    }
                });






                // Shown only while the activity is not finishing, as with the other dialogs.
                if(!isFinishing() ) {
                    dialogtrymyapp.show();

                }else {
                    Log.i(TAG, "go to my app");
                }





            }

        });










        // The button is hidden before showing the ad so it cannot be tapped twice; it comes back
        // only when a new ad loads and achat1 is not "oui".
        btearnpubclik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btearnpubclik.setVisibility(View.GONE);
                earncoin();
            }

        });





    }

//------------------------------------------------------------------------------------------------------------

    private void changegenre() {

        // Each change* method opens one preference editor and finishes this screen, so tab taps
        // never stack a second copy behind the editor.
        startActivity(new Intent(this, Questpreferencegenre.class));
        finish();
    }

    private void changecountrypref() {
        startActivity(new Intent(this, Questpreferencecountry.class));
        finish();

    }

    private void changeimageperso() {
        startActivity(new Intent(this, Questpreferenceemoji.class));
        finish();

    }

    private void changeage() {
        startActivity(new Intent(this, Questpreferenceage.class));
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return super.onCreateOptionsMenu(menu);
    }



    /**
     * Attaching here and detaching in onStop limits auth redirects to the time the screen is
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();

        auth.addAuthStateListener(authListener);

    }



    /**
     * The null check mirrors onStart; authListener is set in onCreate, before onStart runs.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
    }

    /**
     * Lets a layout or caller trigger the same counting back handling as the system back key.
     */
    public void onClick(){
        onBackPressed();
    }

    /**
     * super.onBackPressed is never called, so back never closes this screen; for example presses 1
     * to 20 do nothing and the 21st starts a new Scrollview and finishes this one, whose new
     * instance counts from 0.
     */
    @Override
    public void onBackPressed() {
        backpress1++;

        if(backpress1 > 20) {

            startActivity(new Intent(Scrollview.this, Scrollview.class));
            finish();

        }

    }

    @Override
    public void finish() {

        // Dismissing before super.finish keeps an open premium dialog from outliving its window
        // when the activity goes away.
        if(dialogscrollwiewachatpremium != null){
            dialogscrollwiewachatpremium.dismiss();
        }

    super.finish();
}


    /**
     * Called once from onCreate; the load callback sets the earn button from achat1, which is
     * still "non" if the purchase read has not answered yet.
     */
    public void loadAd(){

        // Each RewardedAd instance is loaded and shown once; the closed-ad path builds a fresh one
        // through createAndLoadRewardedAd.
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                super.onRewardedAdLoaded();

                // If the purchase read answered first with "oui", the button stays hidden;
                // otherwise a loaded ad makes it visible.
                if(achat1.equals("oui")) {

                    btearnpubclik.setVisibility(View.GONE);

                }else {

                    btearnpubclik.setVisibility(View.VISIBLE);

                }
            }
            // On load failure the button keeps its current state and the user gets a toast; no
            // retry is made here.
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                super.onRewardedAdFailedToLoad(errorCode);
                Toast.makeText(Scrollview.this, "error with Rewarded Ad, you can't earn coin today", Toast.LENGTH_SHORT).show();

                Log.w(TAG, "onAdFailedToLoad:" + errorCode);

            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

    }

    /**
     * Replaces rewardedAd with a fresh instance after each close or failed show, so earncoin
     * always sees the newest ad.
     */
    public RewardedAd createAndLoadRewardedAd() {

        // The new instance replaces the field at once, so until it loads earncoin finds isLoaded
        // false and shows the try-later toast.
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                super.onRewardedAdLoaded();
                Log.i(TAG,"pub de nouveau chargée");
                if(achat1.equals("oui")) {

                    btearnpubclik.setVisibility(View.GONE);

                }else {

                    btearnpubclik.setVisibility(View.VISIBLE);

                }
            }
            // A failed reload does nothing, so the earn button hidden at click time stays hidden.
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.

            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }



    /**
     * Three outcomes: no ad object, a loaded ad that is shown, or an ad still loading that gets
     * the try-later toast.
     */
    private void earncoin(){


        if (rewardedAd == null) {
            Toast.makeText(this, "error with Rewarded Ad, you can't earn coin today", Toast.LENGTH_SHORT).show();
            Log.i(TAG, "pub null");
        } else if (rewardedAd.isLoaded()) {
            // Reward, open, close and failed-show callbacks belong to this one viewing; a new
            // callback is built each time.
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // User earned reward.
                    Log.i(TAG, "onUserEarnedReward.");
                    // The flag is set before adding points, and addpointclickpub's apply triggers
                    // the preference listener that relabels tab 0, e.g. 10 becomes 30.
                    rewardEarned = true;
                    //ajouter des points
                    addpointclickpub(20);
                }
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    super.onRewardedAdOpened();
                    Log.i(TAG, "onRewardedAdOpened");



                }


                // Reloads first so the next ad can load while the toast shows, then reports from
                // rewardEarned and clears it for the next viewing.
                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    super.onRewardedAdClosed();
                    createAndLoadRewardedAd();
                    Log.i(TAG, "onRewardedAdClosed");
                    // Closing early skips onUserEarnedReward, so the flag is still false and the
                    // no-coin toast shows.
                    if (rewardEarned) {
                        Toast.makeText(Scrollview.this, "You earn coin", Toast.LENGTH_SHORT).show();
                        rewardEarned = false;

                    } else {
                        Toast.makeText(Scrollview.this, "You don't earn coin", Toast.LENGTH_SHORT).show();
                    }

                }

                // A failed show also reloads, so the button can come back once the new ad is
                // ready.
                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display.
                    super.onRewardedAdFailedToShow(errorCode);
                    Log.i(TAG, "onRewardedAdFailedToShow");
                    createAndLoadRewardedAd();
                }
            };
            // show needs an Activity; this screen hosts the full-screen ad and the callback above.
            rewardedAd.show(this, adCallback);
        } else {
            Toast.makeText(this, "error with Rewarded Ad, you can't earn coin today, try later", Toast.LENGTH_SHORT).show();

            Log.i(TAG, "The rewarded ad wasn't loaded yet.");


        }

    }

    /**
     * Adds the amount to the stored "nbClick" count (default 10 when absent), saves it, and
     * returns it as text; passing 0 just stores and reports the current value.
     */
    private String addpointclickpub(int addpointclick){


        //get editor to write in SP
        SharedPreferences.Editor editor = pref.edit();

        //get the value myClickcount
        int myClickcount = pref.getInt("nbClick", 10);

        // For example with nothing stored, 10 + 20 from a reward gives 30; two rewards give 50.
        myClickcount += addpointclick;

        // check MyClickCount value
        Log.i(TAG, "Nombre de clic = " + myClickcount);


        //put value in SP
        editor.putInt("nbClick", myClickcount);
        // apply saves in the background but updates the in-memory preferences at once, and change
        // listeners are called on the main thread, so tab 0 updates without waiting for the disk
        // write.
        editor.apply();



        // The returned text is also kept in the nbrcliclstring field.
        return nbrcliclstring = String.valueOf(myClickcount);
    }


    private void updateViewPager() {


    }




}
