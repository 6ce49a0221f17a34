// Stand-in for the Android SDK's androidx.annotation.RecentlyNullable (it ships in the SDK's android.jar, which
// no registry serves): a nullness marker on Google Play services and ML Kit APIs.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNullable {
}
