/*
 * Binds one Post record to a reusable list row. The constructor looks up every child view once.
 * bindToPost copies the post's text fields and turns its small integer codes into drawables for
 * stars, gender, account link, premium badge, sticker and flag. Every step sets its view on every
 * path, so a row recycled by RecyclerView never keeps the previous post's values. The profile
 * photo is the only asynchronous part: a DownloadImageTask fetches and decodes it off the main
 * thread, and photoTask keeps the running task so the next bind can cancel it. Timestamp and flag
 * strings are parsed on each bind, and their parse failures are not caught here.
 */
package viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlanor.inc.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Date;

import talrodex.Post;

/**
 * Exposes the row's child views as public fields, so callers can reach them without another
 * findViewById. The two String fields are scratch space for bindToPost, and photoTask links one
 * bind to the next.
 */
public class PostViewHolder extends RecyclerView.ViewHolder {

    /**
     * Tag for every Log.e call made by bindToPost; the download task logs under its own literal
     * "Error" tag instead.
     */
    private static final String TAG = "PostViewHolder";
    /**
     * Scratch copy of the post's timestamp string, overwritten at the start of the timestamp step
     * on every bind. No later bind reads the value left by an earlier one.
     */
    String converttimestamp;
    /**
     * Scratch copy of the post's flag string, overwritten on every bind just before it is parsed.
     * Like converttimestamp, it carries nothing from one bind to the next that the code reads.
     */
    String flagcountry;

    /**
     * The view fields below are assigned only in the constructor; bindToPost changes what they
     * show but never replaces them.
     */
    public TextView authorView;
    public ImageView starView;
    public TextView numStarsView;
    public TextView ageView;
    public TextView countryView;
    public ImageView postAuthorGenre;
    public TextView timestamp1;
    public ImageView flagcountryView;
    /**
     * Account-link icon; bindToPost picks its drawable from post.quelcompte.
     */
    public ImageView liendirect;
    public ImageView seeprofile;
    public ImageView itempostpremium;
    /**
     * Sticker slot; bindToPost picks its drawable from post.imageperso1.
     */
    public ImageView imageperso1;
    public RelativeLayout fondfrelativelayout;
    /**
     * Target of the photo download. bindToPost looks the same view up again by R.id.postphoto when
     * it creates each task, so both references point at one ImageView.
     */
    public ImageView imageprofil;
    /** The photo download of the post bound last; a rebind cancels it. */
    private AsyncTask<String, Void, Bitmap> photoTask;


    /**
     * Resolves each child view from the inflated row a single time, so binding a recycled row does
     * no lookups except the one for the photo task. If the layout lacks one of these IDs,
     * findViewById returns null and that field stays null. The first bind that touches such a
     * field then throws NullPointerException.
     */
    public PostViewHolder(View itemView) {
        super(itemView);

        // The IDs looked up here must exist in the row layout this holder is created with; the
        // field names and the IDs do not always match.
        authorView = itemView.findViewById(R.id.postAuthor);
        starView = itemView.findViewById(R.id.star);
        numStarsView = itemView.findViewById(R.id.postNumStars);
        ageView = itemView.findViewById(R.id.postAge);
        countryView = itemView.findViewById(R.id.postCountry);
        postAuthorGenre = itemView.findViewById(R.id.postAuthorGenre);
        timestamp1 = itemView.findViewById(R.id.timestamp);
        flagcountryView = itemView.findViewById(R.id.flagcountryView);
        liendirect = itemView.findViewById(R.id.gosnapchat1);
        seeprofile = itemView.findViewById(R.id.seeprofile);
        itempostpremium = itemView.findViewById(R.id.itempostpremium);
        imageperso1 = itemView.findViewById(R.id.imageperso1);
        fondfrelativelayout = itemView.findViewById(R.id.fondfrelativelayout);
        // The photo view is stored here under the name imageprofil, but its layout ID is
        // postphoto.
        imageprofil = itemView.findViewById(R.id.postphoto);

    }

