package com.prilania.fed.liutopia.rb.model.entity.res;

import com.prilania.fed.react.bean.MaterialDetailsRes;

/**
 * One page of the material search.
 */
public class MaterialFindPageRes extends CurrentPageRes<MaterialDetailsRes> {
}
