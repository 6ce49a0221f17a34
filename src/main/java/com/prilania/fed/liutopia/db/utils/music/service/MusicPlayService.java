package com.prilania.fed.liutopia.db.utils.music.service;

/**
 * The delivery screens' player: the sales area's bound service under the delivery package.
 */
public class MusicPlayService extends com.prilania.fed.liutopia.rb.util.music.service.MusicPlayService {
}