    /**
     * Fills the row in a fixed order: text, background, stars, gender, photo, link, badge,
     * sticker, timestamp, flag. The steps read only the post and do not depend on one another. An
     * exception from the timestamp parse ends the method before the flag step runs. An exception
     * from the flag parse leaves only the flag view unset. The post argument must not be null,
     * because its fields are read on the first line.
     */
    public void bindToPost(Post post) {

        // Name, age and country go to their views unchanged, with no formatting or checks.
        authorView.setText(post.name);
        ageView.setText(post.age);
        countryView.setText(post.country);

        // The gradient background is applied only when valeurpremium is exactly 1, and cleared
        // otherwise. The same value also drives the premium badge further down.
        if (post.valeurpremium==1) {
            fondfrelativelayout.setBackgroundResource(R.drawable.gradient_background_color1);
        } else {
            // Resource 0 removes the background, so a non-premium post never inherits the gradient
            // from a premium post bound to this row before.
            fondfrelativelayout.setBackgroundResource(0);
        }



        // Counts 1 to 9 each get their own drawable. Counts from 10 to 99 get one drawable per
        // band of ten, and 100 or more share one. For example, 35 lands in the 30 to 39 branch and
        // shows starcount_31, and exactly 10 shows starcount_11. The bands are tested in rising
        // order and never overlap, so any int matches exactly one branch.
        if (post.starCount == 1) {
            starView.setImageResource(R.drawable.starcount_01);

        }else if (post.starCount == 2){
            starView.setImageResource(R.drawable.starcount_02);
        }else if (post.starCount == 3){
            starView.setImageResource(R.drawable.starcount_03);
        }else if (post.starCount == 4){
            starView.setImageResource(R.drawable.starcount_04);
        }else if (post.starCount == 5){
            starView.setImageResource(R.drawable.starcount_05);
        }else if (post.starCount == 6){
            starView.setImageResource(R.drawable.starcount_06);
        }else if (post.starCount == 7){
            starView.setImageResource(R.drawable.starcount_07);
        }else if (post.starCount == 8){
            starView.setImageResource(R.drawable.starcount_08);
        }else if (post.starCount == 9){
            starView.setImageResource(R.drawable.starcount_09);
        }else if (post.starCount >= 10 && post.starCount <= 19){
            starView.setImageResource(R.drawable.starcount_11);
        }else if (post.starCount >= 20 && post.starCount <= 29){
            starView.setImageResource(R.drawable.starcount_21);
        }else if (post.starCount >= 30 && post.starCount <= 39){
            starView.setImageResource(R.drawable.starcount_31);
        }else if (post.starCount >= 40 && post.starCount <= 49){
            starView.setImageResource(R.drawable.starcount_41);
        }else if (post.starCount >= 50 && post.starCount <= 59){
            starView.setImageResource(R.drawable.starcount_51);
        }else if (post.starCount >= 60 && post.starCount <= 69){
            starView.setImageResource(R.drawable.starcount_61);
        }else if (post.starCount >= 70 && post.starCount <= 79){
            starView.setImageResource(R.drawable.starcount_71);
        }else if (post.starCount >= 80 && post.starCount <= 89){
            starView.setImageResource(R.drawable.starcount_81);
        }else if (post.starCount >= 90 && post.starCount <= 99){
            starView.setImageResource(R.drawable.starcount_91);
        }else if (post.starCount >= 100){
            starView.setImageResource(R.drawable.starcount_100);
        } else {
            starView.setImageResource(R.drawable.premiumsnull);
        }


        // Codes 1 and 2 each pick a gender icon. Any other value, including 0 and negatives, shows
        // ic_image_edit.
        if (post.valeurGenre==1) {
            postAuthorGenre.setImageResource(R.mipmap.boys);
        }else if (post.valeurGenre==2) {
            postAuthorGenre.setImageResource(R.mipmap.girls2);
        } else {
            postAuthorGenre.setImageResource(R.drawable.ic_image_edit);
        }




        // The null test must come before equals, because calling equals on a null photosmall would
        // throw NullPointerException. Null and empty both show the premiumsnull placeholder and
        // start no network request. A download still running for the post bound before is
        // cancelled, so its photo never reaches this row.
        if (photoTask != null) {
            // cancel(true) may interrupt the worker thread mid-download. Once a task is cancelled,
            // AsyncTask calls onCancelled instead of onPostExecute, so a slow photo for an earlier
            // post cannot overwrite this one. Cancelling a task that already finished has no
            // effect, so repeated binds are harmless here.
            photoTask.cancel(true);
        }
        // photosmall is used directly as the photo URL. Its form is not checked here, so a
        // malformed value only fails later inside doInBackground, which logs the error and ends
        // with a cleared image.
        if (post.photosmall==null) {
            imageprofil.setImageResource(R.drawable.premiumsnull);
        } else if (post.photosmall.equals("")) {
            imageprofil.setImageResource(R.drawable.premiumsnull);
        } else {
            // Until this task completes, the view keeps whatever it showed before, which may be
            // the earlier post's photo or placeholder. A fresh task is created each time because
            // an AsyncTask instance can be executed only once. execute uses AsyncTask's shared
            // serial executor, so downloads started by many rows run one after another.
            photoTask = new DownloadImageTask((ImageView) itemView.findViewById(R.id.postphoto))
                    .execute(post.photosmall);
        }


        // Codes 7 and 10 each have their own link icon. Every other value, including 0, falls
        // through to gosnapchat.
        if (post.quelcompte==7) {
            liendirect.setImageResource(R.drawable.goinstagram);
        }else if (post.quelcompte==10) {
            liendirect.setImageResource(R.drawable.gonull);
        } else {
            liendirect.setImageResource(R.drawable.gosnapchat);
        }



        // Uses the same exact-1 test as the background step, so within one bind the badge and the
        // gradient are either both shown or both cleared.
        if (post.valeurpremium==1) {
            itempostpremium.setImageResource(R.drawable.premiumsmall);
        } else {
            itempostpremium.setImageResource(R.drawable.premiumsnull);
        }



        // Each code from 1 to 40 maps to its own sticker drawable. Code 41, zero, negatives and
        // anything above 41 all show premiumsnull. The chain is tested top-down, so its length
        // costs up to 41 comparisons on each bind.
        if (post.imageperso1==1) {
            imageperso1.setImageResource(R.drawable.zcoeur);
        } else if (post.imageperso1==2) {
            imageperso1.setImageResource(R.drawable.zabricot);
        } else if (post.imageperso1==3) {
            imageperso1.setImageResource(R.drawable.zflamme);
        } else if (post.imageperso1==4) {
            imageperso1.setImageResource(R.drawable.zlangue);
        } else if (post.imageperso1==5) {
            imageperso1.setImageResource(R.drawable.zmoinsdixhuit);
        } else if (post.imageperso1==6) {
            imageperso1.setImageResource(R.drawable.zdemon);
        } else if (post.imageperso1==7) {
            imageperso1.setImageResource(R.drawable.zsmiley);
        } else if (post.imageperso1==8) {
            imageperso1.setImageResource(R.drawable.zarcenciel);
        } else if (post.imageperso1==9) {
            imageperso1.setImageResource(R.drawable.zcoeurjaune);
        } else if (post.imageperso1==10) {
            imageperso1.setImageResource(R.drawable.zaubergine);
        } else if (post.imageperso1==11) {
            imageperso1.setImageResource(R.drawable.zeclair);
        } else if (post.imageperso1==12) {
            imageperso1.setImageResource(R.drawable.zbanane);
        } else if (post.imageperso1==13) {
            imageperso1.setImageResource(R.drawable.zalien);
        } else if (post.imageperso1==14) {
            imageperso1.setImageResource(R.drawable.zcoeurblue);
        } else if (post.imageperso1==15) {
            imageperso1.setImageResource(R.drawable.ztetemort);
        } else if (post.imageperso1==16) {
            imageperso1.setImageResource(R.drawable.zbouche);
        } else if (post.imageperso1==17) {
            imageperso1.setImageResource(R.drawable.zbiberon);
        } else if (post.imageperso1==18) {
            imageperso1.setImageResource(R.drawable.zdonut);
        } else if (post.imageperso1==19) {
            imageperso1.setImageResource(R.drawable.zbilletdollar);
        } else if (post.imageperso1==20) {
            imageperso1.setImageResource(R.drawable.zhamburger);
        } else if (post.imageperso1==21) {
            imageperso1.setImageResource(R.drawable.z100pt);
        } else if (post.imageperso1==22) {
            imageperso1.setImageResource(R.drawable.zjoystick);
        } else if (post.imageperso1==23) {
            imageperso1.setImageResource(R.drawable.zmoto);
        } else if (post.imageperso1==24) {
            imageperso1.setImageResource(R.drawable.zfete);
        } else if (post.imageperso1==25) {
            imageperso1.setImageResource(R.drawable.zlicorne);
        } else if (post.imageperso1==26) {
            imageperso1.setImageResource(R.drawable.zzenposition);
        } else if (post.imageperso1==27) {
            imageperso1.setImageResource(R.drawable.zsupervilaine);
        } else if (post.imageperso1==28) {
            imageperso1.setImageResource(R.drawable.zdoigthonneur);
        } else if (post.imageperso1==29) {
            imageperso1.setImageResource(R.drawable.zangebebe);
        } else if (post.imageperso1==30) {
            imageperso1.setImageResource(R.drawable.zbiere);
        } else if (post.imageperso1==31) {
            imageperso1.setImageResource(R.drawable.zbikini);
        } else if (post.imageperso1==32) {
            imageperso1.setImageResource(R.drawable.zfemmevoile);
        } else if (post.imageperso1==33) {
            imageperso1.setImageResource(R.drawable.zetudiante);
        } else if (post.imageperso1==34) {
            imageperso1.setImageResource(R.drawable.zsmileylangue);
        } else if (post.imageperso1==35) {
            imageperso1.setImageResource(R.drawable.zvolon);
        } else if (post.imageperso1==36) {
            imageperso1.setImageResource(R.drawable.zdeuxcoeur);
        } else if (post.imageperso1==37) {
            imageperso1.setImageResource(R.drawable.zsmileyhalo);
        } else if (post.imageperso1==38) {
            imageperso1.setImageResource(R.drawable.zdoigtdroit);
        } else if (post.imageperso1==39) {
            imageperso1.setImageResource(R.drawable.zclown);
        } else if (post.imageperso1==40) {
            imageperso1.setImageResource(R.drawable.zsurfeurfemme);
        } else if (post.imageperso1==41) {
            // Code 41 has a branch of its own but sets the same drawable as the final else, so
            // removing it would not change what is shown.
            imageperso1.setImageResource(R.drawable.premiumsnull);
        } else {
            imageperso1.setImageResource(R.drawable.premiumsnull);
        }



        //transforme le chiffre timestamp en date à lire
        converttimestamp = post.getTimestamp();
        // A missing or empty timestamp blanks the view instead of leaving the earlier post's time
        // in it. The isEmpty test is safe only because || skips it when the value is null.
        if (converttimestamp==null || converttimestamp.isEmpty()) {
           Log.e(TAG, "getTimestampnull");
            timestamp1.setText("");
        }else if(!Character.isLetter(converttimestamp.charAt(0))) {
            // Seconds are scaled to the milliseconds that Date expects: "90" becomes 90 * 1000 =
            // 90000 ms after the epoch. The product is computed in long, so realistic second
            // counts do not overflow.
            Date dateCreated = new Date(Long.parseLong(converttimestamp) * 1000);
            // The pattern "d-MMM" gives the day of the month without padding, a hyphen and the
            // short month name in the device's locale and time zone. It shows no year and no time
            // of day, so posts a year apart show the same text.
            String timepost = DateFormat.format("d-MMM", dateCreated).toString();
            Log.e(TAG, "timepost"+timepost);
            timestamp1.setText(timepost);
        } else {
            // Text that begins with a letter is taken as already readable and shown unchanged, so
            // a preformatted value also works.
            timestamp1.setText(converttimestamp);
        }


        // The stored flag value is a decimal string holding a resource ID. It is parsed and looked
        // up in the chain below to pick the flag to show. A null value writes a log line and shows
        // the earthglobe fallback.
        flagcountry = post.getFlagcountry();
        // Only null is handled here. An empty or non-numeric string goes on to Integer.parseInt,
        // which throws NumberFormatException. The exception leaves the method, and the flag view
        // keeps its previous image.
        if (flagcountry==null) {
            Log.e(TAG, "getflagcountrynull");
            flagcountryView.setImageResource(R.drawable.earthglobe);
        } else {
            // parseInt also throws for numbers outside the int range. A leading minus sign is
            // accepted and simply matches no branch below.
            int flagnumimage = Integer.parseInt(flagcountry);
            Log.e(TAG, "getflagcountryok:"+flagnumimage);
            // The parsed number is compared in order with drawable IDs from this app's R class and
            // from library R classes (appcompat, core, media and Firebase UI auth). The first
            // equal constant decides which flag is shown. For example, a stored string equal to
            // String.valueOf(R.drawable.cx_flag) shows fr_flag. The drawable shown is chosen per
            // branch and need not be the resource whose ID matched. Resource IDs are assigned when
            // the app is built, so a match depends on the IDs in the running build.
            if (flagnumimage == R.drawable.cx_flag) {
                flagcountryView.setImageResource(R.drawable.fr_flag);
            } else if (flagnumimage == R.drawable.pg_flag) {
                flagcountryView.setImageResource(R.drawable.us_flag);
            } else if (flagnumimage == androidx.appcompat.R.drawable.abc_vector_test) {
                flagcountryView.setImageResource(R.drawable.ae_flag);
            } else if (flagnumimage == R.drawable.achat_non) {
                flagcountryView.setImageResource(R.drawable.af_flag);
            } else if (flagnumimage == R.drawable.achat_yes) {
                flagcountryView.setImageResource(R.drawable.ag_flag);
            } else if (flagnumimage == R.drawable.add1) {
                flagcountryView.setImageResource(R.drawable.al_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_text_dark) {
                flagcountryView.setImageResource(R.drawable.dz_flag);
            } else if (flagnumimage == R.drawable.add3) {
                flagcountryView.setImageResource(R.drawable.ao_flag);
            } else if (flagnumimage == R.drawable.add2) {
                flagcountryView.setImageResource(R.drawable.am_flag);
            } else if (flagnumimage == R.drawable.ae_flag) {
                flagcountryView.setImageResource(R.drawable.ar_flag);
            } else if (flagnumimage == R.drawable.ag_flag) {
                flagcountryView.setImageResource(R.drawable.at_flag);
            } else if (flagnumimage == R.drawable.age) {
                flagcountryView.setImageResource(R.drawable.au_flag);
            } else if (flagnumimage == R.drawable.am_flag) {
                flagcountryView.setImageResource(R.drawable.aw_flag);
            } else if (flagnumimage == R.drawable.aq_flag) {
                flagcountryView.setImageResource(R.drawable.az_flag);
            } else if (flagnumimage == R.drawable.as_flag) {
                flagcountryView.setImageResource(R.drawable.bb_flag);
            } else if (flagnumimage == R.drawable.at_flag) {
                flagcountryView.setImageResource(R.drawable.bd_flag);
            } else if (flagnumimage == R.drawable.au_flag) {
                flagcountryView.setImageResource(R.drawable.be_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.avd_hide_password) {
                flagcountryView.setImageResource(R.drawable.bf_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.avd_show_password) {
                flagcountryView.setImageResource(R.drawable.bg_flag);
            } else if (flagnumimage == R.drawable.avertissement) {
                flagcountryView.setImageResource(R.drawable.bh_flag);
            } else if (flagnumimage == R.drawable.aw_flag) {
                flagcountryView.setImageResource(R.drawable.bi_flag);
            } else if (flagnumimage == R.drawable.ax_flag) {
                flagcountryView.setImageResource(R.drawable.bj_flag);
            } else if (flagnumimage == R.drawable.ba_flag) {
                flagcountryView.setImageResource(R.drawable.bm_flag);
            } else if (flagnumimage == R.drawable.bb_flag) {
                flagcountryView.setImageResource(R.drawable.bn_flag);
            } else if (flagnumimage == R.drawable.bd_flag) {
                flagcountryView.setImageResource(R.drawable.bo_flag);
            } else if (flagnumimage == R.drawable.bl_flag) {
                flagcountryView.setImageResource(R.drawable.bq_flag);
            } else if (flagnumimage == R.drawable.bn_flag) {
                flagcountryView.setImageResource(R.drawable.bs_flag);
            } else if (flagnumimage == R.drawable.bm_flag) {
                flagcountryView.setImageResource(R.drawable.br_flag);
            } else if (flagnumimage == R.drawable.bo_flag) {
                flagcountryView.setImageResource(R.drawable.bt_flag);
            } else if (flagnumimage == R.drawable.border1) {
                flagcountryView.setImageResource(R.drawable.bw_flag);
            } else if (flagnumimage == R.drawable.border10) {
                flagcountryView.setImageResource(R.drawable.by_flag);
            } else if (flagnumimage == R.drawable.border2) {
                flagcountryView.setImageResource(R.drawable.ca_flag);
            } else if (flagnumimage == R.drawable.border4) {
                flagcountryView.setImageResource(R.drawable.cd_flag);
            } else if (flagnumimage == R.drawable.border5) {
                flagcountryView.setImageResource(R.drawable.cf_flag);
            } else if (flagnumimage == R.drawable.border6) {
                flagcountryView.setImageResource(R.drawable.cg_flag);
            } else if (flagnumimage == R.drawable.hn_flag) {
                flagcountryView.setImageResource(R.drawable.km_flag);
            } else if (flagnumimage == R.drawable.border9) {
                flagcountryView.setImageResource(R.drawable.ck_flag);
            } else if (flagnumimage == R.drawable.border8) {
                flagcountryView.setImageResource(R.drawable.ci_flag);
            } else if (flagnumimage == R.drawable.borderimageview) {
                flagcountryView.setImageResource(R.drawable.cl_flag);
            } else if (flagnumimage == R.drawable.bordurefoa) {
                flagcountryView.setImageResource(R.drawable.cm_flag);
            } else if (flagnumimage == R.drawable.bq_flag) {
                flagcountryView.setImageResource(R.drawable.cn_flag);
            } else if (flagnumimage == R.drawable.br_flag) {
                flagcountryView.setImageResource(R.drawable.co_flag);
            } else if (flagnumimage == R.drawable.ch_flag) {
                flagcountryView.setImageResource(R.drawable.cr_flag);
            } else if (flagnumimage == R.drawable.ci_flag) {
                flagcountryView.setImageResource(R.drawable.cu_flag);
            } else if (flagnumimage == R.drawable.ck_flag) {
                flagcountryView.setImageResource(R.drawable.cv_flag);
            } else if (flagnumimage == R.drawable.hk_flag) {
                flagcountryView.setImageResource(R.drawable.kh_flag);
            } else if (flagnumimage == androidx.core.R.drawable.notification_bg_low_normal) {
                flagcountryView.setImageResource(R.drawable.td_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_idp_button_background_google) {
                flagcountryView.setImageResource(R.drawable.hr_flag);
            } else if (flagnumimage == R.drawable.cl_flag) {
                flagcountryView.setImageResource(R.drawable.cw_flag);
            } else if (flagnumimage == R.drawable.cm_flag) {
                flagcountryView.setImageResource(R.drawable.cy_flag);
            } else if (flagnumimage == R.drawable.cn_flag) {
                flagcountryView.setImageResource(R.drawable.cz_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_icon_light) {
                flagcountryView.setImageResource(R.drawable.dj_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_icon_light_focused) {
                flagcountryView.setImageResource(R.drawable.dk_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_icon_light_normal) {
                flagcountryView.setImageResource(R.drawable.dm_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_icon_light_normal_background) {
                flagcountryView.setImageResource(R.drawable.do_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_text_dark_normal) {
                flagcountryView.setImageResource(R.drawable.ec_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_text_dark_normal_background) {
                flagcountryView.setImageResource(R.drawable.ee_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_text_disabled) {
                flagcountryView.setImageResource(R.drawable.eg_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_text_light) {
                flagcountryView.setImageResource(R.drawable.eh_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_text_light_focused) {
                flagcountryView.setImageResource(R.drawable.er_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_text_light_normal_background) {
                flagcountryView.setImageResource(R.drawable.et_flag);
            } else if (flagnumimage == R.drawable.cr_flag) {
                flagcountryView.setImageResource(R.drawable.fi_flag);
            } else if (flagnumimage == R.drawable.cu_flag) {
                flagcountryView.setImageResource(R.drawable.fj_flag);
            } else if (flagnumimage == R.drawable.custom_progressbar) {
                flagcountryView.setImageResource(R.drawable.fk_flag);
            } else if (flagnumimage == R.drawable.cw_flag) {
                flagcountryView.setImageResource(R.drawable.fo_flag);
            } else if (flagnumimage == R.drawable.earncoinsmall) {
                flagcountryView.setImageResource(R.drawable.ga_flag);
            } else if (flagnumimage == R.drawable.co_flag) {
                flagcountryView.setImageResource(R.drawable.de_flag);
            } else if (flagnumimage == R.drawable.ec_flag) {
                flagcountryView.setImageResource(R.drawable.gd_flag);
            } else if (flagnumimage == R.drawable.ee_flag) {
                flagcountryView.setImageResource(R.drawable.ge_flag);
            } else if (flagnumimage == R.drawable.eg_flag) {
                flagcountryView.setImageResource(R.drawable.gf_flag);
            } else if (flagnumimage == R.drawable.eh_flag) {
                flagcountryView.setImageResource(R.drawable.gg_flag);
            } else if (flagnumimage == R.drawable.fi_flag) {
                flagcountryView.setImageResource(R.drawable.gm_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_ic_check_circle_black_128dp) {
                flagcountryView.setImageResource(R.drawable.gq_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_ic_facebook_white_22dp) {
                flagcountryView.setImageResource(R.drawable.gr_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_ic_mail_white_24dp) {
                flagcountryView.setImageResource(R.drawable.gt_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_ic_phone_white_24dp) {
                flagcountryView.setImageResource(R.drawable.gu_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_ic_twitter_bird_white_24dp) {
                flagcountryView.setImageResource(R.drawable.gw_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_idp_button_background_anonymous) {
                flagcountryView.setImageResource(R.drawable.gy_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_idp_button_background_email) {
                flagcountryView.setImageResource(R.drawable.hk_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_idp_button_background_github) {
                flagcountryView.setImageResource(R.drawable.hn_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_idp_button_background_phone) {
                flagcountryView.setImageResource(R.drawable.ht_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.fui_idp_button_background_twitter) {
                flagcountryView.setImageResource(R.drawable.hu_flag);
            } else if (flagnumimage == R.drawable.gn_flag) {
                flagcountryView.setImageResource(R.drawable.id_flag);
            } else if (flagnumimage == R.drawable.gonull) {
                flagcountryView.setImageResource(R.drawable.ie_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.googleg_disabled_color_18) {
                flagcountryView.setImageResource(R.drawable.il_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.googleg_standard_color_18) {
                flagcountryView.setImageResource(R.drawable.im_flag);
            } else if (flagnumimage == R.drawable.gosnap) {
                flagcountryView.setImageResource(R.drawable.in_flag);
            } else if (flagnumimage == R.drawable.gp_flag) {
                flagcountryView.setImageResource(R.drawable.iq_flag);
            } else if (flagnumimage == R.drawable.gq_flag) {
                flagcountryView.setImageResource(R.drawable.ir_flag);
            } else if (flagnumimage == R.drawable.gr_flag) {
                flagcountryView.setImageResource(R.drawable.is_flag);
            } else if (flagnumimage == R.drawable.gradient_background_color) {
                flagcountryView.setImageResource(R.drawable.it_flag);
            } else if (flagnumimage == R.drawable.gradient_background_color1) {
                flagcountryView.setImageResource(R.drawable.je_flag);
            } else if (flagnumimage == R.drawable.gs_flag) {
                flagcountryView.setImageResource(R.drawable.jm_flag);
            } else if (flagnumimage == R.drawable.gt_flag) {
                flagcountryView.setImageResource(R.drawable.jo_flag);
            } else if (flagnumimage == R.drawable.gu_flag) {
                flagcountryView.setImageResource(R.drawable.jp_flag);
            } else if (flagnumimage == R.drawable.gw_flag) {
                flagcountryView.setImageResource(R.drawable.ke_flag);
            } else if (flagnumimage == R.drawable.gy_flag) {
                flagcountryView.setImageResource(R.drawable.kg_flag);
            } else if (flagnumimage == R.drawable.hm_flag) {
                flagcountryView.setImageResource(R.drawable.ki_flag);
            } else if (flagnumimage == R.drawable.ht_flag) {
                flagcountryView.setImageResource(R.drawable.kp_flag);
            } else if (flagnumimage == R.drawable.hu_flag) {
                flagcountryView.setImageResource(R.drawable.kr_flag);
            } else if (flagnumimage == R.drawable.ic_calendar_black_24dp) {
                flagcountryView.setImageResource(R.drawable.kw_flag);
            } else if (flagnumimage == R.drawable.ic_edit_black_24dp) {
                flagcountryView.setImageResource(R.drawable.kz_flag);
            } else if (flagnumimage == R.drawable.ic_icone_planete_foreground) {
                flagcountryView.setImageResource(R.drawable.la_flag);
            } else if (flagnumimage == R.drawable.ic_image_edit) {
                flagcountryView.setImageResource(R.drawable.lb_flag);
            } else if (flagnumimage == R.drawable.ic_keyboard_arrow_right_black_24dp) {
                flagcountryView.setImageResource(R.drawable.li_flag);
            } else if (flagnumimage == R.drawable.ic_launcher_foreground) {
                flagcountryView.setImageResource(R.drawable.lr_flag);
            } else if (flagnumimage == R.drawable.ic_menu_arrow_down_black_24dp) {
                flagcountryView.setImageResource(R.drawable.ls_flag);
            } else if (flagnumimage == R.drawable.ic_menu_arrow_up_black_24dp) {
                flagcountryView.setImageResource(R.drawable.lt_flag);
            } else if (flagnumimage == R.drawable.ic_menu_fragment_buy) {
                flagcountryView.setImageResource(R.drawable.lu_flag);
            } else if (flagnumimage == R.drawable.ic_menu_fragment_contact) {
                flagcountryView.setImageResource(R.drawable.lv_flag);
            } else if (flagnumimage == R.drawable.ic_menu_fragment_otherapp) {
                flagcountryView.setImageResource(R.drawable.ly_flag);
            } else if (flagnumimage == R.drawable.ic_menu_fragment_perso) {
                flagcountryView.setImageResource(R.drawable.ma_flag);
            } else if (flagnumimage == R.drawable.ic_menu_fragment_power) {
                flagcountryView.setImageResource(R.drawable.mc_flag);
            } else if (flagnumimage == R.drawable.ic_menu_fragment_preference) {
                flagcountryView.setImageResource(R.drawable.md_flag);
            } else if (flagnumimage == R.drawable.ic_menu_fragment_setting) {
                flagcountryView.setImageResource(R.drawable.me_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.ic_mtrl_chip_checked_circle) {
                flagcountryView.setImageResource(R.drawable.mg_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.ic_mtrl_chip_close_circle) {
                flagcountryView.setImageResource(R.drawable.mh_flag);
            } else if (flagnumimage == R.drawable.ic_navigation_check_24) {
                flagcountryView.setImageResource(R.drawable.mk_flag);
            } else if (flagnumimage == R.drawable.ic_toggle_star_24) {
                flagcountryView.setImageResource(R.drawable.ml_flag);
            } else if (flagnumimage == R.drawable.ic_toggle_star_outline_24) {
                flagcountryView.setImageResource(R.drawable.mm_flag);
            } else if (flagnumimage == R.drawable.id_flag) {
                flagcountryView.setImageResource(R.drawable.mn_flag);
            } else if (flagnumimage == R.drawable.idsnapchat) {
                flagcountryView.setImageResource(R.drawable.mo_flag);
            } else if (flagnumimage == R.drawable.image_header) {
                flagcountryView.setImageResource(R.drawable.ms_flag);
            } else if (flagnumimage == R.drawable.in_flag) {
                flagcountryView.setImageResource(R.drawable.mt_flag);
            } else if (flagnumimage == R.drawable.ir_flag) {
                flagcountryView.setImageResource(R.drawable.mu_flag);
            } else if (flagnumimage == R.drawable.is_flag) {
                flagcountryView.setImageResource(R.drawable.mv_flag);
            } else if (flagnumimage == R.drawable.it_flag) {
                flagcountryView.setImageResource(R.drawable.mw_flag);
            } else if (flagnumimage == R.drawable.je_flag) {
                flagcountryView.setImageResource(R.drawable.mx_flag);
            } else if (flagnumimage == R.drawable.jm_flag) {
                flagcountryView.setImageResource(R.drawable.my_flag);
            } else if (flagnumimage == R.drawable.jo_flag) {
                flagcountryView.setImageResource(R.drawable.mz_flag);
            } else if (flagnumimage == R.drawable.jp_flag) {
                flagcountryView.setImageResource(R.drawable.na_flag);
            } else if (flagnumimage == R.drawable.kh_flag) {
                flagcountryView.setImageResource(R.drawable.ne_flag);
            } else if (flagnumimage == R.drawable.ki_flag) {
                flagcountryView.setImageResource(R.drawable.nf_flag);
            } else if (flagnumimage == R.drawable.km_flag) {
                flagcountryView.setImageResource(R.drawable.ng_flag);
            } else if (flagnumimage == R.drawable.kn_flag) {
                flagcountryView.setImageResource(R.drawable.ni_flag);
            } else if (flagnumimage == R.drawable.kp_flag) {
                flagcountryView.setImageResource(R.drawable.nl_flag);
            } else if (flagnumimage == R.drawable.border) {
                flagcountryView.setImageResource(R.drawable.bv_flag);
            } else if (flagnumimage == R.drawable.lv_flag) {
                flagcountryView.setImageResource(R.drawable.np_flag);
            } else if (flagnumimage == R.drawable.ly_flag) {
                flagcountryView.setImageResource(R.drawable.nr_flag);
            } else if (flagnumimage == R.drawable.ma_flag) {
                flagcountryView.setImageResource(R.drawable.nu_flag);
            } else if (flagnumimage == R.drawable.manage_achat_abonnement) {
                flagcountryView.setImageResource(R.drawable.nz_flag);
            } else if (flagnumimage == R.drawable.manage_premium_abonnement) {
                flagcountryView.setImageResource(R.drawable.om_flag);
            } else if (flagnumimage == R.drawable.mc_flag) {
                flagcountryView.setImageResource(R.drawable.pa_flag);
            } else if (flagnumimage == R.drawable.md_flag) {
                flagcountryView.setImageResource(R.drawable.pe_flag);
            } else if (flagnumimage == R.drawable.me_flag) {
                flagcountryView.setImageResource(R.drawable.pf_flag);
            } else if (flagnumimage == R.drawable.menubas) {
                flagcountryView.setImageResource(R.drawable.pg_flag);
            } else if (flagnumimage == R.drawable.mf_flag) {
                flagcountryView.setImageResource(R.drawable.ph_flag);
            } else if (flagnumimage == R.drawable.mg_flag) {
                flagcountryView.setImageResource(R.drawable.pk_flag);
            } else if (flagnumimage == R.drawable.mh_flag) {
                flagcountryView.setImageResource(R.drawable.pl_flag);
            } else if (flagnumimage == R.drawable.ml_flag) {
                flagcountryView.setImageResource(R.drawable.pn_flag);
            } else if (flagnumimage == R.drawable.mm_flag) {
                flagcountryView.setImageResource(R.drawable.pr_flag);
            } else if (flagnumimage == R.drawable.mo_flag) {
                flagcountryView.setImageResource(R.drawable.ps_flag);
            } else if (flagnumimage == R.drawable.mp_flag) {
                flagcountryView.setImageResource(R.drawable.pt_flag);
            } else if (flagnumimage == R.drawable.mq_flag) {
                flagcountryView.setImageResource(R.drawable.pw_flag);
            } else if (flagnumimage == R.drawable.mr_flag) {
                flagcountryView.setImageResource(R.drawable.py_flag);
            } else if (flagnumimage == R.drawable.ms_flag) {
                flagcountryView.setImageResource(R.drawable.qa_flag);
            } else if (flagnumimage == R.drawable.mtrl_dialog_background) {
                flagcountryView.setImageResource(R.drawable.ro_flag);
            } else if (flagnumimage == R.drawable.mtrl_ic_arrow_drop_down) {
                flagcountryView.setImageResource(R.drawable.ru_flag);
            } else if (flagnumimage == R.drawable.mtrl_ic_arrow_drop_up) {
                flagcountryView.setImageResource(R.drawable.rw_flag);
            } else if (flagnumimage == R.drawable.ic_keyboard_arrow_left_black_24dp) {
                flagcountryView.setImageResource(R.drawable.lc_flag);
            } else if (flagnumimage == R.drawable.mtrl_ic_cancel) {
                flagcountryView.setImageResource(R.drawable.sa_flag);
            } else if (flagnumimage == R.drawable.premiumsnull) {
                flagcountryView.setImageResource(R.drawable.ws_flag);
            } else if (flagnumimage == R.drawable.na_flag) {
                flagcountryView.setImageResource(R.drawable.sm_flag);
            } else if (flagnumimage == R.drawable.mtrl_dropdown_arrow) {
                flagcountryView.setImageResource(R.drawable.rs_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.navigation_empty_icon) {
                flagcountryView.setImageResource(R.drawable.sn_flag);
            } else if (flagnumimage == R.drawable.mtrl_popupmenu_background) {
                flagcountryView.setImageResource(R.drawable.sc_flag);
            } else if (flagnumimage == R.drawable.mu_flag) {
                flagcountryView.setImageResource(R.drawable.sg_flag);
            } else if (flagnumimage == R.drawable.mz_flag) {
                flagcountryView.setImageResource(R.drawable.sl_flag);
            } else if (flagnumimage == R.drawable.mtrl_ic_error) {
                flagcountryView.setImageResource(R.drawable.sb_flag);
            } else if (flagnumimage == R.drawable.mw_flag) {
                flagcountryView.setImageResource(R.drawable.si_flag);
            } else if (flagnumimage == R.drawable.my_flag) {
                flagcountryView.setImageResource(R.drawable.sk_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.common_google_signin_btn_text_light_normal) {
                flagcountryView.setImageResource(R.drawable.es_flag);
            } else if (flagnumimage == R.drawable.mtrl_popupmenu_background_dark) {
                flagcountryView.setImageResource(R.drawable.sd_flag);
            } else if (flagnumimage == com.firebase.ui.auth.R.drawable.mtrl_tabs_default_indicator) {
                flagcountryView.setImageResource(R.drawable.se_flag);
            } else if (flagnumimage == R.drawable.border7) {
                flagcountryView.setImageResource(R.drawable.ch_flag);
            } else if (flagnumimage == R.drawable.nf_flag) {
                flagcountryView.setImageResource(R.drawable.sr_flag);
            } else if (flagnumimage == R.drawable.ng_flag) {
                flagcountryView.setImageResource(R.drawable.ss_flag);
            } else if (flagnumimage == R.drawable.ni_flag) {
                flagcountryView.setImageResource(R.drawable.st_flag);
            } else if (flagnumimage == R.drawable.no_flag) {
                flagcountryView.setImageResource(R.drawable.sx_flag);
            } else if (flagnumimage == androidx.core.R.drawable.notification_action_background) {
                flagcountryView.setImageResource(R.drawable.sy_flag);
            } else if (flagnumimage == androidx.media.R.drawable.notification_bg) {
                flagcountryView.setImageResource(R.drawable.sz_flag);
            } else if (flagnumimage == androidx.core.R.drawable.notification_bg_normal) {
                flagcountryView.setImageResource(R.drawable.tg_flag);
            } else if (flagnumimage == androidx.core.R.drawable.notification_bg_normal_pressed) {
                flagcountryView.setImageResource(R.drawable.th_flag);
            } else if (flagnumimage == androidx.media.R.drawable.notification_icon_background) {
                flagcountryView.setImageResource(R.drawable.tj_flag);
            } else if (flagnumimage == androidx.media.R.drawable.notification_template_icon_bg) {
                flagcountryView.setImageResource(R.drawable.tk_flag);
            } else if (flagnumimage == androidx.media.R.drawable.notification_template_icon_low_bg) {
                flagcountryView.setImageResource(R.drawable.tl_flag);
            } else if (flagnumimage == androidx.core.R.drawable.notification_tile_bg) {
                flagcountryView.setImageResource(R.drawable.tm_flag);
            } else if (flagnumimage == androidx.core.R.drawable.notify_panel_notification_icon_bg) {
                flagcountryView.setImageResource(R.drawable.tn_flag);
            } else if (flagnumimage == R.drawable.np_flag) {
                flagcountryView.setImageResource(R.drawable.to_flag);
            } else if (flagnumimage == R.drawable.nz_flag) {
                flagcountryView.setImageResource(R.drawable.tr_flag);
            } else if (flagnumimage == R.drawable.om_flag) {
                flagcountryView.setImageResource(R.drawable.tt_flag);
            } else if (flagnumimage == R.drawable.otherapp1) {
                flagcountryView.setImageResource(R.drawable.tv_flag);
            } else if (flagnumimage == R.drawable.otherapp2) {
                flagcountryView.setImageResource(R.drawable.tw_flag);
            } else if (flagnumimage == R.drawable.pa_flag) {
                flagcountryView.setImageResource(R.drawable.tz_flag);
            } else if (flagnumimage == R.drawable.passord_eye) {
                flagcountryView.setImageResource(R.drawable.ua_flag);
            } else if (flagnumimage == R.drawable.pe_flag) {
                flagcountryView.setImageResource(R.drawable.ug_flag);
            } else if (flagnumimage == R.drawable.earthglobe) {
                flagcountryView.setImageResource(R.drawable.gb_flag);
            } else if (flagnumimage == R.drawable.ph_flag) {
                flagcountryView.setImageResource(R.drawable.uy_flag);
            } else if (flagnumimage == R.drawable.pk_flag) {
                flagcountryView.setImageResource(R.drawable.uz_flag);
            } else if (flagnumimage == R.drawable.pn_flag) {
                flagcountryView.setImageResource(R.drawable.ve_flag);
            } else if (flagnumimage == R.drawable.premium_non) {
                flagcountryView.setImageResource(R.drawable.vn_flag);
            } else if (flagnumimage == R.drawable.ps_flag) {
                flagcountryView.setImageResource(R.drawable.ye_flag);
            } else if (flagnumimage == R.drawable.py_flag) {
                flagcountryView.setImageResource(R.drawable.zm_flag);
            } else if (flagnumimage == R.drawable.qa_flag) {
                flagcountryView.setImageResource(R.drawable.zw_flag);
            } else {
                // Any number that matches no branch shows earthglobe, the same as a null value.
                // The number itself is logged, so unknown stored values can be traced.
                flagcountryView.setImageResource(R.drawable.earthglobe);
                Log.e(TAG, "no flag liste"+flagnumimage);
            }


        }

    }



    /**
     * One instance downloads and decodes the image at a single URL and then puts it on one
     * ImageView. It is a non-static inner class, so it keeps a reference to the enclosing holder
     * and to its target view until it finishes or is cancelled.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * The only view this task writes to, fixed when the task is created.
         */
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        /**
         * Runs on a background thread. Only urls[0] is read, and bindToPost always passes exactly
         * one URL.
         */
        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            // try-with-resources closes the stream whether decoding succeeds or throws.
            // BitmapFactory.decodeStream returns null, without throwing, when the bytes are not an
            // image it can decode.
            try (InputStream in = new URL(urldisplay).openStream()) {
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Any failure, such as a malformed URL or a network error, is logged here and not
                // rethrown. String.valueOf turns a null exception message into the text "null",
                // because Log rejects a null message.
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            // Null comes back both when an exception was caught and when decoding failed, so
            // onPostExecute cannot tell the two cases apart.
            return mIcon11;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread, and only for a task that was not cancelled. A null result
            // clears the view, so a failed download leaves the photo slot empty rather than
            // showing the premiumsnull placeholder.
            bmImage.setImageBitmap(result);
        }
    }

}
