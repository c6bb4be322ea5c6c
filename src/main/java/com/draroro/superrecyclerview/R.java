package com.draroro.superrecyclerview;

public final class R {

    public static final class color {
        public static final int notification_action_color_filter = 2131100192;
        public static final int notification_icon_bg_color = 2131100193;
        public static final int ripple_material_light = 2131100216;
        public static final int secondary_text_default_material_light = 2131100219;
    }

    public static final class id {
        public static final int action_container = 2131296301;
        public static final int action_divider = 2131296303;
        public static final int action_image = 2131296304;
        public static final int action_text = 2131296310;
        public static final int actions = 2131296312;
        public static final int async = 2131296326;
        public static final int blocking = 2131296332;
        public static final int bottom = 2131296334;
        public static final int chronometer = 2131296401;
        public static final int empty = 2131296439;
        public static final int forever = 2131296495;
        public static final int icon = 2131296509;
        public static final int icon_group = 2131296510;
        public static final int info = 2131296538;
        public static final int italic = 2131296543;
        public static final int item_touch_helper_previous_elevation = 2131296544;
        public static final int lay_down = 2131296584;
        public static final int left = 2131296586;
        public static final int line1 = 2131296597;
        public static final int line3 = 2131296598;
        public static final int more_progress = 2131296649;
        public static final int normal = 2131296668;
        public static final int notification_background = 2131296669;
        public static final int notification_main_column = 2131296670;
        public static final int notification_main_column_container = 2131296671;
        public static final int ptr_layout = 2131296694;
        public static final int pull_out = 2131296695;
        public static final int recyclerview_swipe = 2131296698;
        public static final int right = 2131296728;
        public static final int right_icon = 2131296729;
        public static final int right_side = 2131296730;
        public static final int text = 2131296793;
        public static final int text2 = 2131296795;
        public static final int time = 2131296816;
        public static final int title = 2131296821;
        public static final int top = 2131296845;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class styleable {
        public static final int SwipeLayout_drag_edge = 0;
        public static final int SwipeLayout_horizontalSwipeOffset = 1;
        public static final int SwipeLayout_show_mode = 2;
        public static final int SwipeLayout_verticalSwipeOffset = 3;
        public static final int[] SwipeLayout = new int[]{R.attr.drag_edge, R.attr.horizontalSwipeOffset, R.attr.show_mode, R.attr.verticalSwipeOffset};

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};

        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = new int[]{R.attr.font, R.attr.fontStyle, R.attr.fontWeight};

        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RecyclerView = new int[]{android.R.attr.orientation, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

        public static final int superrecyclerview_layout_empty = 0;
        public static final int superrecyclerview_layout_moreProgress = 1;
        public static final int superrecyclerview_layout_progress = 2;
        public static final int superrecyclerview_mainLayoutId = 3;
        public static final int superrecyclerview_recyclerClipToPadding = 4;
        public static final int superrecyclerview_recyclerPadding = 5;
        public static final int superrecyclerview_recyclerPaddingBottom = 6;
        public static final int superrecyclerview_recyclerPaddingLeft = 7;
        public static final int superrecyclerview_recyclerPaddingRight = 8;
        public static final int superrecyclerview_recyclerPaddingTop = 9;
        public static final int superrecyclerview_scrollbarStyle = 10;
        public static final int[] superrecyclerview = new int[]{R.attr.layout_empty, R.attr.layout_moreProgress, R.attr.layout_progress, R.attr.mainLayoutId, R.attr.recyclerClipToPadding, R.attr.recyclerPadding, R.attr.recyclerPaddingBottom, R.attr.recyclerPaddingLeft, R.attr.recyclerPaddingRight, R.attr.recyclerPaddingTop, R.attr.scrollbarStyle};
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165277;
        public static final int compat_button_inset_vertical_material = 2131165278;
        public static final int compat_button_padding_horizontal_material = 2131165279;
        public static final int compat_button_padding_vertical_material = 2131165280;
        public static final int compat_control_corner_material = 2131165281;
        public static final int fastscroll_default_thickness = 2131165324;
        public static final int fastscroll_margin = 2131165325;
        public static final int fastscroll_minimum_range = 2131165326;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165357;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165358;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165359;
        public static final int notification_action_icon_size = 2131167455;
        public static final int notification_action_text_size = 2131167456;
        public static final int notification_big_circle_margin = 2131167457;
        public static final int notification_content_margin_start = 2131167458;
        public static final int notification_large_icon_height = 2131167459;
        public static final int notification_large_icon_width = 2131167460;
        public static final int notification_main_column_padding_top = 2131167461;
        public static final int notification_media_narrow_margin = 2131167462;
        public static final int notification_right_icon_size = 2131167463;
        public static final int notification_right_side_padding_top = 2131167464;
        public static final int notification_small_icon_background_padding = 2131167465;
        public static final int notification_small_icon_size_as_large = 2131167466;
        public static final int notification_subtext_size = 2131167467;
        public static final int notification_top_pad = 2131167468;
        public static final int notification_top_pad_large_text = 2131167469;
        public static final int swipe_progress_bar_height = 2131167490;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231045;
        public static final int notification_bg = 2131231046;
        public static final int notification_bg_low = 2131231047;
        public static final int notification_bg_low_normal = 2131231048;
        public static final int notification_bg_low_pressed = 2131231049;
        public static final int notification_bg_normal = 2131231050;
        public static final int notification_bg_normal_pressed = 2131231051;
        public static final int notification_icon_background = 2131231052;
        public static final int notification_template_icon_bg = 2131231053;
        public static final int notification_template_icon_low_bg = 2131231054;
        public static final int notification_tile_bg = 2131231055;
        public static final int notify_panel_notification_icon_bg = 2131231056;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class layout {
        public static final int layout_more_progress = 2131427470;
        public static final int layout_progress = 2131427471;
        public static final int layout_progress_recyclerview = 2131427472;
        public static final int layout_recyclerview_horizontalscroll = 2131427473;
        public static final int layout_recyclerview_verticalscroll = 2131427474;
        public static final int notification_action = 2131427481;
        public static final int notification_action_tombstone = 2131427482;
        public static final int notification_template_custom_big = 2131427489;
        public static final int notification_template_icon_group = 2131427490;
        public static final int notification_template_part_chronometer = 2131427494;
        public static final int notification_template_part_time = 2131427495;
    }

    public static final class attr {
        public static final int drag_edge = 2130968720;
        public static final int fastScrollEnabled = 2130968743;
        public static final int fastScrollHorizontalThumbDrawable = 2130968744;
        public static final int fastScrollHorizontalTrackDrawable = 2130968745;
        public static final int fastScrollVerticalThumbDrawable = 2130968746;
        public static final int fastScrollVerticalTrackDrawable = 2130968747;

        public static final int font = 2130968749;
        public static final int fontProviderAuthority = 2130968751;
        public static final int fontProviderCerts = 2130968752;
        public static final int fontProviderFetchStrategy = 2130968753;
        public static final int fontProviderFetchTimeout = 2130968754;
        public static final int fontProviderPackage = 2130968755;
        public static final int fontProviderQuery = 2130968756;
        public static final int fontStyle = 2130968757;
        public static final int fontWeight = 2130968758;
        public static final int horizontalSwipeOffset = 2130968770;
        public static final int layoutManager = 2130968794;
        public static final int layout_empty = 2130968837;
        public static final int layout_moreProgress = 2130968846;

        public static final int layout_progress = 2130968848;

        public static final int mainLayoutId = 2130968867;

        public static final int recyclerClipToPadding = 2130968911;
        public static final int recyclerPadding = 2130968912;
        public static final int recyclerPaddingBottom = 2130968913;
        public static final int recyclerPaddingLeft = 2130968914;
        public static final int recyclerPaddingRight = 2130968915;
        public static final int recyclerPaddingTop = 2130968916;
        public static final int reverseLayout = 2130968917;
        public static final int scrollbarStyle = 2130968926;
        public static final int show_mode = 2130968938;
        public static final int spanCount = 2130968940;
        public static final int stackFromEnd = 2130968946;
        public static final int verticalSwipeOffset = 2130969033;
    }

    public static final class string {
        public static final int app_name = 2131624004;
        public static final int status_bar_notification_info_overflow = 2131624514;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689743;
        public static final int TextAppearance_Compat_Notification_Info = 2131689744;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689746;
        public static final int TextAppearance_Compat_Notification_Time = 2131689749;
        public static final int TextAppearance_Compat_Notification_Title = 2131689751;
        public static final int Widget_Compat_NotificationActionContainer = 2131689877;
        public static final int Widget_Compat_NotificationActionText = 2131689878;
    }
}
