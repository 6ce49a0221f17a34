// Stand-in for the shared-element activity library (com.aaron.smartactivity): the pairs of
// shared views and transition names for ActivityOptionsCompat, leaving out views without a name
// and, unless asked, adding the status and navigation bar backgrounds so they do not flicker.
package com.aaron.smartactivity;

import android.app.Activity;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class TransitionHelper {

    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] createSafeTransitionParticipants(Activity activity,
                                                                      boolean includeStatusBar,
                                                                      Pair<View, String>... otherParticipants) {
        View decor = activity.getWindow().getDecorView();
        List<Pair<View, String>> participants = new ArrayList<>();
        if (includeStatusBar) {
            addNonNull(participants, decor.findViewById(android.R.id.statusBarBackground),
                    android.view.Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME);
        }
        addNonNull(participants, decor.findViewById(android.R.id.navigationBarBackground),
                android.view.Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME);
        if (otherParticipants != null) {
            for (Pair<View, String> pair : otherParticipants) {
                if (pair != null && pair.first != null && pair.second != null) {
                    participants.add(pair);
                }
            }
        }
        return participants.toArray(new Pair[0]);
    }

    private static void addNonNull(List<Pair<View, String>> participants, View view, String name) {
        if (view != null) {
            participants.add(new Pair<>(view, name));
        }
    }
}
