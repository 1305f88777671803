/*
 * Activity that sets no content view and adds nothing beyond the superclass onCreate.
 */
package cc.velnomex.kymeditation.business.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class RouteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
