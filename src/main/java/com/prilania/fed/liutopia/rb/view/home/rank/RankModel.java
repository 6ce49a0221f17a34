/*
 * Declares an empty public class with no fields or methods.
 */
package com.prilania.fed.liutopia.rb.view.home.rank;

public class RankModel {
}
