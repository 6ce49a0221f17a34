/*
 * Holds the route path string for the shared React activity.
 */
package com.prilania.fed.react;

public interface ReactRouterConstants {

    String COMMON_REACT_ACTIVITY = "/rn/common_react_activity";
}
