package com.prilania.fed.liutopia.db.view.widget.picker.bill;

import java.io.Serializable;
import java.util.List;

public class BillConfigBean implements Serializable {
    public static class BillChildren implements Serializable {
    }
    public static class BillType implements Serializable {
    }
}
