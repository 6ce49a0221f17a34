package com.prilania.fed.liutopia.db.model.entity.res;

/**
 * One page of a paged list, with the buttons the delivery lists may show.
 */
public class CurrentPageRes<T> extends com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes<T> {
    private DbBillDetailsRes.TabList btnPermVo;

    public DbBillDetailsRes.TabList getBtnPermVo() {
        return btnPermVo;
    }

    public void setBtnPermVo(DbBillDetailsRes.TabList btnPermVo) {
        this.btnPermVo = btnPermVo;
    }
}
