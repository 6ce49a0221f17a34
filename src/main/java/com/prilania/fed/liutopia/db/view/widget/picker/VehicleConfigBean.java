package com.prilania.fed.liutopia.db.view.widget.picker;

import java.io.Serializable;
import java.util.List;

public class VehicleConfigBean implements Serializable {
    public static class ModelBean implements Serializable {
        public static class SPUBean implements Serializable {
            public static class SKUBean implements Serializable {
            }
        }
    }
}
