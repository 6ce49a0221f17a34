package com.prilania.fed.liutopia.rb.model.entity.res;

/**
 * One page of a paged list, as the customer API names it.
 */
public class ListPageRes<T> extends CurrentPageRes<T> {
}
