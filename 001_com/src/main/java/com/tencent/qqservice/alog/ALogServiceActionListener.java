/*
 * Concrete listener type for the action-log engine; it adds nothing to AbsActionLister.
 */
package com.tencent.qqservice.alog;

import com.tencent.qqservice.sub.AbsActionLister;

public class ALogServiceActionListener extends AbsActionLister{

}
