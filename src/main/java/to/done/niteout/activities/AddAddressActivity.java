/*
 * Hosts one AddAddressFragment in the activity's content area, handing it the launching intent's
 * extras as arguments.
 */
package to.done.niteout.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import to.done.niteout.personaldetails.AddAddressFragment;

/**
 * Shows AddAddressFragment, with the intent's extras as its arguments.
 */
public class AddAddressActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would show two.
        if (savedInstanceState == null) {
            AddAddressFragment fragment = new AddAddressFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
