package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class DbTaskUrgeRes implements Serializable {
    public static class DbTaskUrgeFollowUp implements Serializable {
    }
}
