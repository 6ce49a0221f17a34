package com.prilania.fed.liutopia.rb.model.entity.req;

import com.prilania.fed.base.model.res.UserInfoRes;

/**
 * The signed-in employee as the RB screens read it back from the cached "userInfo" (written from
 * UserInfoRes).
 */
public class UserInfo extends UserInfoRes {
}
