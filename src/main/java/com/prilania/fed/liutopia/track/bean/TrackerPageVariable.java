/*
 * Class-level annotation that gives a screen its tracking page id. It is kept at runtime so
 * TrackerUtil can read it by reflection, and both attributes default to empty strings.
 */
package com.prilania.fed.liutopia.track.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TrackerPageVariable {
    @Deprecated
    String eventName() default "";

    String pageId() default "";
}
