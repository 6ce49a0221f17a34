/*
 * Declares one method, clear(), for implementing types to define.
 */
package com.prilania.fed.base.inf;

public interface Clearable {
    void clear();
}
