/*
 * Creates an email-and-password account with Firebase Authentication and then hands the new user
 * to Questsnapchat. The sign-up click checks the three inputs in order, shows a loading dialog and
 * spinner, and calls createUserWithEmailAndPassword. On success it writes a User record under
 * users/auth/<uid>/emailusername before navigating. The sign-in button goes to LoginActivity or
 * MainActivity depending on MainActivity.accesgmf, and back always returns to MainActivity.
 */
package com.renlanor.inc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import talrodex.User;

public class SignupActivity extends AppCompatActivity {

    private FirebaseAuth auth;
    private Button btnSignIn, mSignUpButton;
    private EditText inputEmail, inputPassword, inputConfirmPassword;
    private ProgressBar progressBar;

    private DatabaseReference mDatabase;
    int backpresssignup = 0;
	
	private ProgressDialog loadingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher_round);
        //database
        mDatabase = FirebaseDatabase.getInstance().getReference();

        //Get Firebase auth instance
        auth = FirebaseAuth.getInstance();

        btnSignIn = (Button) findViewById(R.id.sign_in_button);
        mSignUpButton = (Button) findViewById(R.id.sign_up_button);
        inputEmail = (EditText) findViewById(R.id.email);
        inputPassword = (EditText) findViewById(R.id.password);
        inputConfirmPassword = (EditText) findViewById(R.id.confirmpassword);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
		loadingBar = new ProgressDialog(this);

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Only the value 1 of this shared static flag opens the login screen; any other
				// value shows a toast and returns to MainActivity.
				if(MainActivity.accesgmf==1){
					startActivity(new Intent(SignupActivity.this, LoginActivity.class));
					finish();
				}else{
					Toast.makeText(SignupActivity.this, "update GMF",Toast.LENGTH_SHORT).show();
					startActivity(new Intent(SignupActivity.this, MainActivity.class));
					finish();
				}
            }
        });

        mSignUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String email = inputEmail.getText().toString().trim();
                // The password is trimmed too, so spaces at its ends are not part of the created
                // account's password, and the length check below counts the trimmed length.
                final String password = inputPassword.getText().toString().trim();
                final String confirmpassword = inputConfirmPassword.getText().toString().trim();

                // Checks run in a fixed order and each failure returns after one toast, so the
                // user sees only the first problem.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.enter_email_adress), Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getApplicationContext(),  getString(R.string.enter_password), Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(confirmpassword)) {
                    Toast.makeText(getApplicationContext(),  getString(R.string.please_confirm_password), Toast.LENGTH_LONG).show();
                    return;
                }

                // Six characters is also the minimum password length Firebase Authentication
                // accepts.
                if (password.length() < 6) {
                    Toast.makeText(getApplicationContext(),  getString(R.string.password_too_short), Toast.LENGTH_LONG).show();
                    return;
                }

                // On a mismatch only the toast is shown; account creation sits in the else branch,
                // so no return is needed.
                if (!(password.equals(confirmpassword))) {
                    Toast.makeText(getApplicationContext(),  getString(R.string.password_do_not_match), Toast.LENGTH_LONG).show();
                } else {
                loadingBar.setTitle(getString(R.string.creatingaccount));
				loadingBar.setMessage(getString(R.string.waitnewaccount));
				loadingBar.show();
				loadingBar.setCanceledOnTouchOutside(true);
                //create user
                progressBar.setVisibility(View.VISIBLE);
				
                // The listener is bound to this activity, so it is dropped if the activity stops
                // before the task completes.
                auth.createUserWithEmailAndPassword(email, password)
                        .addOnCompleteListener(SignupActivity.this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {

                                // This toast is shown for both success and failure.
                                Toast.makeText(SignupActivity.this,  getString(R.string.CreateUserByEmail), Toast.LENGTH_LONG).show();

                                progressBar.setVisibility(View.GONE);
                                // Both branches dismiss the loading dialog; only success goes on
                                // to write the user record.
                                if (task.isSuccessful()) {
									loadingBar.dismiss();
                                    FirebaseUser user = task.getResult().getUser();
                                    onAuthSuccess1(user,password);

                                } else {
									loadingBar.dismiss();
                                    Toast.makeText(SignupActivity.this,  getString(R.string.authenticationfailed), Toast.LENGTH_LONG).show();
                                }
                            }
                        });

            }
            }
        });
    }

    /**
     * Derives a username from the account's email, writes the record, then replaces this screen
     * with Questsnapchat without waiting for the write.
     */
    private void onAuthSuccess1(FirebaseUser user, String password) {
        String username = usernameFromEmail(user.getEmail());
        // Write new user
        writeNewUser(user.getUid(), username, user.getEmail(), password);
        //go to complete data
        startActivity(new Intent(this, Questsnapchat.class));
        finish();
    }

    private void writeNewUser(String userId, String username, String email, String password) {
        User user = new User(username, email, null);
        // setValue replaces whatever is at users/auth/<uid>/emailusername, so each account keeps a
        // single record.
        mDatabase.child("users").child("auth").child(userId).child("emailusername").setValue(user);
    }

    private String usernameFromEmail(String email) {
        if (email.contains("@")) {
            return email.split("@")[0];
        } else {
            return email;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the spinner each time the screen comes back to the foreground, clearing one left
        // from an earlier attempt.
        progressBar.setVisibility(View.GONE);
    }
    /**
     * Delegates to onBackPressed, so it always leads to MainActivity.
     */
    public void onClick() {
        onBackPressed();

    }
    @Override
    public void onBackPressed() {
            // Back does not pop the stack; it always starts MainActivity and finishes this screen.
            startActivity(new Intent(this, MainActivity.class));
            finish();
    }
}
