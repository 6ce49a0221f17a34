/*
 * Empty package-private class with no fields or behaviour.
 */
package com.prilania.fed.liutopia.model.eneity.req;

class LoginReq {
}
