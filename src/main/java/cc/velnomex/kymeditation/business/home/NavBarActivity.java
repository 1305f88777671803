/*
 * Shows the activity_nav_bar layout and nothing more; it binds no views and adds no behaviour.
 */
package cc.velnomex.kymeditation.business.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.R;

public class NavBarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_bar);
    }
}
