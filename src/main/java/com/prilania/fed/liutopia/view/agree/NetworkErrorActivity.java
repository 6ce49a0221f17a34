package com.prilania.fed.liutopia.view.agree;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilania.fed.liutopia.R;

/**
 * Shown instead of the agreement dialog while there is no network; back returns to the agreement
 * screen.
 */
public class NetworkErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_network_error);
    }
}
