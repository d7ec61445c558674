/*
 * Drives the sign-up and sign-in screens through the AppTest helpers. It checks the toast shown,
 * the next screen started and what sign-up stores.
 */
package com.renlanor.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

import java.util.Map;

/** Sign-up and sign-in. */
public class AccountTest extends AppTest {

    private SignupActivity fillSignup(String email, String password, String confirm) {
        SignupActivity signup = start(SignupActivity.class);
        type(signup, R.id.email, email);
        type(signup, R.id.password, password);
        type(signup, R.id.confirmpassword, confirm);
        click(signup, R.id.sign_up_button);
        return signup;
    }

    @Test
    public void signupChecksFieldsInOrder() {
        // Each row fills in enough that exactly one check fails, so the row order pins the order
        // of the checks: email, password, confirmation, length, match. The last column names the
        // expected toast's string resource.
        String[][] cases = {
                {"", "secret1", "secret1", "enter_email_adress"},
                {"ann@mail.com", "", "", "enter_password"},
                {"ann@mail.com", "secret1", "", "please_confirm_password"},
                {"ann@mail.com", "abc", "abc", "password_too_short"},
                {"ann@mail.com", "secret1", "secret2", "password_do_not_match"},
        };
        for (String[] c : cases) {
            SignupActivity signup = fillSignup(c[0], c[1], c[2]);
            int message = signup.getResources().getIdentifier(c[3], "string", signup.getPackageName());
            assertEquals(signup.getString(message), toast());
            // A refused form starts no screen, and after all five rows no account exists.
            assertNull(next(signup));
        }
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signupStoresUserAndOpensIds() {
        SignupActivity signup = fillSignup("ann.lee@mail.com", "secret1", "secret1");
        assertEquals(Questsnapchat.class, next(signup));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<?, ?> user = (Map<?, ?>) read("users/auth/" + uid + "/emailusername");
        // The username expected here is the email's part before the @.
        assertEquals("ann.lee", user.get("username"));
        assertEquals("ann.lee@mail.com", user.get("email"));

        // Signing up the same address a second time is expected to show the authentication-failed
        // toast and start no screen.
        SignupActivity again = fillSignup("ann.lee@mail.com", "secret1", "secret1");
        assertEquals(again.getString(R.string.authenticationfailed), toast());
        assertNull(next(again));
    }

    @Test
    public void signupSignInButtonOpensLogin() {
        // Opening MainActivity first sets accesgmf to 1, which the sign-up screen's sign-in button
        // needs before it does anything.
        start(MainActivity.class);
        SignupActivity signup = start(SignupActivity.class);
        click(signup, R.id.sign_in_button);
        assertEquals(LoginActivity.class, next(signup));
    }

    @Test
    public void loginRefusesWrongPasswordAndOpensProfile() {
        signUp("bob@mail.com");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.email, "bob@mail.com");
        type(login, R.id.password, "wrong12");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.sign_in_failed), toast());
        assertNull(next(login));

        // signUp gave the account the password secret1, so only this second attempt succeeds.
        type(login, R.id.password, "secret1");
        click(login, R.id.btn_login);
        assertEquals(Question.class, next(login));
    }
}
