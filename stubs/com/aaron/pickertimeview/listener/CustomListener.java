// Stand-in for the wheel picker library (com.aaron.pickertimeview): hands the caller its own
// inflated picker layout (to wire its buttons).
package com.aaron.pickertimeview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
