/*
 * Lets a signed-in user pick a country from a fixed list of names and flags, shows the choice, and
 * stores it both in shared preferences and under the user's node in the Firebase Realtime
 * Database. onCreate reads any earlier choice from preferences, builds one map per country, binds
 * the maps to the list through a SimpleAdapter, and sets up three listeners. A row click records
 * the choice, an auth listener returns to MainActivity when no user is signed in, and a button
 * moves on to Questgenre. The row click sets the field the button checks, so a country saved on an
 * earlier visit does not by itself let the user continue. onStart and onStop add and remove the
 * auth listener, and Back leads to Questname.
 */
package com.renlanor.inc;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity whose state is built in onCreate and then changed only by the list's click listener,
 * which writes the chosen name into a field, preferences, the label and the database.
 */
public class Questcountry extends AppCompatActivity {

    /**
     * Log tag used by every Log call in this class.
     */
    private static final String TAG = "Questcountry";
    /**
     * List of countries; its row positions match the indexes of the map list built in onCreate,
     * and the click handler relies on that.
     */
    private ListView maListViewCountry;
    /**
     * Button that moves on to Questgenre once a row has been tapped.
     */
    private Button questcountrybt;
    /**
     * Firebase auth instance, taken once in onCreate; it supplies the current user's uid for
     * database paths and holds the auth listener.
     */
    private FirebaseAuth auth;
    /**
     * Auth listener created in onCreate, attached in onStart and detached in onStop, so it only
     * reacts while the activity is started.
     */
    private FirebaseAuth.AuthStateListener authListener;
    /**
     * Label that shows the chosen country after the MYcountry string, both at start and after each
     * click.
     */
    private TextView countryselectionneview;
    /**
     * Root reference of the Realtime Database; the click handler writes under retrievelist/<uid>.
     */
    private DatabaseReference mDatabase;
    /**
     * Drawable id of the last tapped row, as the decimal string taken from that row's "img" entry;
     * null until a row is tapped.
     */
    private String countrynewpostimg;
    /**
     * Trimmed name of the last tapped row; it stays null until a click, and the next button
     * refuses to continue while it is null.
     */
    private String countrynewpost1;
    /**
     * Name of the private preferences file holding the "country_selectionne" key read in onCreate
     * and written on each click.
     */
    private static final String PREFS_NAME = "MyPref";


