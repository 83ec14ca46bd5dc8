/*
 * Abstract base whose subclasses supply cell strings and attribute names.
 */
package com.mitedex.commonres.bean;

import java.util.List;

public abstract class BaseExcelBean {
    //输出存储到excel的字段数组
   public abstract List<String> getBeanStrList();
   public abstract String[] getBeanAttrNames();
}
