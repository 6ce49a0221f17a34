package com.prilania.fed.liutopia.db;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.db.model.entity.res.UserInfo;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CustomerDialog;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

/**
 * Phone calls and the signed-in user for the delivery screens.
 */
@NBSInstrumented
public class CustomerHelper {


    /**
     * 打 电 话
     */
    public static void takeCall(Context context, String phone) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in. The user places the call,
        // so no CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Required when context is not an Activity, such as the application context; otherwise
        // startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否拨打电话
     */
    public static void showTakeCallDialog(Context context, String phone) {
        if (context == null) {
            return;
        }
        // An empty number shows no dialog at all.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        // dp_278 is resolved to whole pixels for the current density.
        final int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_278);
        CustomerDialog dialog = new CustomerDialog(context, R.style.CustomerDialog);
        dialog.initWidthDialog(context, R.layout.cancel_dialog_layout, width);

        // cancel_dialog_layout must contain tv_jump_verify, tv_msg and tv_back. A missing id makes
        // findViewById return null, and the setText calls below then throw.
        TextView tvTakeCall = dialog.findViewById(R.id.tv_jump_verify);
        TextView tvHint = dialog.findViewById(R.id.tv_msg);
        tvHint.setText("拨打"+phone);
        TextView tvCancel = dialog.findViewById(R.id.tv_back);
        tvCancel.setText(context.getResources().getString(R.string.cancel));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dialog.dismiss();
            }
        });

        tvTakeCall.setText("拨打");
        tvTakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                takeCall(context, phone);
            }
        });


        dialog.show();
    }

    /**
     * Returns null when nothing is cached under "userInfo" or the JSON fails to parse, so callers
     * must check for null.
     */
    public static UserInfo getUserInfo() {
        String userInfoStr = DataCacheSingleton.get().getString("userInfo", "");
        if (TextUtils.isEmpty(userInfoStr)) {
            return null;
        }
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            final Gson gson = new GsonBuilder().create();
            return (UserInfo) NBSGsonInstrumentation.fromJson(gson, userInfoStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