    /**
     * SetTextI18n is suppressed because the label text is built by concatenating a resource string
     * with a country name.
     */
    @SuppressLint({"SetTextI18n", "LocalSuppressLint"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come before setContentView so the activity is set up before the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.questcountry);

        // Shows the app's round launcher icon in the action bar next to the title.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        // Both Firebase handles are taken before any listener is set, because the click and auth
        // listeners use them.
        auth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();

        // Only the button is looked up here; its click listener is attached at the end of
        // onCreate.
        questcountrybt = findViewById(R.id.questcountrybt);

        // The editor is made once and declared final so the anonymous click listener can capture
        // it and reuse it for every selection.
        Context context = getApplicationContext();
        SharedPreferences sharedPref = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPref.edit();
        // An empty string is the default, so on a first visit the label shows only the MYcountry
        // text followed by a space.
        String country_selectionne = sharedPref.getString("country_selectionne","");
        Log.i(TAG, "My country = " + country_selectionne);

        // Country chosen display
        countryselectionneview=findViewById(R.id.countryselectionne);
        // The label shows the stored choice at start; the click handler overwrites it with the new
        // choice.
        countryselectionneview.setText(getString(R.string.MYcountry) + " " + country_selectionne);

        maListViewCountry = findViewById(R.id.lvCountry);
        // Création de la ArrayList qui nous permettra de remplir la listView

        ArrayList listItem = new ArrayList();
        // Each row is a map with two keys, "nomcountry" for the displayed name and "img" for the
        // flag drawable, matching the from-array given to the SimpleAdapter.
        HashMap<String, String> map = new HashMap<>();
        // First row, position 0; tapping it passes "1" to the conversion in the click handler.
        map.put("nomcountry", "Usa");
        // The drawable id is stored as a decimal string because every map value here is a String;
        // SimpleAdapter parses a numeric string bound to an ImageView as a resource id.
        map.put("img", String.valueOf(R.drawable.us_flag));
        listItem.add(map);

        // A new map is needed for each row, because the list keeps a reference to each map added
        // and filling the old one again would change the row already added.
        map = new HashMap<>();
        map.put("nomcountry", "France");
        map.put("img", String.valueOf(R.drawable.fr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "United Arab Emirates");
        map.put("img", String.valueOf(R.drawable.ae_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Afghanistan");
        map.put("img", String.valueOf(R.drawable.af_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Anguilla");
        map.put("img", String.valueOf(R.drawable.ag_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Albania");
        map.put("img", String.valueOf(R.drawable.al_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Algeria");
        map.put("img", String.valueOf(R.drawable.dz_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Angola");
        map.put("img", String.valueOf(R.drawable.ao_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Armania");
        map.put("img", String.valueOf(R.drawable.am_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Argentina");
        map.put("img", String.valueOf(R.drawable.ar_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Austria");
        map.put("img", String.valueOf(R.drawable.at_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Austalia");
        map.put("img", String.valueOf(R.drawable.au_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Aruba");
        map.put("img", String.valueOf(R.drawable.aw_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Azerbaijan");
        map.put("img", String.valueOf(R.drawable.az_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Barbados");
        map.put("img", String.valueOf(R.drawable.bb_flag));
        listItem.add(map);

        map = new HashMap<>();
        // The leading space in this name shows in the row and in the confirmation dialog, but the
        // click handler trims it before saving, so "Bangladesh" is what is stored.
        map.put("nomcountry", " Bangladesh");
        map.put("img", String.valueOf(R.drawable.bd_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Belgium");
        map.put("img", String.valueOf(R.drawable.be_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Burkina faso");
        map.put("img", String.valueOf(R.drawable.bf_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Bulgaria");
        map.put("img", String.valueOf(R.drawable.bg_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Bahrain");
        map.put("img", String.valueOf(R.drawable.bh_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Burundi");
        map.put("img", String.valueOf(R.drawable.bi_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Benin");
        map.put("img", String.valueOf(R.drawable.bj_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Bermuda");
        map.put("img", String.valueOf(R.drawable.bm_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Brunei");
        map.put("img", String.valueOf(R.drawable.bn_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Bolivia");
        map.put("img", String.valueOf(R.drawable.bo_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Bonaire");
        map.put("img", String.valueOf(R.drawable.bq_flag));
        listItem.add(map);

        map = new HashMap<>();
        // As with the other names that begin with a space, the stored and displayed label text is
        // the trimmed "Bahamas".
        map.put("nomcountry", " Bahamas");
        map.put("img", String.valueOf(R.drawable.bs_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Brazil");
        map.put("img", String.valueOf(R.drawable.br_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Bhutan");
        map.put("img", String.valueOf(R.drawable.bt_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Botswana");
        map.put("img", String.valueOf(R.drawable.bw_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Belarus");
        map.put("img", String.valueOf(R.drawable.by_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Canada");
        map.put("img", String.valueOf(R.drawable.ca_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Democratic Republic of the Congo");
        map.put("img", String.valueOf(R.drawable.cd_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Central African Republic");
        map.put("img", String.valueOf(R.drawable.cf_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Republic of the Congo");
        map.put("img", String.valueOf(R.drawable.cg_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Comoros");
        map.put("img", String.valueOf(R.drawable.km_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Cook Islands");
        map.put("img", String.valueOf(R.drawable.ck_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Côte d'Ivoire");
        map.put("img", String.valueOf(R.drawable.ci_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Chile");
        map.put("img", String.valueOf(R.drawable.cl_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Cameroon");
        map.put("img", String.valueOf(R.drawable.cm_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "China");
        map.put("img", String.valueOf(R.drawable.cn_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Colombia");
        map.put("img", String.valueOf(R.drawable.co_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Costa Rica");
        map.put("img", String.valueOf(R.drawable.cr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Cuba");
        map.put("img", String.valueOf(R.drawable.cu_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Cabo Verde");
        map.put("img", String.valueOf(R.drawable.cv_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Cambodia");
        map.put("img", String.valueOf(R.drawable.kh_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Chad");
        map.put("img", String.valueOf(R.drawable.td_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Croatia");
        map.put("img", String.valueOf(R.drawable.hr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Curaçao");
        map.put("img", String.valueOf(R.drawable.cw_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Cyprus");
        map.put("img", String.valueOf(R.drawable.cy_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Czech Republic");
        map.put("img", String.valueOf(R.drawable.cz_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Djibouti");
        map.put("img", String.valueOf(R.drawable.dj_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Denmark");
        map.put("img", String.valueOf(R.drawable.dk_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Dominica");
        map.put("img", String.valueOf(R.drawable.dm_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Dominican Republic");
        map.put("img", String.valueOf(R.drawable.do_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Ecuador");
        map.put("img", String.valueOf(R.drawable.ec_flag));
        // The next map is created on the line right after this add, without the usual blank line;
        // the row order is unaffected.
        listItem.add(map);
        map = new HashMap<>();
        map.put("nomcountry", "Estonia");
        map.put("img", String.valueOf(R.drawable.ee_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Egypt");
        map.put("img", String.valueOf(R.drawable.eg_flag));
        listItem.add(map);
        // This map is created before the blank line and filled after it; it still becomes its own
        // row, Western Sahara.
        map = new HashMap<>();

        map.put("nomcountry", "Western Sahara");
        map.put("img", String.valueOf(R.drawable.eh_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Eritrea");
        map.put("img", String.valueOf(R.drawable.er_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Ethiopia");
        map.put("img", String.valueOf(R.drawable.et_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Finland");
        map.put("img", String.valueOf(R.drawable.fi_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Fiji");
        map.put("img", String.valueOf(R.drawable.fj_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Falkland Islands");
        map.put("img", String.valueOf(R.drawable.fk_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Faroe Islands");
        map.put("img", String.valueOf(R.drawable.fo_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Gabon");
        map.put("img", String.valueOf(R.drawable.ga_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Germany");
        map.put("img", String.valueOf(R.drawable.de_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Grenada");
        map.put("img", String.valueOf(R.drawable.gd_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Georgia");
        map.put("img", String.valueOf(R.drawable.ge_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "French Guiana");
        map.put("img", String.valueOf(R.drawable.gf_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Guernsey");
        map.put("img", String.valueOf(R.drawable.gg_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Gambia");
        map.put("img", String.valueOf(R.drawable.gm_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Equatorial Guinea");
        map.put("img", String.valueOf(R.drawable.gq_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Greece");
        map.put("img", String.valueOf(R.drawable.gr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Guatemala");
        map.put("img", String.valueOf(R.drawable.gt_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Guam");
        map.put("img", String.valueOf(R.drawable.gu_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Guinea-Bissau");
        map.put("img", String.valueOf(R.drawable.gw_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Guyana");
        map.put("img", String.valueOf(R.drawable.gy_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Hong Kong");
        map.put("img", String.valueOf(R.drawable.hk_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Honduras");
        map.put("img", String.valueOf(R.drawable.hn_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Haiti");
        map.put("img", String.valueOf(R.drawable.ht_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Hungary");
        map.put("img", String.valueOf(R.drawable.hu_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Indonesia");
        map.put("img", String.valueOf(R.drawable.id_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Ireland");
        map.put("img", String.valueOf(R.drawable.ie_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Israel");
        map.put("img", String.valueOf(R.drawable.il_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Isle of Man");
        map.put("img", String.valueOf(R.drawable.im_flag));
        listItem.add(map);
        map = new HashMap<>();
        map.put("nomcountry", "India");
        map.put("img", String.valueOf(R.drawable.in_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Iraq");
        map.put("img", String.valueOf(R.drawable.iq_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Iran");
        map.put("img", String.valueOf(R.drawable.ir_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Iceland");
        map.put("img", String.valueOf(R.drawable.is_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Italy");
        map.put("img", String.valueOf(R.drawable.it_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Jersey");
        map.put("img", String.valueOf(R.drawable.je_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Jamaica");
        map.put("img", String.valueOf(R.drawable.jm_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Jordan");
        map.put("img", String.valueOf(R.drawable.jo_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Japan");
        map.put("img", String.valueOf(R.drawable.jp_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Kenya");
        map.put("img", String.valueOf(R.drawable.ke_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Kyrgyzstan");
        map.put("img", String.valueOf(R.drawable.kg_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Kiribati");
        map.put("img", String.valueOf(R.drawable.ki_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "North Korea");
        map.put("img", String.valueOf(R.drawable.kp_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "South Korea");
        map.put("img", String.valueOf(R.drawable.kr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Kuwait");
        map.put("img", String.valueOf(R.drawable.kw_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Kazakhstan");
        map.put("img", String.valueOf(R.drawable.kz_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Laos");
        map.put("img", String.valueOf(R.drawable.la_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Lebanon");
        map.put("img", String.valueOf(R.drawable.lb_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Liechtenstein");
        map.put("img", String.valueOf(R.drawable.li_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Liberia");
        map.put("img", String.valueOf(R.drawable.lr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Lesotho");
        map.put("img", String.valueOf(R.drawable.ls_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Lithuania");
        map.put("img", String.valueOf(R.drawable.lt_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Luxembourg");
        map.put("img", String.valueOf(R.drawable.lu_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Latvia");
        map.put("img", String.valueOf(R.drawable.lv_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Libya");
        map.put("img", String.valueOf(R.drawable.ly_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Morocco");
        map.put("img", String.valueOf(R.drawable.ma_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Monaco");
        map.put("img", String.valueOf(R.drawable.mc_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Moldova");
        map.put("img", String.valueOf(R.drawable.md_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Montenegro");
        map.put("img", String.valueOf(R.drawable.me_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Madagascar");
        map.put("img", String.valueOf(R.drawable.mg_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Marshall Islands");
        map.put("img", String.valueOf(R.drawable.mh_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Former Yugoslav Republic of Macedonia");
        map.put("img", String.valueOf(R.drawable.mk_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Mali");
        map.put("img", String.valueOf(R.drawable.ml_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Myanmar");
        map.put("img", String.valueOf(R.drawable.mm_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Mongolia");
        map.put("img", String.valueOf(R.drawable.mn_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Macau");
        map.put("img", String.valueOf(R.drawable.mo_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Montserrat");
        map.put("img", String.valueOf(R.drawable.ms_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Malta");
        map.put("img", String.valueOf(R.drawable.mt_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Mauritius");
        map.put("img", String.valueOf(R.drawable.mu_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Maldives");
        map.put("img", String.valueOf(R.drawable.mv_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Malawi");
        map.put("img", String.valueOf(R.drawable.mw_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Mexico");
        map.put("img", String.valueOf(R.drawable.mx_flag));
        listItem.add(map);

        map = new HashMap<>();
        // The leading space is removed on click, so " Malaysia" is saved in preferences and the
        // database as "Malaysia".
        map.put("nomcountry", " Malaysia");
        map.put("img", String.valueOf(R.drawable.my_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Mozambique");
        map.put("img", String.valueOf(R.drawable.mz_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Namibia");
        map.put("img", String.valueOf(R.drawable.na_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Niger");
        map.put("img", String.valueOf(R.drawable.ne_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Norfolk Island");
        map.put("img", String.valueOf(R.drawable.nf_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Nigeria");
        map.put("img", String.valueOf(R.drawable.ng_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Nicaragua");
        map.put("img", String.valueOf(R.drawable.ni_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Netherlands");
        map.put("img", String.valueOf(R.drawable.nl_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Norvay");
        // The name and drawable in this entry are taken as they stand; the click handler saves
        // them exactly as given here.
        map.put("img", String.valueOf(R.drawable.bv_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Nepal");
        map.put("img", String.valueOf(R.drawable.np_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Nauru");
        map.put("img", String.valueOf(R.drawable.nr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Niue");
        map.put("img", String.valueOf(R.drawable.nu_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "New Zealand");
        map.put("img", String.valueOf(R.drawable.nz_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Oman");
        map.put("img", String.valueOf(R.drawable.om_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Panama");
        map.put("img", String.valueOf(R.drawable.pa_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Peru");
        map.put("img", String.valueOf(R.drawable.pe_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "French Polynesia");
        map.put("img", String.valueOf(R.drawable.pf_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Papua New Guinea");
        map.put("img", String.valueOf(R.drawable.pg_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Philippines");
        map.put("img", String.valueOf(R.drawable.ph_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Pakistan");
        map.put("img", String.valueOf(R.drawable.pk_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Poland");
        map.put("img", String.valueOf(R.drawable.pl_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Pitcairn");
        map.put("img", String.valueOf(R.drawable.pn_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Puerto Rico");
        map.put("img", String.valueOf(R.drawable.pr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "State of Palestine");
        map.put("img", String.valueOf(R.drawable.ps_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Portugal");
        map.put("img", String.valueOf(R.drawable.pt_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Palau");
        map.put("img", String.valueOf(R.drawable.pw_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Paraguay");
        map.put("img", String.valueOf(R.drawable.py_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Qatar");
        map.put("img", String.valueOf(R.drawable.qa_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Romania");
        map.put("img", String.valueOf(R.drawable.ro_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Russia");
        map.put("img", String.valueOf(R.drawable.ru_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Rwanda");
        map.put("img", String.valueOf(R.drawable.rw_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Saint Lucia");
        map.put("img", String.valueOf(R.drawable.lc_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Saudi Arabia");
        map.put("img", String.valueOf(R.drawable.sa_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Samoa");
        map.put("img", String.valueOf(R.drawable.ws_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "San Marino");
        map.put("img", String.valueOf(R.drawable.sm_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Serbia");
        map.put("img", String.valueOf(R.drawable.rs_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Senegal");
        map.put("img", String.valueOf(R.drawable.sn_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Seychelles");
        map.put("img", String.valueOf(R.drawable.sc_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Singapore");
        map.put("img", String.valueOf(R.drawable.sg_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Sierra Leone");
        map.put("img", String.valueOf(R.drawable.sl_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Solomon Islands");
        map.put("img", String.valueOf(R.drawable.sb_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Slovenia");
        map.put("img", String.valueOf(R.drawable.si_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Slovakia");
        map.put("img", String.valueOf(R.drawable.sk_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Spain");
        map.put("img", String.valueOf(R.drawable.es_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Sudan");
        map.put("img", String.valueOf(R.drawable.sd_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Sweden");
        map.put("img", String.valueOf(R.drawable.se_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Switzerland");
        map.put("img", String.valueOf(R.drawable.ch_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Suriname");
        map.put("img", String.valueOf(R.drawable.sr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "South Sudan");
        map.put("img", String.valueOf(R.drawable.ss_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Sao Tome and Principe");
        map.put("img", String.valueOf(R.drawable.st_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Sint Maarten");
        map.put("img", String.valueOf(R.drawable.sx_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Syrian Arab Republic");
        map.put("img", String.valueOf(R.drawable.sy_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Swaziland");
        map.put("img", String.valueOf(R.drawable.sz_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Togo");
        map.put("img", String.valueOf(R.drawable.tg_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Thailand");
        map.put("img", String.valueOf(R.drawable.th_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Tajikistan");
        map.put("img", String.valueOf(R.drawable.tj_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Tokelau");
        map.put("img", String.valueOf(R.drawable.tk_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Timor-Leste");
        map.put("img", String.valueOf(R.drawable.tl_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Turkmenistan");
        map.put("img", String.valueOf(R.drawable.tm_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Tunisia");
        map.put("img", String.valueOf(R.drawable.tn_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Tonga");
        map.put("img", String.valueOf(R.drawable.to_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Turkey");
        map.put("img", String.valueOf(R.drawable.tr_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Trinidad and Tobago");
        map.put("img", String.valueOf(R.drawable.tt_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Tuvalu");
        map.put("img", String.valueOf(R.drawable.tv_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Taiwan");
        map.put("img", String.valueOf(R.drawable.tw_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Tanzania");
        map.put("img", String.valueOf(R.drawable.tz_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Ukraine");
        map.put("img", String.valueOf(R.drawable.ua_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Uganda");
        map.put("img", String.valueOf(R.drawable.ug_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "United Kingdom");
        map.put("img", String.valueOf(R.drawable.gb_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Uruguay");
        map.put("img", String.valueOf(R.drawable.uy_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Uzbekistan");
        map.put("img", String.valueOf(R.drawable.uz_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Venezuela");
        map.put("img", String.valueOf(R.drawable.ve_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Vietnam");
        map.put("img", String.valueOf(R.drawable.vn_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Yemen");
        map.put("img", String.valueOf(R.drawable.ye_flag));
        listItem.add(map);

        map = new HashMap<>();
        map.put("nomcountry", "Zambia");
        map.put("img", String.valueOf(R.drawable.zm_flag));
        listItem.add(map);

        map = new HashMap<>();
        // Last of the 204 rows, at position 203, so tapping it passes "204" to the conversion and
        // takes the first branch of the save test.
        map.put("nomcountry", "Zimbabwe");
        map.put("img", String.valueOf(R.drawable.zw_flag));
        listItem.add(map);


        // Binds each map to a row of affiche_list_country: the from and to arrays are paired by
        // index, so "img" fills ivFlag and "nomcountry" fills tvName, and reordering one array
        // without the other swaps the bindings.
        SimpleAdapter adapter = new SimpleAdapter(this.getBaseContext(),
                listItem,
                R.layout.affiche_list_country,
                new String[]{"img", "nomcountry"},
                new int[]{R.id.ivFlag, R.id.tvName});

        // With no header views added, adapter positions equal listItem indexes, which the click
        // handler's position arithmetic depends on.
        maListViewCountry.setAdapter(adapter);

        // Country item click
        maListViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Records the tapped country: shows a confirmation dialog, saves the trimmed name to
            // preferences and the label, converts the row number through ListEtat and writes the
            // name and flag under the user's database node.
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                //recuperation de la map numero "position"
                @SuppressWarnings("unchecked")
                HashMap<String, String> map = (HashMap<String, String>) maListViewCountry.getItemAtPosition(position);

                // trim removes the leading spaces that some names carry, so the saved value and
                // the label never start with a space; it also sets the field that unlocks the next
                // button.
                countrynewpost1 = map.get("nomcountry").trim();
                // The log and the dialog message use the untrimmed map value, so they can differ
                // from what is saved by a leading space.
                Log.e(TAG, "nomcountry" + map.get("nomcountry"));
                // Keeps the row's drawable id string; it is used only to pick the dialog's icon.
                countrynewpostimg = map.get("img").trim();
                Log.e(TAG, "nomflag" + map.get("img"));

                // The dialog cannot be dismissed by tapping outside or pressing back; only the Ok
                // button, whose null listener simply closes it, dismisses it.
                AlertDialog.Builder adb = new AlertDialog.Builder(Questcountry.this);
                // Title and message come from string resources, with the chosen name appended to
                // the yourchoice text.
                adb.setTitle( getString(R.string.yourcountry));adb.setMessage( getString(R.string.yourchoice) + map.get("nomcountry") );
                // The icon id is resolved from the stored id string through getIdentifier against
                // this package's drawables.
                adb.setIcon( getResources().getIdentifier(countrynewpostimg, "drawable", getPackageName()));adb.setCancelable(false);
                // show does not block, so the preference and database writes below run right away,
                // while the dialog is still open.
                adb.setPositiveButton("Ok", null);adb.show();

                // Save on sharedpreferences
                editor.putString("country_selectionne",countrynewpost1);
                // apply commits to memory at once and writes to disk in the background, so a later
                // read of "country_selectionne" sees the new value straight away.
                editor.apply();
                // The label is updated from the trimmed name, matching what was stored.
                countryselectionneview.setText( getString(R.string.MYcountry) + " " + countrynewpost1);
                // Id converstion on database country flag
                ListEtat listEtat = new ListEtat();
                // The list index is shifted to a 1-based string before conversion, so position 0
                // (the first row) becomes "1" and position 9 becomes "10"; the result goes to the
                // database as the flag and to the log.
                String s2 = listEtat.conversionprefetrenregistre(String.valueOf(position + 1));
                // Logs the converted value; this is the same string written as the flag in the
                // first branch below.
                Log.i(TAG, s2);


                // Save on Database
                if(position <= 203 ){

                    // Rows at positions 0 to 203 store the trimmed name and the converted string
                    // at retrievelist/<uid>/country and retrievelist/<uid>/flag, in two separate
                    // writes.
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("country").setValue(countrynewpost1);
                    // The flag written here is the ListEtat result, a String.
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("flag").setValue(s2);

                }else{

                    // For any position above 203 the name is still written, but the flag gets a
                    // fixed value instead of a converted one.
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("country").setValue(countrynewpost1);
                    // The flag here is the integer 205, so it is stored as a number, while the
                    // other branch stores a string.
                    mDatabase.child("retrievelist").child(auth.getCurrentUser().getUid()).child("flag").setValue(205);
                }


            }

        });



        //get firebase user
        auth.getCurrentUser();

        // Sends the user to MainActivity and closes this screen whenever Firebase reports no
        // signed-in user; a non-null user causes no action.
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                // Reads the user from the instance passed to the callback, so the check reflects
                // the state that triggered the event.
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user == null) {
                    // user auth state is changed - user is null
                    // launch login activity
                    startActivity(new Intent(Questcountry.this, MainActivity.class));
                    // finish removes this screen from the back stack, so Back from MainActivity
                    // does not return here without a user.
                    finish();
                }
            }
        };


        // Moves on to Questgenre, but only after a row has been tapped in this activity instance.
        questcountrybt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // countrynewpost1 is set only by a row click, so a country loaded from preferences
                // at start does not count; without a click the toast asks for a country and the
                // method returns.
                if (countrynewpost1 == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.enter_country),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // This activity is finished after starting Questgenre, so Back from there does not
                // come back to this screen.
                startActivity(new Intent(Questcountry.this, Questgenre.class));
                finish();
            }
        });
    }


    /**
     * Firebase calls an auth listener once right after it is added, so a user who is no longer
     * signed in is sent to MainActivity each time this screen starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        // authListener is always assigned in onCreate, which runs before onStart, so it is never
        // null here.
        auth.addAuthStateListener(authListener);
    }

    @Override
    public void onStop() {
        // Removing the listener in onStop pairs with the add in onStart, so repeated start and
        // stop cycles never stack duplicate listeners.
        super.onStop();
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
    }

    /**
     * Takes no View argument and runs the same navigation as the Back key.
     */
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back goes explicitly to Questname instead of the previous back-stack entry, and finish
        // keeps this screen from staying underneath it.
        Intent intent = new Intent(this, Questname.class);
        startActivity(intent);
        finish();
    }


}
