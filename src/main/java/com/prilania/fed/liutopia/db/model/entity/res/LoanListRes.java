package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class LoanListRes implements Serializable {
    public static class LabelVoList implements Serializable {
    }
}
