package com.prilania.fed.liutopia.db.model.entity.res;

/**
 * A call recording and its transcript, as the sales area reads it.
 */
public class AudioRecordRes extends com.prilania.fed.liutopia.rb.model.entity.res.AudioRecordRes {
}
