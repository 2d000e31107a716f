package com.biz.crm.widget.swipemenulistview;

/**
 * The menu a SwipeMenuCreator is handed to fill. No code builds menu items yet, so it carries no
 * members.
 */
public class SwipeMenu {
}
