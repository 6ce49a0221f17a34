/*
 * Holds intent extra key names, grouped in a nested interface.
 */
package com.prilania.fed.liutopia.rb;

public interface LXCustomerIntentKey {

    interface VIEW_CREAT_KEY{
        String KEY_DEPT_ID = "deptid";
    }

}
