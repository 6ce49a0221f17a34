package com.prilania.fed.liutopia.pdi.base;

import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.base.view.base.IPresenter;

/**
 * Base activity for the PDI and VL screens and the system choice. BaseAppActivity inflates
 * setLayoutId(), binds the views, attaches the presenter and registers for the event bus; the
 * subclasses fill initView and initData.
 */
public abstract class PDIBaseActivity<P extends IPresenter> extends BaseAppActivity<P> {
}
