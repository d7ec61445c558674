/*
 * Shows a fixed terms-of-service text in a scrollable TextView and offers two ways out, a button
 * and the system back key, which both start MainActivity and then finish this activity. onCreate
 * does all the setup in one pass: it inflates the layout, decorates the action bar, fills and
 * configures the text view, and wires the button. No state is kept beyond the two view references,
 * so each time the screen is opened it is rebuilt from the same string literal.
 */
package com.renlanor.inc;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain activity that reads no intent extras and restores no saved state; savedInstanceState is
 * only handed to the superclass.
 */
public class Terms extends AppCompatActivity {

    /**
     * Back button from the layout; it is assigned in onCreate after setContentView, so it is null
     * before that point.
     */
    private Button bttermback;
    /**
     * Holds the terms text; it is looked up once in onCreate and kept only so the text and the
     * movement method can be set on it.
     */
    private TextView textViewterms;



    /**
     * Order matters here: the superclass call comes first, then setContentView, and only then the
     * findViewById lookups, because the views exist only once the layout is inflated; an earlier
     * lookup would return null and the setText call would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The superclass call lets AppCompat set up its window and delegate before any content
        // view or action bar is touched.
        super.onCreate(savedInstanceState);
        // Inflating R.layout.terms creates both views used below; an id missing from this layout
        // makes its lookup return null.
        setContentView(R.layout.terms);

        // getSupportActionBar returns null when the activity's theme provides no action bar, so
        // these two calls rely on the theme supplying one. Enabling the home part is what lets the
        // icon set on the next line appear in the bar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The round launcher mipmap is used as the bar icon; it shows only because home display
        // was enabled on the line above.
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);

        // Looked up in the layout just inflated; the setText and setMovementMethod calls below
        // depend on this reference.
        textViewterms = (TextView) findViewById(R.id.textViewterms) ;

        // The whole document is one concatenation of string literals, so it is fixed in the code
        // and not taken from string resources, and it is not translated with them. A single "\n"
        // ends a line, and a double "\n" adds a blank line; sections III, IV, V and VII end with a
        // single newline, so the next heading follows with no blank line between them. Items in
        // V.2 start with a Unicode escape used as a list marker. Editing the text means editing
        // this literal while keeping the concatenation and its newlines intact.
        textViewterms.setText("Terms of Service"+"\n"+
                "WELCOME TO GET MORE FRIENDS"+"\n"+
                "The application GET MORE FRIENDS makes it possible to make new friends and to chat with them."+ "\n"+"\n"+

                "I." +" ACCEPTANCE OF THE GENERAL TERMS OF GET MORE FRIENDS"+"\n"+
                "By registering with GET MORE FRIENDS, you acknowledge that the operation and use of this service are subject to the GET MORE FRIENDS Terms of Use. Your use of our services means that you agree to these Terms. These Terms include the provisions of this document as well as those of the Privacy Policy."+"\n"+
                "The content of these Conditions may be modified to take into account, in particular, changes in the service or a modification of the applicable regulations. You will be informed of the publication of each new version of the Terms and Conditions. Continuing to use the GET MORE FRIENDS Application after notification of a change to them means that you are approving and accepting their application."+"\n"+"\n"+

                "II." +" CREATING YOUR USER PROFILE"+"\n"+
                "II.1 If you are under the age of 13, you are not allowed to use the GET MORE FRIENDS app. If you are a minor over the age of 13, you may only create a user profile and use the services of GET MORE FRIENDS with the permission of your legal representative."+"\n"+
                "II.2 In order to create your user profile and thus be able to access the services offered by GET MORE FRIENDS, you must provide a certain amount of information about yourself (name, age, country, gender, Snapchat ID). You must also illustrate your profile with a photograph representing you. These elements are essential to use the GET MORE FRIENDS Application."+"\n"+
                "When creating your profile, the information provided should not be false and correspond to your own identity. In the event that your profile is suspended and / or deleted by GET MORE FRIENDS, you are not allowed to create a new profile."+"\n"+"\n"+

                "III." +" PAYING SERVICES"+"\n"+
                "III.1 The creation of your user profile and access to the standard features of the GET MORE FRIENDS application is free. To enrich your experience, you can nevertheless subscribe to paid offers (\"Paid Services\"). The features of the Paid Services and their prices are specified in the Application."+"\n"+
                "III.2 The paid services purchase process depends solely on the mobile application download platform used and the settings you have selected on your phone. In order to make a purchase, you must therefore hold a user account on the platform on which you downloaded the GET MORE FRIENDS App (Google Play for Android)."+"\n"+
                "We recommend that you carefully read the terms of use of these application platforms to learn more about the rules applicable to your order. If GET MORE FRIENDS is responsible in all respects for the content of the paid service purchased, the management of your order and your payment is, in contrast, provided by the application platform."+"\n"+
                "III.3 Once purchased, the Paid Services do not give right to any refund, even in case of non-use."+"\n"+
                "In accordance with applicable regulations, when you purchase a Paid Service, you expressly agree that it is made available to you immediately and waive your right of withdrawal regarding this purchase."+"\n"+

                "IV." +" INTELLECTUAL PROPERTY"+"\n"+
                "IV.1 GET MORE FRIENDS is the exclusive owner of all rights relating to the GET MORE FRIENDS Application and, in particular, the right to host, store, use, display, reproduce, modify, adapt, publish, publish and distribute all or part of elements that compose it."+"\n"+
                "IV.2 The GET MORE FRIENDS Application and / or any of the elements that constitute it (software and source codes included) may not be reproduced, amended, modified (in any manner whatsoever), distributed, sold, rented, made subject to reverse engineering or derivative work without the authorization of GET MORE FRIENDS and / or the applicable regulations."+"\n"+
                "For the sole purpose of enabling the download and use of GET MORE FRIENDS, GET MORE FRIENDS grants users, worldwide, a personal, free, non-transferable and non-exclusive permission to access and use the Application. The fact of downloading and / or using the GET MORE FRIENDS Application confers no other right (intellectual property or other) on the GET MORE FRIENDS Application."+"\n"+
                "IV.3 The GET MORE FRIENDS Application may change and be modified at any time. Certain features or services may be added or removed by GET MORE FRIENDS in its sole discretion. No warranty of any kind, whether express or implied, is given on the content, services and / or features of the GET MORE FRIENDS Application, whether in terms of their existence or their operation."+"\n"+

                "V." +" CONTENT PROVIDED BY A USER"+"\n"+
                "V.1 When you create your profile or when you use the GET MORE FRIENDS Application, you will send, receive, or create content including, in particular, information, and / or a photograph."+"\n"+
                "For the purposes of the operation of the GET MORE FRIENDS Application, its improvement and / or its promotion, you grant us, for the whole world, the free, transferable authorization to host, store, reproduce, display, publish, translate , and / or adapt (I) any content exchanged in connection with the use of the GET MORE FRIENDS Application as well as (ii) your username, your voice and / or your image as reproduced, if any, in the said content."+"\n"+
                "For the same purposes and only for them, you grant us a similar authorization to exploit any content generated as part of the GET MORE FRIENDS Application (and in particular as part of the Live Chat service) that you have publicly disseminated to third parties. As part of this authorization, you acknowledge that GET MORE FRIENDS may, for example, use this content to promote the GET MORE FRIENDS Application on the social networks on which it was previously distributed by you."+"\n"+"\n"+
                "V.2 We remind you that you are not allowed to:"+"\n"+
                "\u25aa post unsolicited commercial communications or collect information, data or content belonging to other users without their consent;"+"\n"+
                "\u25aa post any content or convey a message that would infringe the rights of third parties (including their intellectual property rights), which is pornographic, discriminatory, racist, violent, defamatory, of a sexual nature and / or which may constitute harassment or intimidation of others. In this respect, we remind you that all pornographic, exhibitionist, or indecent pictures are strictly prohibited. Any such publication constitutes a serious act that may result in the closure of the account of the user who originated it, without prejudice to the judicial sanctions that may be pronounced against him;"+"\n"+
                "\u25aa use the name, the image of a person without his agreement;"+"\n"+
                "\u25aa alter the operation of the GET MORE FRIENDS Application or hinder its access;"+"\n"+
                "\u25aa use the GET MORE FRIENDS App in an unlawful, misleading, malicious and / or discriminatory manner"+"\n"+
                "V.3 Any manifestly illicit content which will be notified to us in the conditions required by the law and / or that we judge in contradiction with the present UGC, will be deleted."+"\n"+
                "The same will apply in the event of an injunction to that effect by an authorized authority to that effect or by a court."+"\n"+
                "V.4 The user takes full responsibility for any action, content, information or data that it downloads, posts, sends, or retains in connection with the use of the GET MORE FRIENDS Application. He will be required to indemnify GET MORE FRIENDS for all damages, losses and expenses caused by his remarks or actions."+"\n"+
                "V.5 For reasons of security and public order, we may keep for a reasonable period of time in accordance with the applicable regulations, a copy of the content shared by a user, even if the latter has deleted his account or that the said content would have been deleted from the GET MORE FRIENDS Application."+"\n"+

                "VI." +" NOTIFICATIONS - REPORTS"+"\n"+
                "VI.1 Notifications of illegal content - Article 6-I-5 of Law No. 2004-575 of 21 June 2004 on confidence in the digital economy"+"\n"+
                "As a hosting provider, we are not subject to a general obligation to monitor the information we store. You nevertheless have the possibility to notify us the contents which you would consider illicit. To be taken into account, any notification must be sent by email:"+"\n"+
                "report@mail.example"+"\n"+"\n"+
                "To be valid, the notification must include the following elements:"+"\n"+
                "the copy of the correspondence sent to the author or publisher of the disputed information or activities requesting their interruption, withdrawal or modification or justification that the author or publisher could not be contacted."+"\n"+
                "Only complete notifications can be considered valid."+"\n"+
                "You always have the possibility to seize the competent authorities of the contents that you consider illegal."+"\n"+
                "VI.2 Reporting of contents prejudicial to human dignity - offenses referred to in Article 6-I-7 of Law No. 2004-575 of 21 June 2004 on confidence in the digital economy"+"\n"+
                "In accordance with Article 6-I-7 of Law No. 2004-575 of 21 June 2004 on confidence in the digital economy, we participate in the fight against the following offenses:"+"\n"+
                "- dissemination of child pornography images;"+"\n"+
                "- apology for war crimes and crimes against humanity,"+"\n"+
                "- dissemination of content that causes discrimination, hatred or violence against a person or a group of persons on the basis of their origin, sex, sexual orientation or gender identity or disability ,"+"\n"+
                "- dissemination of violent, pornographic or material messages that seriously undermine human dignity or incite minors to engage in physically endangering games accessible to minors, where such content is likely to be seen or perceived by a minor,"+"\n"+
                "- provocations and apologies for terrorism"+"\n"+
                "- provocative suicide"+"\n"+
                "Just contact us by email"+"\n"+
                "VI.3 Reporting inappropriate content"+"\n"+
                "Just contact us by email"+"\n"+"\n"+

                "VII." +" PERSONAL DATA"+"\n"+
                "GET MORE FRIENDS attaches great importance to protecting the privacy of its users. Personal Data of GET MORE FRIENDS users is processed in accordance with the accessible Privacy Policy."+"\n"+

                "VIII." +" LIMITATIONS OF LIABILITY"+"\n"+
                "VIII.1 We make every effort to ensure that the GET MORE FRIENDS Application is made available to you in a secure and error free manner. This being recalled, the use of it is at your own risk."+"\n"+
                "We therefore make no warranty as to the absence of errors, disruptions, delays, shortcomings or infringements of the rights of third parties in the operation of the GET MORE FRIENDS Application."+"\n"+
                "VIII.2 GET MORE FRIENDS assumes no responsibility for indirect, specific, collateral, punitive, loss of income, loss of data or other losses resulting from the access and use of the GET MAX FRIENDS Application, its content and / or unlawful use that is made by a third party of the data or other rights of a user."+"\n"+
                "Subject to the applicable regulations, the responsibility of GET MORE FRIENDS for any request related to access, download, use of the GET MORE FRIENDS Application and associated services is limited to 1 euro."+"\n"+
                "VIII.3 Any violation of these Terms or any use likely to create a risk (legal, technical or other) may cause the closure of the profile of the user who is at the origin. In any case, GET MORE FRIENDS is free to decide to close or disable the profile of a user, and therefore its access to the Application GET MORE FRIENDS, and this in its sole discretion and without notice."+"\n"+
                "Each user is free to terminate their relationship with GET MORE FRIENDS for the GET MORE FRIENDS App. All he has to do is delete his user profile."+"\n"+"\n"+

                "IX." +" DIVISIBILITY AND RENUNCIATION"+"\n"+
                "The fact that a provision of these Terms is declared invalid, invalid or unenforceable has no effect on the validity and applicability of the other provisions and does not exempt the user from complying with them. Failure to claim performance of a stipulation herein or to do so with delay shall not be construed as a waiver by GET MORE FRIENDS of relying on such stipulation with respect to the user or third parties."+"\n"+"\n"+

                "X."+" COMPETENT JURISDICTION - APPLICABLE LAW"+"\n"+
                "The Terms are subject to French law. Any dispute will be submitted to the competent court.");


        // ScrollingMovementMethod lets the TextView scroll its own content by touch drags; without
        // it, lines beyond the view's height would be unreachable unless the layout puts the view
        // inside a scroll container. It works together with the long text set above.
        textViewterms.setMovementMethod(new ScrollingMovementMethod());

        // Like the text view, this lookup depends on the layout inflated earlier in onCreate.
        bttermback = (Button)findViewById(R.id.bttermback);

        // The listener is an anonymous inner class, so it reaches the activity as Terms.this to
        // build the intent.
        bttermback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An explicit intent to MainActivity with no extras and no flags, so which
                // instance receives it depends only on MainActivity's launch mode.
                startActivity(new Intent(Terms.this, MainActivity.class));
                // finish() removes this activity after the launch, so pressing back in
                // MainActivity does not come back to the terms screen.
                finish();

            }
        });

    }

    /**
     * A no-argument entry point that delegates to onBackPressed, so it takes the same route as the
     * system back key and ends in MainActivity.
     */
    public void onClick() {
        onBackPressed();
    }

    /**
     * Replaces the default back behaviour: super.onBackPressed is not called, so instead of simply
     * closing, the activity starts MainActivity and then finishes, matching the button's listener
     * step for step.
     */
    @Override
    public void onBackPressed() {


        startActivity(new Intent(Terms.this, MainActivity.class));
        finish();
    }
}
