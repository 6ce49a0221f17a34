package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class DbBillMainCustomerPhone implements Serializable {
}
