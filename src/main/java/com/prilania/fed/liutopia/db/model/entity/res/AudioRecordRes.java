package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class AudioRecordRes implements Serializable {
    public static class Sentences implements Serializable {
    }
}
