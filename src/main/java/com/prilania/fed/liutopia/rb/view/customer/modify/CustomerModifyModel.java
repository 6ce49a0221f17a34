/*
 * Model for the modify-customer contract; it adds nothing to BaseModel.
 */
package com.prilania.fed.liutopia.rb.view.customer.modify;

import com.prilania.fed.base.view.base.BaseModel;

public class CustomerModifyModel extends BaseModel implements CustomerModifyContract.Model {
}
