package com.prilania.fed.liutopia.db.view.widget.picker.license;

import java.io.Serializable;
import java.util.List;

public class LicenseConfigBean implements Serializable {
    public static class CityModel implements Serializable {
    }
    public static class ProvinceModel implements Serializable {
    }
}
