package com.prilania.fed.liutopia.db.view.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Picks one picture from the device's gallery and hands it back with result code 666: extra
 * "imageuri" holds the picture's uri, extra "uri" a map whose "uri" entry holds the same.
 */
public class ChoosePicActivity extends Activity {

    public static final int RESULT_PIC = 666;
    private static final int REQUEST_PICK = 1;
    private static final String EXTRA_MODE = "mode";

    /**
     * @param mode "single": one picture
     */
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
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            HashMap<String, String> map = new HashMap<>();
            map.put("uri", uri.toString());
            Intent result = new Intent();
            result.putExtra("uri", map);
            result.putExtra("imageuri", uri.toString());
            setResult(RESULT_PIC, result);
        }
        finish();
    }
}
