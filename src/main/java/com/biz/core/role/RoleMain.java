/*
 * Runtime annotation for fields, holding an id, title and icon ids, a sort priority, a string attr
 * and an int type, each defaulting to 0 or empty.
 */
package com.biz.core.role;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Title:主标签
 * <p/>
 * Description:不放入menu列表中
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RoleMain {
    int id() default 0;

    // 页面默认显示文字
    int title() default 0; // R.string.tab_

    // 页面默认显示图标
    int icon() default 0; // R.mipmap.tab_

    String attr() default "";

    // 排序优先级
    int sort() default 0;

    int type() default 0;
}
