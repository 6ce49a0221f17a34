/*
 * Model side of TestContract whose test() always returns the constant 1.
 */
package com.prilania.fed.liutopia.develop;

import com.prilania.fed.base.view.base.BaseModel;

public class TestModel extends BaseModel implements TestContract.Model {
    @Override
    public int test() {
        return 1;
    }
}
