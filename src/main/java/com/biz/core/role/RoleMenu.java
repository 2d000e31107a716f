/*
 * Runtime annotation for fields, holding an id, title and icon ids and a sort priority; unlike
 * RoleMain it has no attr or type.
 */
package com.biz.core.role;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Title:额外列表
 * 
 * Description:放入menu列表中
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RoleMenu {
    int id() default 0;

    // 页面默认显示文字
    int title() default 0;// R.string.menu_

    // 页面默认显示图标
    int icon() default 0;// R.mipmap.menu_

    // 排序优先级
    int sort() default 0;
}
