/*
 * Shows a breathing animation view with one button that toggles it: each click asks the view
 * whether its animation is running, then starts or stops it.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.view.KYBreatheView;

public class BreathActivity extends AppCompatActivity {

    private boolean isAnimRunning = false;

    private KYBreatheView kyBreatheView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breath);

        Button btnAnim = (Button) findViewById(R.id.btn_anim);
        kyBreatheView = (KYBreatheView) findViewById(R.id.ky_breath_view);

        btnAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The running state is read from the view on every click, so the toggle follows
                // whatever state the view reports.
                if (!kyBreatheView.isAnimRunning()) {
                    kyBreatheView.onAnimStart();
                } else {
                    kyBreatheView.onAnimStop();
                }
            }
        });

    }

}
