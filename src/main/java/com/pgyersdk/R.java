package com.pgyersdk;

public final class R {
    public static final class attr {
        public static final int alpha = 2130968615;
        public static final int font = 2130968770;
        public static final int fontProviderAuthority = 2130968772;
        public static final int fontProviderCerts = 2130968773;
        public static final int fontProviderFetchStrategy = 2130968774;
        public static final int fontProviderFetchTimeout = 2130968775;
        public static final int fontProviderPackage = 2130968776;
        public static final int fontProviderQuery = 2130968777;
        public static final int fontStyle = 2130968778;
        public static final int fontWeight = 2130968779;
        public static final int keylines = 2130968825;
        public static final int layout_anchor = 2130968828;
        public static final int layout_anchorGravity = 2130968829;
        public static final int layout_behavior = 2130968830;
        public static final int layout_dodgeInsetEdges = 2130968867;
        public static final int layout_insetEdge = 2130968877;
        public static final int layout_keyline = 2130968878;
        public static final int statusBarBackground = 2130969052;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099892;
        public static final int notification_icon_bg_color = 2131099893;
        public static final int notification_material_background_media_default_color = 2131099894;
        public static final int primary_text_default_material_dark = 2131099909;
        public static final int ripple_material_light = 2131099916;
        public static final int secondary_text_default_material_dark = 2131099917;
        public static final int secondary_text_default_material_light = 2131099918;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165269;
        public static final int compat_button_inset_vertical_material = 2131165270;
        public static final int compat_button_padding_horizontal_material = 2131165271;
        public static final int compat_button_padding_vertical_material = 2131165272;
        public static final int compat_control_corner_material = 2131165273;
        public static final int notification_action_icon_size = 2131165377;
        public static final int notification_action_text_size = 2131165378;
        public static final int notification_big_circle_margin = 2131165379;
        public static final int notification_content_margin_start = 2131165380;
        public static final int notification_large_icon_height = 2131165381;
        public static final int notification_large_icon_width = 2131165382;
        public static final int notification_main_column_padding_top = 2131165383;
        public static final int notification_media_narrow_margin = 2131165384;
        public static final int notification_right_icon_size = 2131165385;
        public static final int notification_right_side_padding_top = 2131165386;
        public static final int notification_small_icon_background_padding = 2131165387;
        public static final int notification_small_icon_size_as_large = 2131165388;
        public static final int notification_subtext_size = 2131165389;
        public static final int notification_top_pad = 2131165390;
        public static final int notification_top_pad_large_text = 2131165391;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230890;
        public static final int notification_bg = 2131230891;
        public static final int notification_bg_low = 2131230892;
        public static final int notification_bg_low_normal = 2131230893;
        public static final int notification_bg_low_pressed = 2131230894;
        public static final int notification_bg_normal = 2131230895;
        public static final int notification_bg_normal_pressed = 2131230896;
        public static final int notification_icon_background = 2131230897;
        public static final int notification_template_icon_bg = 2131230898;
        public static final int notification_template_icon_low_bg = 2131230899;
        public static final int notification_tile_bg = 2131230900;
        public static final int notify_panel_notification_icon_bg = 2131230901;
    }

    public static final class id {
        public static final int action0 = 2131296315;
        public static final int action_container = 2131296323;
        public static final int action_divider = 2131296325;
        public static final int action_image = 2131296326;
        public static final int action_text = 2131296332;
        public static final int actions = 2131296333;
        public static final int async = 2131296349;
        public static final int blocking = 2131296368;
        public static final int bottom = 2131296369;
        public static final int cancel_action = 2131296415;
        public static final int chronometer = 2131296451;
        public static final int end = 2131296500;
        public static final int end_padder = 2131296501;
        public static final int forever = 2131296541;
        public static final int icon = 2131296572;
        public static final int icon_group = 2131296577;
        public static final int info = 2131296594;
        public static final int italic = 2131296600;
        public static final int left = 2131296638;
        public static final int line1 = 2131296642;
        public static final int line3 = 2131296643;
        public static final int media_actions = 2131296730;
        public static final int none = 2131296760;
        public static final int normal = 2131296761;
        public static final int notification_background = 2131296763;
        public static final int notification_main_column = 2131296764;
        public static final int notification_main_column_container = 2131296765;
        public static final int right = 2131296825;
        public static final int right_icon = 2131296826;
        public static final int right_side = 2131296828;
        public static final int start = 2131296899;
        public static final int status_bar_latest_event_content = 2131296901;
        public static final int tag_transition_group = 2131296925;
        public static final int text = 2131296928;
        public static final int text2 = 2131296939;
        public static final int time = 2131297053;
        public static final int title = 2131297059;
        public static final int top = 2131297073;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361797;
        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class layout {
        public static final int notification_action = 2131427668;
        public static final int notification_action_tombstone = 2131427669;
        public static final int notification_media_action = 2131427670;
        public static final int notification_media_cancel_action = 2131427671;
        public static final int notification_template_big_media = 2131427672;
        public static final int notification_template_big_media_custom = 2131427673;
        public static final int notification_template_big_media_narrow = 2131427674;
        public static final int notification_template_big_media_narrow_custom = 2131427675;
        public static final int notification_template_custom_big = 2131427676;
        public static final int notification_template_icon_group = 2131427677;
        public static final int notification_template_lines_media = 2131427678;
        public static final int notification_template_media = 2131427679;
        public static final int notification_template_media_custom = 2131427680;
        public static final int notification_template_part_chronometer = 2131427681;
        public static final int notification_template_part_time = 2131427682;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624503;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689749;
        public static final int TextAppearance_Compat_Notification_Info = 2131689750;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689751;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689752;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689753;
        public static final int TextAppearance_Compat_Notification_Media = 2131689754;
        public static final int TextAppearance_Compat_Notification_Time = 2131689755;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689756;
        public static final int TextAppearance_Compat_Notification_Title = 2131689757;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689758;
        public static final int Widget_Compat_NotificationActionContainer = 2131689885;
        public static final int Widget_Compat_NotificationActionText = 2131689886;
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130968615};
        public static final int[] CoordinatorLayout = {2130968825, 2130969052};
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130968828, 2130968829, 2130968830, 2130968867, 2130968877, 2130968878};
        public static final int[] FontFamily = {2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968770, 2130968778, 2130968779};
    }

    public static final class xml {
        public static final int pgyer_network_security_config = 2131820546;
        public static final int provider_paths = 2131820547;
    }
}
