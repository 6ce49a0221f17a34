/*
 * Reads the TrackerPageVariable annotation on an object's class and wraps its pageId in a
 * TrackerPage. It returns null when the class has no annotation or when the lookup throws, for
 * example on a null object.
 */
package com.prilania.fed.liutopia.track;

import com.prilania.fed.liutopia.track.bean.TrackerPage;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;

public class TrackerUtil {
    public static TrackerPage getTrackerPageVariable(Object object) {
        try {
            final Class<?> clazz = object.getClass();
            // TrackerPageVariable is not marked @Inherited, so only an annotation placed directly
            // on this class is found.
            final TrackerPageVariable annotation = clazz.getAnnotation(TrackerPageVariable.class);
            if (annotation != null) {
                String pageId = annotation.pageId();
                return new TrackerPage(pageId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
