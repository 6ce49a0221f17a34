// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): an androidx Fragment
// whose post() runs the action later on the main thread.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
