package com.prilania.fed.liutopia.rb.view.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Lets the user choose one picture with the system picker and hands it back: result code 666, the
 * chosen uri as "imageuri" and in the "uri" map. Cancelling closes the screen with no result.
 */
public class ChoosePicActivity extends Activity {

    public static final int RESULT_CHOSEN = 666;
    private static final String EXTRA_MODE = "mode";
    private static final int REQUEST_PICK = 1;

    public static Intent getIntent(Context context, String mode) {
        Intent intent = new Intent(context, ChoosePicActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && uri != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("uri", uri.toString());
            Intent result = new Intent();
            result.putExtra("uri", map);
            result.putExtra("imageuri", uri.toString());
            setResult(RESULT_CHOSEN, result);
        }
        finish();
    }
}
